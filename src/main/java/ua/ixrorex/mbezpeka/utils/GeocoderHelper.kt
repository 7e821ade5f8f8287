/*
 * Turns coordinates into a single address line through Android's Geocoder. It returns null when
 * the context or either coordinate is null, when no address is found, or when the lookup throws.
 */
package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.location.Geocoder
import java.util.Locale

object GeocoderHelper {

    private const val MAX_RESULT = 1

    fun getAddressFromLocation(context: Context?, latitude: Double?, longitude: Double?): String? {
        var address: String? = null
        context?.let {
            // A fixed Ukrainian locale is used, so the address text does not depend on the device
            // language.
            val geocoder = Geocoder(it, Locale("uk", "UA"))
            if (latitude != null && longitude != null) {
                try {
                    geocoder
                        .getFromLocation(latitude, longitude, MAX_RESULT)
                        ?.let { foundAddresses ->
                            if (foundAddresses.isNotEmpty()) {
                                // Only the first line of the single requested result is kept.
                                address = foundAddresses.first().getAddressLine(0)
                            }
                        }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return address
    }
}
