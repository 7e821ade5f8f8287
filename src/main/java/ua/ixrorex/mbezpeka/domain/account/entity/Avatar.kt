package ua.ixrorex.mbezpeka.domain.account.entity

data class Avatar(
    val url: String,
    val hash: String
)
