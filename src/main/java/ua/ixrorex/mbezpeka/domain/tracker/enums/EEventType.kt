/*
 * Turns event strings into constants and carries constants through a Parcel. fromString matches
 * the type string and gives NULL for null or unmatched input, while parcels carry the constant
 * name instead, which is read back with valueOf.
 */
package ua.ixrorex.mbezpeka.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EEventType(val type: String) : Parcelable {

    JOIN_GROUP("join_group"),
    LEAVE_GROUP("leave_group"),
    /**
     * Lookup goes by the string, not the name: fromString("enter_place") gives JOIN_PLACE, while
     * "join_place" gives NULL.
     */
    JOIN_PLACE("enter_place"),
    LEAVE_PLACE("leave_place"),
    CREATE_PLACE("create_place"),
    DELETE_PLACE("delete_place"),
    RENAME_GROUP("rename_group"),
    NULL("");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        private val mapByValue: Map<String, EEventType> = values().associateBy { it.type }

        fun fromString(item: String?): EEventType = mapByValue[item] ?: NULL

        @JvmField
        val CREATOR: Parcelable.Creator<EEventType> = Creator()
    }

    class Creator : Parcelable.Creator<EEventType> {
        override fun createFromParcel(parcel: Parcel): EEventType = EEventType.valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<EEventType?> = arrayOfNulls(i)
    }
}
