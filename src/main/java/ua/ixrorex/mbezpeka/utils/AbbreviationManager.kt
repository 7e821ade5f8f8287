package ua.ixrorex.mbezpeka.utils

object AbbreviationManager {
    /**
     * The initials of a name in capitals, e.g. "Olena", "Koval" gives "OK". An empty or "null" part
     * gives no letter.
     */
    fun getAbbreviation(firstName: String, lastName: String): String =
        listOf(firstName, lastName).filter { it.isNotBlank() && it != "null" }
            .joinToString("") { it.trim().first().uppercase() }
}
