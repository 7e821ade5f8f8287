package ua.ixrorex.mbezpeka.utils

import android.app.NotificationManager
import android.content.Context
import android.os.PowerManager

object AdminHelper {
    fun isIgnoreBatteryOptimizationMode(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }

    /**
     * Whether the app may raise the ring and alarm volume: that needs Do Not Disturb access.
     */
    fun isVolumeUp(context: Context): Boolean {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return notificationManager.isNotificationPolicyAccessGranted
    }
}
