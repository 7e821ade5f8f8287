package ua.ixrorex.mbezpeka.domain.contacts.entity

/**
 * A phone-book or SOS contact; isSelected marks it in the picker.
 */
data class Contact(
    var id: Int,
    var msisdn: String = "",
    var displayName: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var avatar: ByteArray? = null,
    var isMember: Boolean = false,
    var isSelected: Boolean = false,
)
