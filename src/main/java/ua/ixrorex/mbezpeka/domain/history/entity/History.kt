package ua.ixrorex.mbezpeka.domain.history.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType

/**
 * One trip or stay of a day's movement history.
 */
data class History(
    var id: Int,
    var motionType: EMotionType,
    var startPont: LatLng,
    var endPoint: LatLng,
    var startAt: String,
    var endAt: String,
    var duration: Int,
    var distance: Int,
    var isOutdatedApp: Boolean,
    var isAppExist: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        motionType.writeToParcel(parcel, flags)
        parcel.writeParcelable(startPont, flags)
        parcel.writeParcelable(endPoint, flags)
        parcel.writeString(startAt)
        parcel.writeString(endAt)
        parcel.writeInt(duration)
        parcel.writeInt(distance)
        parcel.writeInt(if (isOutdatedApp) 1 else 0)
        parcel.writeInt(if (isAppExist) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<History> {
        override fun createFromParcel(parcel: Parcel): History = History(
            parcel.readInt(),
            EMotionType.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<Parcelable>(History::class.java.classLoader) as LatLng,
            parcel.readParcelable<Parcelable>(History::class.java.classLoader) as LatLng,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<History?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<History> = Creator()
    }
}
