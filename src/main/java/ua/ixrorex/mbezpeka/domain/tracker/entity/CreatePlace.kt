/*
 * Holds the data for a place to be created: its coordinates, radius, type, address and three
 * flags. It converts these values to and from an Android Parcel. A Parcel is read in the order it
 * was written, so writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * sequence. The place type sits between isDangerous and address, and EPlaceType handles its own
 * encoding there.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType

data class CreatePlace(
    var id: Int = 0,
    var name: String = EPlaceType.DEFAULT.type,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var radius: Int = 0,
    var createdAt: String = "",
    var isDangerous: Boolean = false,
    var type: EPlaceType = EPlaceType.DEFAULT,
    var address: String = "",
    var isOwn: Boolean = true,
    var isBell: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.name)
        out.writeDouble(this.lat)
        out.writeDouble(this.lng)
        out.writeInt(this.radius)
        out.writeString(this.createdAt)
        // Booleans are stored as ints, 1 or 0. The reader treats any nonzero value as true, so
        // true becomes 1 and reads back as true.
        out.writeInt(if (this.isDangerous) 1 else 0)
        this.type.writeToParcel(out, flags)
        out.writeString(this.address)
        out.writeInt(if (this.isOwn) 1 else 0)
        out.writeInt(if (this.isBell) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CreatePlace> {
        override fun createFromParcel(parcel: Parcel): CreatePlace {
            // The arguments are read positionally in constructor order, which is also the write
            // order. Each readString()!! throws if that slot holds null, but the String fields
            // here are non-null, so this writer never puts null in those slots.
            return CreatePlace(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                EPlaceType.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreatePlace?> {
            return arrayOfNulls(size)
        }
    }
}
