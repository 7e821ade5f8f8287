/*
 * Defines subscription states, each paired with its lowercase status string. fromString turns
 * those strings into constants, while writeToParcel and Creator pass the constant name through a
 * Parcel.
 */
package ua.ixrorex.mbezpeka.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ESubscriptionStatus(val status: String) : Parcelable {
    ACTIVE("active"),
    TRIAL("trial"),
    DEACTIVATED("deactivated"),
    HOLD("hold"),
    SYNC("sync");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ESubscriptionStatus> = Creator()

        private val mapByStatus: Map<String, ESubscriptionStatus> =
            ESubscriptionStatus.values().associateBy(ESubscriptionStatus::status)

        fun fromString(status: String?): ESubscriptionStatus {
            // Unmatched or null input maps to SYNC, not to a "none" value as in the other enums,
            // so fromString("paused") returns SYNC.
            return this.mapByStatus[status] ?: SYNC
        }
    }

    class Creator : Parcelable.Creator<ESubscriptionStatus> {
        override fun createFromParcel(parcel: Parcel): ESubscriptionStatus {
            // readString must return a non-null name here, because !! throws otherwise.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ESubscriptionStatus?> {
            return arrayOfNulls(size)
        }
    }
}
