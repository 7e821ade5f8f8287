/*
 * Maps motion event strings to constants and carries them through a Parcel.
 */
package ua.ixrorex.mbezpeka.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EMotionEventType(val value: String) : Parcelable {

    BEGIN("begin"),
    END("end"),
    UNKNOWN("unknown");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * Keyed by the lowercase value, so fromString("BEGIN") misses and gives UNKNOWN, as does
         * null.
         */
        private val mapByValue: Map<String, EMotionEventType> = values().associateBy { it.value }

        fun fromString(item: String?): EMotionEventType = mapByValue[item] ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<EMotionEventType> = Creator()
    }

    class Creator : Parcelable.Creator<EMotionEventType> {
        /**
         * Reads back the constant name that writeToParcel wrote. A null string throws at !!, and
         * an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): EMotionEventType = EMotionEventType.valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<EMotionEventType?> = arrayOfNulls(i)
    }
}
