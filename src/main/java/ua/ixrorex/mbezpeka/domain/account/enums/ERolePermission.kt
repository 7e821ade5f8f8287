/*
 * Maps permission strings such as "admin_required" to constants. fromString parses these strings,
 * but the constant name, not the string, is what goes into a Parcel.
 */
package ua.ixrorex.mbezpeka.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ERolePermission(val permission: String) : Parcelable {
    NONE("none"),
    ALLOWED("allowed"),
    ADMIN_REQUIRE("admin_required");
    
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ERolePermission> = Creator()

        /**
         * Built once when the companion object is initialised and keyed by permission, so
         * ADMIN_REQUIRE is found under "admin_required", not "admin_require".
         */
        private val mapByRole: Map<String, ERolePermission> =
            ERolePermission.values().associateBy(ERolePermission::permission)

        fun fromString(role: String?): ERolePermission {
            // Null or unrecognised input yields NONE.
            return this.mapByRole[role] ?: NONE
        }
    }

    class Creator : Parcelable.Creator<ERolePermission> {
        override fun createFromParcel(parcel: Parcel): ERolePermission {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ERolePermission?> {
            return arrayOfNulls(size)
        }
    }
}
