package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class LastLocation(
    val lat: Double,
    val lng: Double,
    val accuracy: Int
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeInt(accuracy)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LastLocation> {
        override fun createFromParcel(parcel: Parcel): LastLocation =
            LastLocation(parcel.readDouble(), parcel.readDouble(), parcel.readInt())

        override fun newArray(size: Int): Array<LastLocation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastLocation> = Creator()
    }
}
