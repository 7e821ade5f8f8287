/*
 * Holds a user's profile fields, avatar data, battery level and two flags, and makes them
 * parcelable. writeToParcel and the nested Creator must keep the same field order. The booleans
 * travel as ints, and avatar is the only string that must not be null.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class UserProfile(
    var id: Int,
    val firstName: String?,
    val lastName: String?,
    val msisdn: String?,
    val additionalPhone: String?,
    val email: String?,
    val avatar: String,
    val avatarHash: String?,
    val battery: Int,
    val hasGps: Boolean,
    val hasMotionTypes: Boolean,
    val color: String?
) : Parcelable {

    /**
     * The order of these writes is the wire format. Any change here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(msisdn)
        out.writeString(additionalPhone)
        out.writeString(email)
        out.writeString(avatar)
        out.writeString(avatarHash)
        out.writeInt(battery)
        // Each flag is stored as 1 for true and 0 for false. createFromParcel treats any nonzero
        // int as true.
        out.writeInt(if (hasGps) 1 else 0)
        out.writeInt(if (hasMotionTypes) 1 else 0)
        out.writeString(color)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel) : UserProfile = UserProfile(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()
        )

        override fun newArray(size: Int) : Array<UserProfile?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<UserProfile> = Creator()
    }
}
