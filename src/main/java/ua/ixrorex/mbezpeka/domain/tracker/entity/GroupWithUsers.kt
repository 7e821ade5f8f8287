/*
 * Wraps a Group with a list of User values for transfer through a Parcel. The layout is the group,
 * then the user count, then each user record.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupWithUsers(
    var group: Group,
    var users: List<User>,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.group.writeToParcel(out, flags)
        // The reader needs this size to know how many User records to read after the group.
        out.writeInt(this.users.size)
        for (item in this.users) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupWithUsers> {
        override fun createFromParcel(parcel: Parcel): GroupWithUsers {
            val group = Group.createFromParcel(parcel)
            val usersSize = parcel.readInt()
            // One User is decoded per slot in sequence. Three written users produce a three-item
            // list in their original order.
            val users = List(usersSize) { _ -> User.CREATOR.createFromParcel(parcel) }
            return GroupWithUsers(group, users)
        }

        override fun newArray(size: Int): Array<GroupWithUsers?> {
            return arrayOfNulls(size)
        }
    }
}
