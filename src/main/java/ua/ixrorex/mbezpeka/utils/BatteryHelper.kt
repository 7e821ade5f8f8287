/*
 * Reads the battery charge level from BatteryManager and maps a percentage to one of eight battery
 * drawables.
 */
package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.os.BatteryManager
import ua.ixrorex.mbezpeka.R

object BatteryHelper {
    fun getBatteryPercentage(context: Context): Int {
        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    fun getBatteryIconFromPercentage(battery: Int): Int {
        // The checks run from the highest threshold down, so the first true branch wins: 85 fails
        // >= 91 but passes >= 80, giving the 80_90 icon, and negative values fall through to 0_9.
        return when {
            battery >= 91 -> R.drawable.ic_battery_91_100_24
            battery >= 80 -> R.drawable.ic_battery_80_90_24
            battery >= 56 -> R.drawable.ic_battery_56_79_24
            battery >= 45 -> R.drawable.ic_battery_45_55_24
            battery >= 31 -> R.drawable.ic_battery_31_44_24
            battery >= 20 -> R.drawable.ic_battery_20_30_24
            battery >= 10 -> R.drawable.ic_battery_10_19_24
            else -> R.drawable.ic_battery_0_9_24
        }
    }
}
