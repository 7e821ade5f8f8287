/*
 * Flattens a list of History entries plus their HistoryGeoJson into an Android Parcel and rebuilds
 * them from it. writeToParcel and Creator.createFromParcel must handle the data in the same order:
 * the list size, each History, then the GeoJSON.
 */
package ua.ixrorex.mbezpeka.domain.history.entity

import android.os.Parcel
import android.os.Parcelable

data class HistoryCollection(
var historyList: List<History>,
var geoJson: HistoryGeoJson) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count prefix tells the reader how many History records to pull back, and an empty
        // list writes only 0.
        parcel.writeInt(historyList.size)
        for (i in historyList) {
            i.writeToParcel(parcel, flags)
        }

        geoJson.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HistoryCollection> {
        override fun createFromParcel(parcel: Parcel): HistoryCollection {
            val historyList = List(parcel.readInt()) {
                History.CREATOR.createFromParcel(parcel)
            }
            val geoJson = HistoryGeoJson.CREATOR.createFromParcel(parcel)
            return HistoryCollection(historyList, geoJson)
        }

        override fun newArray(size: Int): Array<HistoryCollection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistoryCollection> = Creator()
    }
}
