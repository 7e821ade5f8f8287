/*
 * Names the three kinds of points on a history track, ties each to a lowercase string for
 * converting incoming text, and passes single values through a Parcel by constant name.
 */
package ua.ixrorex.mbezpeka.domain.history.enums

import android.os.Parcel
import android.os.Parcelable

enum class EHistoryPointType(val value: String) : Parcelable {
    START("start"),
    END("end"),
    CONTROL("control");

    companion object {
        /**
         * Keyed by the lowercase value, so fromString("end") gives END while fromString("END")
         * finds no entry and yields CONTROL.
         */
        private val mapByValue: Map<String, EHistoryPointType> = values().associateBy { it.value }

        // Unknown or missing values fall back to CONTROL
        fun fromString(item: String?): EHistoryPointType = mapByValue[item] ?: CONTROL

        @JvmField
        val CREATOR: Parcelable.Creator<EHistoryPointType> = object : Parcelable.Creator<EHistoryPointType> {
            // Expects the constant name that writeToParcel writes, such as START; a null or
            // unknown string throws instead of defaulting.
            override fun createFromParcel(parcel: Parcel): EHistoryPointType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<EHistoryPointType?>  = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
