package ua.ixrorex.mbezpeka.data.database.entity

/**
 * Generated equals compares photo by array reference, not by byte content.
 */
data class ContactDbModel(
    var msisdn: String = "0",
    var id: Int = 0,
    var displayName: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var photo: ByteArray?
)
