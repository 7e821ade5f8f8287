/*
 * Links a user to a group with an ownership flag and an ERole, and writes them to a Parcel in the
 * order groupId, userId, isOwn, role.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

data class Role(
    val groupId: Int,
    val userId: Int,
    val isOwn: Boolean,
    val role: ERole
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(groupId)
        out.writeInt(userId)
        out.writeInt(if (isOwn) 1 else 0)
        // The enum writes itself, so ERole.CREATOR must read that same section back as the last
        // step of createFromParcel.
        role.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Role> {
            override fun createFromParcel(parcel: Parcel) = Role(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                ERole.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Role?> = arrayOfNulls(size)
        }
    }
}
