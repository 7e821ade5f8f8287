/*
 * Holds a user's last-seen time and presence state and makes it parcelable. The EPresence value is
 * written and read by its own parcel code.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcel
import android.os.Parcelable
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPresence

data class UserPresence(
    val userId: Int,
    val lastSeenAt: String?,
    val presence: EPresence
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(userId)
        out.writeString(lastSeenAt)
        // The presence value writes itself into the same Parcel after the string, so
        // createFromParcel must read it through EPresence.CREATOR last.
        presence.writeToParcel(out, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UserPresence> {
        override fun createFromParcel(parcel: Parcel) : UserPresence = UserPresence(
            parcel.readInt(),
            parcel.readString(),
            EPresence.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) : Array<UserPresence?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<UserPresence> = Creator()
    }
}
