/*
 * Maps presence strings to constants and carries them through a Parcel. Unmatched or null strings
 * become UNKNOWN, and parceling round-trips by constant name.
 */
package ua.ixrorex.mbezpeka.domain.tracker.enums

import android.os.Parcel
import android.os.Parcelable

enum class EPresence(val presence: String) : Parcelable {

    ONLINE("online"),
    OFFLINE("offline"),
    RECENTLY("recently"),
    UNKNOWN("unknown");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        /**
         * Built once with the companion. Lookup is exact, so "Online" maps to UNKNOWN while
         * "online" maps to ONLINE.
         */
        private val mapByPresence: Map<String, EPresence> =
                EPresence.values().associateBy { it.presence }

        fun fromString(presence: String?): EPresence = mapByPresence[presence] ?: UNKNOWN

        @JvmField
        val CREATOR: Parcelable.Creator<EPresence> = Creator()
    }

    class Creator : Parcelable.Creator<EPresence> {
        override fun createFromParcel(parcel: Parcel): EPresence = EPresence.valueOf(parcel.readString()!!)

        override fun newArray(i: Int): Array<EPresence?> = arrayOfNulls(i)
    }
}
