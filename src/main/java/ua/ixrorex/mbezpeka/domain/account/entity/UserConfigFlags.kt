/*
 * Holds sixteen mutable on/off settings and lets them pass through an Android Parcel.
 * writeToParcel stores each flag as one int, and the nested Creator reads them back in the same
 * fixed order to rebuild the object. That order is the only link between the two sides, so both
 * must change together.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Creator fills these parameters by position, so reordering or adding one here without matching
 * writeToParcel and createFromParcel silently shifts every later flag.
 */
data class UserConfigFlags(
    var isSMSChanel: Boolean = false,
    var isReceivingSMS: Boolean = false,
    var isSendingSMS: Boolean = false,
    var isCamera: Boolean = false,
    var isCameraOverlay: Boolean = false,
    var isGps: Boolean = false,
    var isWriteDisk: Boolean = false,
    var isCameraFront: Boolean = false,
    var isCameraBack: Boolean = false,
    var isAdminRights: Boolean = false,
    var isDozeMode: Boolean = false,
    var isBatterySaver: Boolean = false,
    var isDataSaver: Boolean = false,
    var isVolumeUp: Boolean = false,
    var iosCriticalAlerts: Boolean = false,
    var isMotionTypes: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because only plain ints are written and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes 1 for true and 0 for false, in declaration order; flags is ignored. With only isGps
     * set, the sequence is 0,0,0,0,0,1 followed by ten zeros.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSMSChanel) 1 else 0)
        out.writeInt(if (isReceivingSMS) 1 else 0)
        out.writeInt(if (isSendingSMS) 1 else 0)
        out.writeInt(if (isCamera) 1 else 0)
        out.writeInt(if (isCameraOverlay) 1 else 0)
        out.writeInt(if (isGps) 1 else 0)
        out.writeInt(if (isWriteDisk) 1 else 0)
        out.writeInt(if (isCameraFront) 1 else 0)
        out.writeInt(if (isCameraBack) 1 else 0)
        out.writeInt(if (isAdminRights) 1 else 0)
        out.writeInt(if (isDozeMode) 1 else 0)
        out.writeInt(if (isBatterySaver) 1 else 0)
        out.writeInt(if (isDataSaver) 1 else 0)
        out.writeInt(if (isVolumeUp) 1 else 0)
        out.writeInt(if (iosCriticalAlerts) 1 else 0)
        out.writeInt(if (isMotionTypes) 1 else 0)
    }

    class Creator : Parcelable.Creator<UserConfigFlags> {
        /**
         * Reads sixteen ints in write order; any nonzero value counts as true.
         */
        override fun createFromParcel(parcel: Parcel): UserConfigFlags =
            UserConfigFlags(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<UserConfigFlags?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserConfigFlags> = Creator()
    }
}
