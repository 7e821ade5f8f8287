/*
 * Parcels one GeoJSON-style feature as its nullable type string, followed by its nested properties
 * and geometry, each written by its own writeToParcel and read back by its own CREATOR.
 */
package ua.ixrorex.mbezpeka.domain.history.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryFeature(
var type: String?,
var properties: HistoryProperties,
var geometry: HistoryGeometry) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        properties.writeToParcel(parcel, flags)
        geometry.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HistoryFeature> {
        /**
         * Reads in the exact order writeToParcel wrote, so swapping properties and geometry would
         * make each CREATOR read the other's bytes.
         */
        override fun createFromParcel(parcel: Parcel): HistoryFeature {
            val type = parcel.readString()
            val properties = HistoryProperties.CREATOR.createFromParcel(parcel)
            val geometry = HistoryGeometry.CREATOR.createFromParcel(parcel)
            return HistoryFeature(type, properties, geometry)
        }

        override fun newArray(size: Int): Array<HistoryFeature?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistoryFeature> = Creator()
    }
}
