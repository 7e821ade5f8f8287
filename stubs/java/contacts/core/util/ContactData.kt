// Replacement for the contacts library's helpers (contacts.core is not served).
package contacts.core.util

import contacts.core.entities.Contact
import contacts.core.entities.Name
import contacts.core.entities.Phone

fun Contact.nameList(): List<Name> = names

fun Contact.phoneList(): List<Phone> = phones
