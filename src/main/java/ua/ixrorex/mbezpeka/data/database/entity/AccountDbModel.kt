package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "account_data")
data class AccountDbModel(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    var userId: Int?,
    @ColumnInfo(name = "number")
    var msisdn: String?,
    var subscriptionId: Int?,
    var isFreemium: Boolean = false,
    var isAllowTrial: Boolean = false,
    var additionalPhone: String?,
    var firstName: String?,
    var lastName: String?,
    var eSticker:String?,
    var status: String?,
    var subStatus: String?,
    var familyTrackerBells:Int = 0,
    var familyTrackerBellsRemains:Int = 0,
    var deviceId:String?,
    var avatar: String?,
    var uuid: String?,
    var auth: Boolean,
    var color: String?
)
