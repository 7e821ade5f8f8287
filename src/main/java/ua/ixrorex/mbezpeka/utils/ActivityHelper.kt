package ua.ixrorex.mbezpeka.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object ActivityHelper {
    /**
     * Starts cls as the only activity of a new task and finishes the caller.
     */
    fun openActivityCloseOthers(activity: Activity, cls: Class<*>) {
        activity.startActivity(Intent(activity, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    /**
     * The system's details screen of this app, where its permissions are granted.
     */
    fun openApplicationSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }

    /**
     * Asks the system to exempt this app from battery optimisation.
     */
    @SuppressLint("BatteryLife")
    fun openBatteryOptimisationSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
