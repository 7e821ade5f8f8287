/*
 * Holds a group reference, a user's profile, a battery level, a GPS flag and a color, and
 * round-trips them through an Android Parcel. writeToParcel and Creator.createFromParcel go
 * through the same ten fields in the same order. No presence flags are needed, because only
 * strings may be null and Parcel string writes encode null themselves. Any change to one side must
 * be repeated on the other, or every later read goes out of step.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class JoinLeaveGroup (
    val groupId : Int,
    val groupName : String?,
    val userId : Int,
    val firstName : String?,
    val lastName : String?,
    val avatar : String?,
    val avatarHash : String?,
    val battery : Int,
    val hasGps : Boolean,
    val color : String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(groupId)
        dest.writeString(groupName)
        dest.writeInt(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatar)
        dest.writeString(avatarHash)
        dest.writeInt(battery)
        // hasGps is stored as 1 or 0.
        dest.writeInt(if (hasGps) 1 else 0)
        dest.writeString(color)
    }

    class Creator : Parcelable.Creator<JoinLeaveGroup> {
        override fun createFromParcel(source: Parcel): JoinLeaveGroup {
            val groupId = source.readInt()
            val groupName: String? = source.readString()
            val userId = source.readInt()
            val firstName: String? = source.readString()
            val lastName: String? = source.readString()
            val avatar: String? = source.readString()
            val avatarHash:String? = source.readString()
            val battery = source.readInt()
            // Any nonzero int is read as true, matching the 1 written for hasGps.
            val hasGps = source.readInt() != 0
            val color:String? = source.readString()
            return JoinLeaveGroup(
                groupId = groupId,
                groupName = groupName,
                userId = userId,
                firstName = firstName,
                lastName = lastName,
                avatar = avatar,
                avatarHash = avatarHash,
                battery = battery,
                hasGps = hasGps,
                color = color
            )
        }

        override fun newArray(size: Int): Array<JoinLeaveGroup?> {
            // Only allocates the array; all slots start as null.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JoinLeaveGroup> = Creator()
    }
}
