/*
 * Stores one DNS string in its own private "dns" preferences file. Reads default to an empty
 * string, writes are applied asynchronously, and dropDNS clears the whole file.
 */
package ua.ixrorex.mbezpeka.store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class StoreDnsPreferences(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("dns", Context.MODE_PRIVATE)

    fun getDNS(): String = sharedPreferences.getString(DNS, "").orEmpty()

    fun setDNS(referrer: String?) {
        // A null value removes the key, so getDNS then returns "".
        sharedPreferences.edit().putString(DNS, referrer).apply()
    }

    fun dropDNS() {
        sharedPreferences.edit {
            clear()
        }
    }

    companion object {
        private const val DNS = "dns"
    }
}
