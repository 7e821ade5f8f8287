/*
 * Moves a siren's started flag and device timestamp through Android Parcels: CREATOR rebuilds a
 * state through the private constructor, which must read the two ints in the order writeToParcel
 * writes them.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Siren state: whether it is started and the device timestamp.
 */
data class SirenState(
    var started: Boolean,
    var deviceTimestamp: Int,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SirenState> {
        override fun createFromParcel(parcel: Parcel) = SirenState(parcel)

        override fun newArray(size: Int): Array<SirenState?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (started) 1 else 0)
        parcel.writeInt(deviceTimestamp)
    }

    override fun describeContents() = 0
}
