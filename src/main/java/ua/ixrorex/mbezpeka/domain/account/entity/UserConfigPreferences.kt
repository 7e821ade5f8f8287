/*
 * Holds ten on/off settings and carries them through an Android Parcel as ten ints, one per flag,
 * with 1 for true and 0 for false. writeToParcel and Creator.createFromParcel must keep the same
 * field order, because the values are read back by position and not by name. CREATOR is the entry
 * point Android uses to rebuild the object from a Parcel.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserConfigPreferences(
    var isDeviceLock: Boolean = false,
    var isCamera: Boolean = false,
    var isLocation: Boolean = false,
    var isSiren: Boolean = false,
    var isWipe: Boolean = false,
    var isSecurity: Boolean = false,
    var isAirAlert: Boolean = false,
    var isOtherAlert: Boolean = false,
    var isAirQuality: Boolean = false,
    var isVPN: Boolean = false
) : Parcelable {

    /**
     * Flags are written in constructor order, so reordering these lines without the matching reads
     * would silently swap settings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isDeviceLock) 1 else 0)
        parcel.writeInt(if (isCamera) 1 else 0)
        parcel.writeInt(if (isLocation) 1 else 0)
        parcel.writeInt(if (isSiren) 1 else 0)
        parcel.writeInt(if (isWipe) 1 else 0)
        parcel.writeInt(if (isSecurity) 1 else 0)
        parcel.writeInt(if (isAirAlert) 1 else 0)
        parcel.writeInt(if (isOtherAlert) 1 else 0)
        parcel.writeInt(if (isAirQuality) 1 else 0)
        parcel.writeInt(if (isVPN) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserConfigPreferences> {
        override fun createFromParcel(parcel: Parcel): UserConfigPreferences {
            // Reads are positional. Any nonzero int counts as true, so a stored 2 would still come
            // back as true.
            return UserConfigPreferences(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserConfigPreferences?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserConfigPreferences> = Creator()
    }
}
