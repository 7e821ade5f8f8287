/*
 * Log categories, each tied to a string value used for lookup.
 */
package ua.ixrorex.mbezpeka.domain.logger.enums

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ELoggerType(val value: String) : Parcelable {
    ACTIVITY_RECOGNITION("activity_recognition"),
    LOCATION("location"),
    DEFAULT("default"),
    ;

    companion object {
        private val mapByValue = values().associateBy { it.value }
        /**
         * Null or unmatched input falls back to DEFAULT, so "location" gives LOCATION.
         */
        fun fromString(item: String?) = mapByValue[item] ?: DEFAULT
    }
}
