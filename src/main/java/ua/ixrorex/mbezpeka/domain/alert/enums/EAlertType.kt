package ua.ixrorex.mbezpeka.domain.alert.enums

/**
 * Threat types of a regional alert; NULL stands for none.
 */
enum class EAlertType(val type: String) {
    AIR("air"),
    ARTILLERY("artillery"),
    URBAN_FIGHT("urban_fight"),
    CHEMICAL("chemical"),
    NUCLEAR("nuclear"),
    UNKNOWN("unknown"),
    NULL("");

    companion object {
        private val mapByType: Map<String, EAlertType> = values().associateBy { it.type }

        /**
         * Null and unmatched strings yield NULL.
         */
        fun fromString(type: String?): EAlertType = mapByType[type] ?: NULL
    }
}
