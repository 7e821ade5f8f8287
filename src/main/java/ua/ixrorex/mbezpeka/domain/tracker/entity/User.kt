/*
 * Holds one user's contact details, avatar, battery level, device capabilities, group Role,
 * UserPresence and color, and moves them through an Android Parcel. Plain fields are written
 * first, then Role and UserPresence each write their own section, and color comes last.
 * createFromParcel reads in that exact order, so each nested CREATOR consumes only its own
 * section.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class User(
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
    val role: Role,
    val presence: UserPresence,
    val color: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(msisdn)
        out.writeString(additionalPhone)
        out.writeString(email)
        // avatar is the only non-nullable string here, so its read uses !! while the other strings
        // may come back null.
        out.writeString(avatar)
        out.writeString(avatarHash)
        out.writeInt(battery)
        // Each flag is written as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (hasGps) 1 else 0)
        out.writeInt(if (hasMotionTypes) 1 else 0)
        role.writeToParcel(out, flags)
        presence.writeToParcel(out, flags)
        out.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel) = User(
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
                Role.CREATOR.createFromParcel(parcel),
                UserPresence.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
