package ua.ixrorex.mbezpeka.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The device functions a subscription allows; an absent flag reads as false.
 */
data class UserPermissionsDto(
    @Expose @SerializedName("isAllowEsticker") var isAllowEsticker: Boolean,
    @Expose @SerializedName("isAllowDeviceLock") var isAllowDeviceLock: Boolean,
    @Expose @SerializedName("isAllowDeviceScreenshot") var isAllowDeviceScreenshot: Boolean,
    @Expose @SerializedName("isAllowDeviceLocation") var isAllowDeviceLocation: Boolean,
    @Expose @SerializedName("isAllowDeviceIpAddress") var isAllowDeviceIpAddress: Boolean,
    @Expose @SerializedName("isAllowDeviceSiren") var isAllowDeviceSiren: Boolean,
    @Expose @SerializedName("isAllowDeviceWipe") var isAllowDeviceWipe: Boolean,
    @Expose @SerializedName("isAllowDeviceWidget") var isAllowDeviceWidget: Boolean,
    @Expose @SerializedName("isAllowDeviceWallpaper") var isAllowDeviceWallpaper: Boolean,
    @Expose @SerializedName("isAllowDeviceLocationSharing") var isAllowDeviceLocationSharing: Boolean,
    @Expose @SerializedName("isAllowDeviceBatteryMonitor") var isAllowDeviceBatteryMonitor: Boolean,
    @Expose @SerializedName("isAllowDeviceLocationETA") var isAllowDeviceLocationETA: Boolean,
    @Expose @SerializedName("isAllowDeviceSecurity") var isAllowDeviceSecurity: Boolean,
)
