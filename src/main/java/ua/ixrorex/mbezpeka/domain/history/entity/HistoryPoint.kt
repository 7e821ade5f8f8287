/*
 * Parcels a single history point: an id, motion and point-type enums, a map LatLng start location
 * and a start-time string. Fields are written and read in one fixed order, and both enums are
 * handed to their own parcel methods.
 */
package ua.ixrorex.mbezpeka.domain.history.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import ua.ixrorex.mbezpeka.domain.history.enums.EHistoryPointType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType

data class HistoryPoint(
var id: Int,
var motionType: EMotionType,
var startLocation: LatLng,
var startAt: String,
var pointType: EHistoryPointType) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        motionType.writeToParcel(parcel, flags)
        // writeParcelable records the LatLng's class, so readParcelable can recreate it with the
        // supplied class loader.
        parcel.writeParcelable(startLocation, flags)
        parcel.writeString(startAt)
        pointType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<HistoryPoint> {
        override fun createFromParcel(parcel: Parcel): HistoryPoint {
            val id = parcel.readInt()
            val motionType = EMotionType.CREATOR.createFromParcel(parcel)
            val startLocation = parcel.readParcelable<android.os.Parcelable>(HistoryPoint::class.java.classLoader)
            val startAt = parcel.readString()
            val pointType = EHistoryPointType.CREATOR.createFromParcel(parcel)
            // Both casts turn the nullable results of readParcelable and readString into non-null
            // properties, so a null read here throws instead of building the point.
            return HistoryPoint(id, motionType, startLocation as LatLng, startAt as String, pointType)
        }

        override fun newArray(size: Int): Array<HistoryPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HistoryPoint> = Creator()
    }
}
