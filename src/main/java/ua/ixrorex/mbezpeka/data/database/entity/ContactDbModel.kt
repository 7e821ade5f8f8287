/*
 * Room entity for the contacts table, keyed by the msisdn string rather than by id, so two rows
 * cannot share one msisdn.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * NOCASE collation on email makes comparisons and ordering on that column ignore ASCII letter
 * case.
 */
@Entity(tableName = "contacts")
data class ContactDbModel(
    @PrimaryKey
    var msisdn: String = "0",
    var id: Int = 0,
    @ColumnInfo(name = "display_name")
    var displayName: String = "",
    @ColumnInfo(name = "first_name")
    var firstName: String = "",
    @ColumnInfo(name = "last_name")
    var lastName: String = "",
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    var email: String = "",
    var photo: ByteArray?
)
