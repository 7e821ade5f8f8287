/*
 * Lists three map types, each tied to a stored string, and turns a stored string back into its
 * type.
 */
package ua.ixrorex.mbezpeka.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EMapType(var value: String) : Parcelable {
    TRAFFIC("traffic"),
    STREET("street"),
    HYBRID("hybrid");

    companion object {
        private val mapByValue = entries.associateBy { it.value }

        fun fromString(value: String?): EMapType {
            // A null or unknown string falls back to TRAFFIC.
            return mapByValue[value] ?: TRAFFIC
        }
    }
}
