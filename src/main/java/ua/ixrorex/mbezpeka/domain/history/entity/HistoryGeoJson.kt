/*
 * Parcels a typed collection of HistoryFeature objects, which HistoryCollection writes after its
 * History list.
 */
package ua.ixrorex.mbezpeka.domain.history.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryGeoJson(
var type: String?,
var features: List<HistoryFeature>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)

        // The feature count goes before the features and createFromParcel reads it first to size
        // the List, so a collection with no features round-trips as a type string and 0.
        parcel.writeInt(features.size)
        for (i in features) {
            i.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HistoryGeoJson> {
        override fun createFromParcel(parcel: Parcel): HistoryGeoJson {
            val type = parcel.readString()
            val features = List(parcel.readInt()) {
                HistoryFeature.CREATOR.createFromParcel(parcel)
            }
            return HistoryGeoJson(type, features)
        }

        override fun newArray(size: Int): Array<HistoryGeoJson?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistoryGeoJson> = Creator()
    }
}
