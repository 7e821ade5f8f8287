/*
 * Holds a user account's profile, subscription status and family tracker bell counts, and flattens
 * it into an Android Parcel. writeToParcel writes each property in declaration order, and the
 * private constructor, reached through CREATOR, reads them back in that same sequence. Adding or
 * reordering a property therefore means changing both sides together.
 */
package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcel
import android.os.Parcelable
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionSubStatus

data class UserAccount(
    val id: Int = 0,
    val userId: Int,
    val msisdn: String?,
    val subscriptionId: Int?,
    val isFreemium: Boolean = false,
    val isAllowTrial: Boolean = false,
    var additionalPhone: String?,
    var firstName: String?,
    var lastName: String?,
    var eSticker: String?,
    var status: ESubscriptionStatus,
    var subStatus: ESubscriptionSubStatus,
    var familyTrackerBells: Int,
    var familyTrackerBellsRemains: Int,
    val deviceId: String?,
    val avatar: String,
    var uuid: String,
    var auth: Boolean = false,
    var color: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserAccount> {
        override fun createFromParcel(parcel: Parcel) = UserAccount(parcel)

        override fun newArray(size: Int): Array<UserAccount?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(userId)
        parcel.writeString(msisdn)
        // Presence flag followed by the value when set
        if (subscriptionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionId)
        }
        // Booleans go out as 1 or 0; the constructor treats any nonzero int as true.
        parcel.writeInt(if (isFreemium) 1 else 0)
        parcel.writeInt(if (isAllowTrial) 1 else 0)
        parcel.writeString(additionalPhone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(eSticker)
        // Each enum writes its own data here and is read back by its CREATOR at the same position,
        // so its format cannot change on one side only.
        status.writeToParcel(parcel, flags)
        subStatus.writeToParcel(parcel, flags)
        parcel.writeInt(familyTrackerBells)
        parcel.writeInt(familyTrackerBellsRemains)
        parcel.writeString(deviceId)
        parcel.writeString(avatar)
        parcel.writeString(uuid)
        parcel.writeInt(if (auth) 1 else 0)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: subscriptionId 42 is stored as 1 then 42 and restored as 42, while null is stored
     * as a single 0, so the second int is read only when the flag is nonzero. avatar and uuid use
     * !!, so a null string at either of those slots throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ESubscriptionStatus.CREATOR.createFromParcel(parcel),
        ESubscriptionSubStatus.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
    )
}
