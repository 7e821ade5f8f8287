/*
 * Returns true only when both the GPS and the network location providers are enabled.
 */
package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.location.LocationManager

object GPSHelper {
    fun isGPSEnable(context: Context): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // If a provider check throws, that provider is counted as off, so the method returns false
        // instead of failing.
        val gpsEnabled = try {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            false
        }
        val networkEnabled = try {
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            false
        }
        return gpsEnabled && networkEnabled
    }
}
