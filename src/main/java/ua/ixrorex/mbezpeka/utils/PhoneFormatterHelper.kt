/*
 * Normalises phone strings into digits for a dial link and opens the system dialer with that
 * number.
 */
package ua.ixrorex.mbezpeka.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

object PhoneFormatterHelper {

    fun getCutPhone(phone: String?): String {
        var result = ""
        // Null or empty input gives "". Only brackets, spaces and plus signs are removed, so "+1
        // (23) 4-5" becomes "1234-5".
        phone?.let { phone ->
            if (phone.isNotEmpty()) {
                result = phone.replace("(", "")
                    .replace(")", "")
                    .replace(" ", "")
                    .replace("+", "")
            }
        }
        return result
    }

    fun openCallIntent(activity: Activity?, phone: String) {
        activity?.let { activity ->
            val uri = "tel:" + getCutPhone(phone)
            // ACTION_DIAL only fills in the dialer, so the user still has to place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(uri)
            activity.startActivity(intent)
        }
    }
}
