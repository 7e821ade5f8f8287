// Replacement for the contacts library's entities (contacts.core is not served): a phone-book
// contact with its names and phone numbers, as read by contacts.core.Query.
package contacts.core.entities

import android.net.Uri

data class Contact(
    val id: Long,
    val photoThumbnailUri: Uri?,
    val names: List<Name>,
    val phones: List<Phone>,
)

data class Name(val displayName: String?, val givenName: String?, val familyName: String?)

data class Phone(val normalizedNumber: String?)
