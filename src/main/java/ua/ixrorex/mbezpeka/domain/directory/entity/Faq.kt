package ua.ixrorex.mbezpeka.domain.directory.entity

data class Faq(
    val id: Int,
    val priority: Int,
    val title: String?,
    val description: String?,
)
