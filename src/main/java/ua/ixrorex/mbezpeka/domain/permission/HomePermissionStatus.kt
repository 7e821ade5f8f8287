/*
 * Mutable set of four permission flags, all starting false until a caller sets them.
 */
package ua.ixrorex.mbezpeka.domain.permission

data class HomePermissionStatus (
    var isLocationPermission: Boolean = false,
    var isIgnoreBatteryOptimisationPermission: Boolean = false,
    var isActivityRecognitionPermission: Boolean = false,
    var isNotificationPermission: Boolean = false,
)
