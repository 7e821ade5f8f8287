/*
 * Holds a group, a user, that user's list of locations, an optional last location and a selection
 * flag, and moves them through an Android Parcel. writeToParcel writes the group, then the user,
 * then the location count followed by each location, then a 0/1 presence marker before the last
 * location, and finally the selection flag as an int. createFromParcel reads back in exactly that
 * order, so both methods must change together.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable

data class UserWithLocation(
    val group: Group,
    val user: User,
    val locations: List<UserLocation>,
    var lastLocation: LastLocation?,
    var isSelected: Boolean = false,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<UserWithLocation> {

        override fun createFromParcel(parcel: Parcel): UserWithLocation {
            return UserWithLocation(
                Group.CREATOR.createFromParcel(parcel),
                User.CREATOR.createFromParcel(parcel),
                MutableList(parcel.readInt()) {
                    UserLocation.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    LastLocation.CREATOR.createFromParcel(parcel)
                },
                (parcel.readInt() != 0),
            )
        }

        override fun newArray(size: Int): Array<UserWithLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        with(parcel) {
            group.writeToParcel(this, flags)
            user.writeToParcel(this, flags)
            writeInt(locations.size)
            locations.forEach {
                it.writeToParcel(this, flags)
            }
            // The local copy lets the compiler smart-cast the mutable property to non-null inside
            // the else branch.
            val lastLocation = lastLocation
            if (lastLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                lastLocation.writeToParcel(this, flags)
            }
            writeInt(if (isSelected) 1 else 0)
        }
    }

}
