package ua.ixrorex.mbezpeka.domain.account.entity

/**
 * The device functions a subscription allows.
 */
data class UserPermissions(
    val isAllowEsticker: Boolean,
    val isAllowDeviceLock: Boolean,
    val isAllowDeviceScreenshot: Boolean,
    val isAllowDeviceLocation: Boolean,
    val isAllowDeviceIpAddress: Boolean,
    val isAllowDeviceSiren: Boolean,
    val isAllowDeviceWipe: Boolean,
    val isAllowDeviceWidget: Boolean,
    val isAllowDeviceWallpaper: Boolean,
    val isAllowDeviceLocationSharing: Boolean,
    val isAllowDeviceBatteryMonitor: Boolean,
    val isAllowDeviceLocationETA: Boolean,
    val isAllowDeviceSecurity: Boolean,
)
