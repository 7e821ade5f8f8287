/*
 * Holds one location sample for a user and lets Android pass it inside a Parcel. writeToParcel
 * writes the eleven fields in declaration order, and the nested Creator reads them back in that
 * same order. CREATOR exposes that Creator to the platform.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class UserLocation(
    val id: Int,
    val accountId: Int,
    val userId: Int,
    var lat: Double,
    var lng: Double,
    val accuracy: Int,
    val createdAt: String?,
    val takenAt: String?,
    val speed: Int,
    val altitude: Int,
    val direction: Int
) : Parcelable {

    /**
     * Parcel data carries no field names, so the write order is the format. Adding, removing or
     * reordering a field here needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(accountId)
        out.writeInt(userId)
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeInt(accuracy)
        out.writeString(createdAt)
        out.writeString(takenAt)
        out.writeInt(speed)
        out.writeInt(altitude)
        out.writeInt(direction)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserLocation> {
        /**
         * The positional arguments take values in write order: three ints, two doubles, an int,
         * two nullable strings, then three ints.
         */
        override fun createFromParcel(parcel: Parcel) : UserLocation = UserLocation(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int) : Array<UserLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<UserLocation> = Creator()
    }
}
