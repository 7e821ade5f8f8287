/*
 * Lists the login kinds none, email, google and facebook, each with a lowercase type string.
 * fromString maps those strings to constants, and Parcel transport uses the constant name.
 */
package ua.ixrorex.mbezpeka.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ESocialNetworkType(val type: String) : Parcelable {
    NONE("none"),
    EMAIL("email"),
    GOOGLE("google"),
    FACEBOOK("facebook");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ESocialNetworkType> = Creator()

        private val mapByType: Map<String, ESocialNetworkType> =
            ESocialNetworkType.values().associateBy(ESocialNetworkType::type)

        fun fromString(item: String?): ESocialNetworkType {
            // Lookup is case-sensitive: "google" gives GOOGLE, but "Google" or null gives NONE.
            return this.mapByType[item] ?: NONE
        }
    }

    class Creator : Parcelable.Creator<ESocialNetworkType> {
        override fun createFromParcel(parcel: Parcel): ESocialNetworkType {
            // valueOf throws IllegalArgumentException if the name read is not one of the current
            // constants.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ESocialNetworkType?> {
            return arrayOfNulls(size)
        }
    }
}
