/*
 * Maps role strings to ADMIN or GUEST and carries roles through a Parcel by constant name.
 */
package ua.ixrorex.mbezpeka.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class ERole(val role: String) : Parcelable {

    ADMIN("admin"),
    GUEST("guest");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        private val mapByRole: Map<String, ERole> =
            values().associateBy { it.role }

        /**
         * Any string other than exactly "admin", including null or "Admin", falls back to GUEST.
         */
        fun fromString(role: String?): ERole = mapByRole[role] ?: GUEST

        @JvmField
        val CREATOR: Parcelable.Creator<ERole> = Creator()
    }

    class Creator : Parcelable.Creator<ERole> {
        /**
         * A null string throws at !!, and a name other than ADMIN or GUEST makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): ERole = ERole.valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<ERole?> = arrayOfNulls(i)
    }
}
