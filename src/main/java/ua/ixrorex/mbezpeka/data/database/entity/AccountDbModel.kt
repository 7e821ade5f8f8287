/*
 * Defines the Room row for the user_account table, holding one account's identity, subscription,
 * profile and family-tracker counters as columns. Room maps each property to a column, so the
 * nullable Kotlin types decide which columns accept null.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is not generated, so callers must set it; rows left at the default of 0 all share key 0,
 * and a second such insert collides. Properties without ColumnInfo, such as status, avatar and
 * auth, use their property names as column names. auth has no default and must always be passed.
 */
@Entity(tableName = "user_account")
data class AccountDbModel(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    @ColumnInfo(name = "user_id")
    var userId: Int?,
    @ColumnInfo(name = "msisdn")
    var msisdn: String?,
    @ColumnInfo(name = "subscription_id")
    var subscriptionId: Int?,
    @ColumnInfo(name = "is_freemium")
    var isFreemium: Boolean = false,
    @ColumnInfo(name = "is_allow_trial")
    var isAllowTrial: Boolean = false,
    @ColumnInfo(name = "additional_phone")
    var additionalPhone: String?,
    @ColumnInfo(name = "first_name")
    var firstName: String?,
    @ColumnInfo(name = "last_name")
    var lastName: String?,
    @ColumnInfo(name = "e_sticker")
    var eSticker:String?,
    var status: String?,
    @ColumnInfo(name = "sub_status")
    var subStatus: String?,
    @ColumnInfo(name = "family_tracker_bells")
    var familyTrackerBells:Int = 0,
    @ColumnInfo(name = "family_tracker_bells_remains")
    var familyTrackerBellsRemains:Int = 0,
    @ColumnInfo(name = "device_id")
    var deviceId:String?,
    var avatar: String?,
    var uuid: String?,
    var auth: Boolean,
    var color: String?
)
