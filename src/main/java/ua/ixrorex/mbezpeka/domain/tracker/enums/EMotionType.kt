/*
 * Maps motion type strings to constants, giving UNKNOWN for null or unmatched input, and carries
 * constants through a Parcel by name.
 */
package ua.ixrorex.mbezpeka.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EMotionType(val value: String) : Parcelable {

    STILL("still"),
    WALKING("walking"),
    RUNNING("running"),
    BICYCLE("bicycle"),
    AUTOMOTIVE("automotive"),
    FAILURE("failure"),
    SKELETON("skeleton"),
    UNKNOWN("unknown");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, such as "AUTOMOTIVE", not its value "automotive".
        // createFromParcel depends on this because valueOf accepts only names.
        out.writeString(name)
    }

    companion object {

        private val mapByValue: Map<String, EMotionType> = values().associateBy { it.value }

        /**
         * fromString("walking") gives WALKING, but fromString("Walking") gives UNKNOWN, because
         * the keys are case sensitive.
         */
        fun fromString(item: String?): EMotionType = mapByValue[item] ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<EMotionType> = Creator()
    }

    class Creator : Parcelable.Creator<EMotionType> {
        override fun createFromParcel(parcel: Parcel): EMotionType =
            EMotionType.valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<EMotionType?> = arrayOfNulls(i)
    }
}
