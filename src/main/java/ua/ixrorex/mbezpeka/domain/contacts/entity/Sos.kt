package ua.ixrorex.mbezpeka.domain.contacts.entity

/**
 * The server's SOS answer: the link to send to the contacts.
 */
data class Sos(
    val success: Boolean,
    val hash: String,
    val link: String,
)
