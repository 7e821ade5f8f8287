package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * The account's device permissions; id is the user_account row it belongs to.
 */
@Entity(
    tableName = "user_profile_permission",
    foreignKeys = [ForeignKey(
        entity = AccountDbModel::class, parentColumns = ["id"], childColumns = ["id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class UserProfilePermissionDbModel(
    @PrimaryKey
    var id: Int,
    @ColumnInfo(name = "is_allow_esticker") var isAllowEsticker: Boolean,
    @ColumnInfo(name = "is_allow_device_lock") var isAllowDeviceLock: Boolean,
    @ColumnInfo(name = "is_allow_device_screenshot") var isAllowDeviceScreenshot: Boolean,
    @ColumnInfo(name = "is_allow_device_location") var isAllowDeviceLocation: Boolean,
    @ColumnInfo(name = "is_allow_device_ip_address") var isAllowDeviceIpAddress: Boolean,
    @ColumnInfo(name = "is_allow_device_siren") var isAllowDeviceSiren: Boolean,
    @ColumnInfo(name = "is_allow_device_wipe") var isAllowDeviceWipe: Boolean,
    @ColumnInfo(name = "is_allow_device_widget") var isAllowDeviceWidget: Boolean,
    @ColumnInfo(name = "is_allow_device_wallpaper") var isAllowDeviceWallpaper: Boolean,
    @ColumnInfo(name = "is_allow_device_location_sharing") var isAllowDeviceLocationSharing: Boolean,
    @ColumnInfo(name = "is_allow_device_battery_monitor") var isAllowDeviceBatteryMonitor: Boolean,
    @ColumnInfo(name = "is_allow_device_location_eta") var isAllowDeviceLocationEta: Boolean,
    @ColumnInfo(name = "is_allow_device_security") var isAllowDeviceSecurity: Boolean,
    @ColumnInfo(name = "is_allow_device_delivery") var isAllowDeviceDelivery: Boolean,
)
