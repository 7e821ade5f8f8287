/*
 * Carries one history entry's id, motion type, start and end strings, duration, distance and five
 * status flags, and flattens them into a Parcel field by field so the same values can be rebuilt
 * on the receiving side.
 */
package ua.ixrorex.mbezpeka.domain.history.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryProperties(

    var id: Int,
    var motionType: String? = null,
    var startAt: String? = null,
    var endAt: String? = null,
    var duration: Int,
    var distance: Int,
    var isIncomplete: Boolean = false,
    var isOutdatedApp: Boolean = false,
    var isAppExist: Boolean = false,
    var hasAlerts: Boolean = false,
    var isDetailed: Boolean = false

) : Parcelable {

    /**
     * Reads values back in exactly the order writeToParcel writes them; reordering either side
     * shifts every later field. Each flag is stored as an int, so any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Booleans go out as 1 or 0 ints, and nullable strings are written as they are, so a null
     * motionType, startAt or endAt comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(motionType)
        parcel.writeString(startAt)
        parcel.writeString(endAt)
        parcel.writeInt(duration)
        parcel.writeInt(distance)
        parcel.writeInt(if (isIncomplete) 1 else 0)
        parcel.writeInt(if (isOutdatedApp) 1 else 0)
        parcel.writeInt(if (isAppExist) 1 else 0)
        parcel.writeInt(if (hasAlerts) 1 else 0)
        parcel.writeInt(if (isDetailed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through a static field named CREATOR, which naming the companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<HistoryProperties> {
        override fun createFromParcel(parcel: Parcel): HistoryProperties {
            return HistoryProperties(parcel)
        }

        override fun newArray(size: Int): Array<HistoryProperties?> {
            return arrayOfNulls(size)
        }
    }
}
