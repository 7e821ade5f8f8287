/*
 * Parcels a geometry type string and a nested list of coordinate tuples of doubles.
 */
package ua.ixrorex.mbezpeka.domain.history.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryGeometry(
var type: String?,
val coordinates: List<List<Double>>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)

        // Each inner list gets its own length prefix, so tuples may differ in length; for [[30.5,
        // 50.4], [30.6, 50.5]] the parcel holds 2, 2, 30.5, 50.4, 2, 30.6, 50.5.
        parcel.writeInt(coordinates.size)
        for (i in coordinates) {
            parcel.writeInt(i.size)
            for (j in i) {
                parcel.writeDouble(j)
            }
        }

    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HistoryGeometry> {
        override fun createFromParcel(parcel: Parcel): HistoryGeometry {
            val type = parcel.readString()
            // The outer readInt fixes the tuple count, and each inner readInt is read just before
            // that tuple's doubles, mirroring the write loop.
            val coordinates = List(parcel.readInt()) {
                List(parcel.readInt()) {
                    parcel.readDouble()
                }
            }
            return HistoryGeometry(type, coordinates)
        }

        override fun newArray(size: Int): Array<HistoryGeometry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistoryGeometry> = Creator()
    }
}
