/*
 * Pairs a group's id and name with the current user's role and a selection flag, and moves them
 * through a Parcel in a fixed order. Because name is nullable, it is written and read without a
 * non-null assertion.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

data class Group(var id: Int, var name: String?, var myRole: ERole, var isSelected: Boolean = false) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.name)
        // The role is written between name and isSelected. ERole.CREATOR must read it back from
        // the same position.
        this.myRole.writeToParcel(out, flags)
        out.writeInt(if (this.isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Group> {
        override fun createFromParcel(parcel: Parcel): Group {
            return Group(
                parcel.readInt(),
                parcel.readString(),
                ERole.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Group?> {
            return arrayOfNulls(size)
        }
    }
}
