/*
 * Keeps a referrer string in the private "app_config" preferences file. Reads default to an empty
 * string, writes are applied asynchronously, and dropConfig wipes every key in that file.
 */
package ua.ixrorex.mbezpeka.store

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class StoreAppConfigPreferences(context: Context) {
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    val referrer: String
        get() = sharedPreferences.getString(REFERRER, "").orEmpty()

    fun setReferrer(referrer: String?) {
        // Passing null removes the key, so the getter returns "" afterwards.
        sharedPreferences.edit().putString(REFERRER, referrer).apply()
    }

    fun dropConfig() {
        sharedPreferences.edit {
            clear()
        }
    }

    companion object {
        private const val REFERRER = "referrer"
    }
}
