package ua.ixrorex.mbezpeka.domain.account.entity

/**
 * One published build of the app; isCritical builds must be installed.
 */
data class AppVersions(
    val buildNum: String,
    val platform: String,
    val description: String,
    val url: String,
    val publishedAt: String,
    val isCritical: Boolean
)
