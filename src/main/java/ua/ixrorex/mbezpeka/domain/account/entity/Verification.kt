/*
 * Carries a verification record, a uuid plus two flags, so it can be passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must stay in lockstep:
 * fields are written and read in the same order, uuid, then isForceSubscription, then
 * isAllowTrial.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable

data class Verification(
    var uuid : String,
    var isForceSubscription : Boolean,
    var isAllowTrial : Boolean
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        dest.writeInt(if (isForceSubscription) 1 else 0)
        dest.writeInt(if (isAllowTrial) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Verification> = Creator()
    }

    class Creator : Parcelable.Creator<Verification> {
        override fun createFromParcel(parcel: Parcel): Verification {
            return Verification(
                uuid = parcel.readString()!!,
                isForceSubscription = parcel.readInt() != 0,
                isAllowTrial = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Verification?> {
            return arrayOfNulls(size)
        }
    }
}
