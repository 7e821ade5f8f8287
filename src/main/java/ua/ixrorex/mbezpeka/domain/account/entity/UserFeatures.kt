/*
 * Carries a title, a description and an enabled flag through an Android Parcel. writeToParcel
 * writes two strings and then an int, and the Creator reads them back in that same order.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class UserFeatures(
    var title: String,
    var description: String,
    var isEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserFeatures> {
        /**
         * readString()!! throws NullPointerException if the Parcel holds null where the title or
         * description is expected.
         */
        override fun createFromParcel(parcel: Parcel): UserFeatures {
            return UserFeatures(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserFeatures?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeatures> = Creator()
    }
}
