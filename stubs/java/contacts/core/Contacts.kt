// Replacement for the contacts library (contacts.core is not served): reads the phone book through
// Android's ContactsContract. Needs READ_CONTACTS; the caller checks it.
package contacts.core

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Phone as PhoneKind
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import contacts.core.entities.Contact
import contacts.core.entities.Name
import contacts.core.entities.Phone

class Contacts(private val context: Context) {
    fun query() = Query(context)
}

class Query(private val context: Context) {

    /** Every contact that has a name or a phone number, in the order the provider gives. */
    fun find(): List<Contact> {
        val photos = LinkedHashMap<Long, Uri?>()
        val names = HashMap<Long, MutableList<Name>>()
        val phones = HashMap<Long, MutableList<Phone>>()
        context.contentResolver.query(
            Data.CONTENT_URI,
            arrayOf(Data.CONTACT_ID, Data.MIMETYPE, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.PHOTO_THUMBNAIL_URI),
            "${Data.MIMETYPE} IN (?, ?)",
            arrayOf(StructuredName.CONTENT_ITEM_TYPE, PhoneKind.CONTENT_ITEM_TYPE),
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                if (id !in photos) photos[id] = cursor.getString(6)?.let(Uri::parse)
                if (cursor.getString(1) == StructuredName.CONTENT_ITEM_TYPE) {
                    // StructuredName: DISPLAY_NAME = data1, GIVEN_NAME = data2, FAMILY_NAME = data3
                    names.getOrPut(id) { mutableListOf() }.add(Name(cursor.getString(2), cursor.getString(3), cursor.getString(4)))
                } else {
                    // Phone: NORMALIZED_NUMBER = data4
                    phones.getOrPut(id) { mutableListOf() }.add(Phone(cursor.getString(5)))
                }
            }
        }
        return photos.map { (id, photo) -> Contact(id, photo, names[id].orEmpty(), phones[id].orEmpty()) }
    }
}
