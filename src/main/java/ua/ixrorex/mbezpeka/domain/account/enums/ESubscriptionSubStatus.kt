/*
 * Refines a subscription status with detail states such as waiting for trial activation and timed
 * deactivation, each tied to a status string. fromString parses those strings, and parcelling uses
 * the constant name through writeToParcel and Creator.
 */
package ua.ixrorex.mbezpeka.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class ESubscriptionSubStatus(val status: String) : Parcelable {
    NONE("none"),
    LIMITED("limited"),
    LIMITED_AFTER_TRIAL("limited_after_trial"),
    WAIT_TRIAL_ACTIVATION("wait_trial_activation"),
    WAIT_CHANGE("wait_change"),
    /**
     * The string differs from the name: DEACTIVE_1_DAY pairs with "deactive_1day" and
     * DEACTIVE_30_DAYS with "deactive_30days".
     */
    DEACTIVE_1_DAY("deactive_1day"),
    DEACTIVE_30_DAYS("deactive_30days");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ESubscriptionSubStatus> = Creator()

        private val mapByStatus: Map<String, ESubscriptionSubStatus> =
            ESubscriptionSubStatus.values().associateBy(ESubscriptionSubStatus::status)

        fun fromString(status: String?): ESubscriptionSubStatus {
            // So fromString("deactive_1day") returns DEACTIVE_1_DAY, while "deactive_1_day" or
            // null returns NONE.
            return this.mapByStatus[status] ?: NONE
        }
    }

    class Creator : Parcelable.Creator<ESubscriptionSubStatus> {
        override fun createFromParcel(parcel: Parcel): ESubscriptionSubStatus {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ESubscriptionSubStatus?> {
            return arrayOfNulls(size)
        }
    }
}
