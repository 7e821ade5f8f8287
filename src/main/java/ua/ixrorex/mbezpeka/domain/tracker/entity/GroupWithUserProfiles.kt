/*
 * Bundles one Group with its UserProfile entries so the set can be passed through a Parcel. The
 * group's fields come first, then a count, then each profile in list order.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class GroupWithUserProfiles(
    var group: Group,
    var users: List<UserProfile>,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.group.writeToParcel(out, flags)
        // A count prefix tells the reader how many profiles follow. Two profiles write 2 and then
        // two records. An empty list writes 0 and reads back as an empty list.
        out.writeInt(this.users.size)
        for (item in this.users) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupWithUserProfiles> {
        override fun createFromParcel(parcel: Parcel): GroupWithUserProfiles {
            val group = Group.createFromParcel(parcel)
            val usersSize = parcel.readInt()
            // List(size) runs the lambda once per index, in index order. Each call therefore
            // consumes the next profile record in the same order it was written.
            val users = List(usersSize) { _ -> UserProfile.CREATOR.createFromParcel(parcel) }
            return GroupWithUserProfiles(group, users)
        }

        override fun newArray(size: Int): Array<GroupWithUserProfiles?> {
            return arrayOfNulls(size)
        }
    }
}
