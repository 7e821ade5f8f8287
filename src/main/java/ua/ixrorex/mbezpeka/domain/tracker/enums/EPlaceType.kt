/*
 * Maps place type strings to constants and carries them through a Parcel by constant name, with
 * DEFAULT as the fallback.
 */
package ua.ixrorex.mbezpeka.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EPlaceType(val type: String): Parcelable {

    HOME("home"),
    WORK("work"),
    SCHOOL("school"),
    DEFAULT("default");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        private val mapByValue: Map<String, EPlaceType> = values().associateBy { it.type }

        /**
         * DEFAULT is both a real value ("default") and the result for null or unmatched input, so
         * callers cannot tell these apart.
         */
        fun fromString(item: String?): EPlaceType = mapByValue[item] ?: DEFAULT

        @JvmField
        val CREATOR: Parcelable.Creator<EPlaceType> = Creator()
    }

    class Creator : Parcelable.Creator<EPlaceType> {
        override fun createFromParcel(parcel: Parcel): EPlaceType = EPlaceType.valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<EPlaceType?> = arrayOfNulls(i)
    }
}
