/*
 * Holds one user's device and app configuration and lets Android pass it between components as a
 * Parcel. The secondary constructor reads the fields back in the same order writeToParcel writes
 * them. The nested flags and preferences objects are handled by their own parcel code. The
 * platform rebuilds instances through CREATOR.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserConfig  (
    var uuid:                   String,
    var regId:                  String?,
    var locationRegId:          String?,
    var systemVersion:          String?,
    var appVersion:             String?,
    var brandName:              String?,
    var modelName:              String?,
    var cameraState:            String?,
    var flags:                  UserConfigFlags = UserConfigFlags(),    // флаги конфигурации
    var preferences:            UserConfigPreferences = UserConfigPreferences(),        // настройки пользователя
    var battery:                Int,
    var geoLockTimerInterval:   Int,
    var referrer:               String

): Parcelable {

    /**
     * Reads must follow writeToParcel field for field. The !! on uuid and referrer throws if
     * either was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        UserConfigFlags.CREATOR.createFromParcel(parcel),
        UserConfigPreferences.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(regId)
        parcel.writeString(locationRegId)
        parcel.writeString(systemVersion)
        parcel.writeString(appVersion)
        parcel.writeString(brandName)
        parcel.writeString(modelName)
        parcel.writeString(cameraState)
        // The parameter named flags shadows the property, so this.flags is needed here. The int is
        // passed on unchanged to the nested writers.
        this.flags.writeToParcel(parcel, flags)
        preferences.writeToParcel(parcel, flags)
        parcel.writeInt(battery)
        parcel.writeInt(geoLockTimerInterval)
        parcel.writeString(referrer)
    }

    /**
     * Zero reports no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfig> {
        override fun createFromParcel(parcel: Parcel): UserConfig {
            return UserConfig(parcel)
        }

        /**
         * Array slots start as null until the platform fills them.
         */
        override fun newArray(size: Int): Array<UserConfig?> {
            return arrayOfNulls(size)
        }
    }
}
