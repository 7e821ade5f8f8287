/*
 * Carries a group's current and previous names together with a user's profile, battery level, GPS
 * flag and color, and serializes them into an Android Parcel. writeToParcel emits eleven fields in
 * a fixed sequence, and Creator.createFromParcel reads them back in that same sequence. A mismatch
 * would misalign every read that follows. Nullable strings need no flag, because Parcel string
 * writes encode null themselves.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class RenameGroup (
    val groupId : Int,
    val groupName : String?,
    val oldGroupName : String?,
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
        // This sits between groupName and userId, and the reader must stay in step at the same
        // position. Otherwise userId would be read out of string data.
        dest.writeString(oldGroupName)
        dest.writeInt(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatar)
        dest.writeString(avatarHash)
        dest.writeInt(battery)
        // The Boolean is written as 1 or 0.
        dest.writeInt(if (hasGps) 1 else 0)
        dest.writeString(color)
    }

    class Creator : Parcelable.Creator<RenameGroup> {
        override fun createFromParcel(source: Parcel): RenameGroup {
            val groupId = source.readInt()
            val groupName: String? = source.readString()
            val oldGroupName: String? = source.readString()
            val userId = source.readInt()
            val firstName: String? = source.readString()
            val lastName: String? = source.readString()
            val avatar: String? = source.readString()
            val avatarHash: String? = source.readString()
            val battery = source.readInt()
            // Any nonzero int becomes true, matching the 1/0 written for hasGps.
            val hasGps = source.readInt() != 0
            val color: String? = source.readString()
            return RenameGroup(
                groupId = groupId,
                groupName = groupName,
                oldGroupName = oldGroupName,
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

        override fun newArray(size: Int): Array<RenameGroup?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenameGroup> = Creator()
    }
}
