/*
 * Carries one user's name, avatar, optional color and the two enter/leave tracking flags for a
 * place, and flattens them into an Android Parcel and rebuilds them from one. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel is read back strictly in the
 * sequence it was written.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class PlaceSettings(
    var userId: Int,
    var firstName: String = "",
    var lastName: String = "",
    var avatar: String = "",
    var color: String? = null,
    var trackEnter: Boolean = false,
    var trackLeave: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(avatar)
        out.writeString(color)
        // Booleans are written as ints: true becomes 1 and false becomes 0.
        out.writeInt(if (trackEnter) 1 else 0)
        out.writeInt(if (trackLeave) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlaceSettings> {
            override fun createFromParcel(parcel: Parcel) = PlaceSettings(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<PlaceSettings?> = arrayOfNulls(size)
        }
    }
}
