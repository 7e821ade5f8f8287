/*
 * Wraps a single confirmed flag as a Parcelable, storing it as one int that Creator reads back.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class WipeState(
    var  confirmed : Boolean
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // True is written as 1 and false as 0, and createFromParcel maps any non-zero int back to
        // true. Any added field needs a matching read in the same order.
        writeInt(if (confirmed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WipeState> = Creator()
    }

    class Creator : Parcelable.Creator<WipeState> {
        override fun createFromParcel(parcel: Parcel): WipeState {
            return WipeState(
                confirmed = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WipeState?> {
            return arrayOfNulls(size)
        }
    }
}
