/*
 * Lists the SMS and CALL methods, each with a lowercase string value. fromString parses those
 * values, while parcelling uses the constant name.
 */
package ua.ixrorex.mbezpeka.domain.account.enums

import android.os.Parcel
import android.os.Parcelable

enum class EMethod(val value: String) : Parcelable {
    SMS("sms"),
    CALL("call");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The constant name, such as "SMS", is written rather than value because Creator restores
        // it through valueOf, which looks up names.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EMethod> = Creator()

        private val mapByValue: Map<String, EMethod> =
            EMethod.values().associateBy(EMethod::value)

        fun fromString(value: String?): EMethod {
            // Unknown or null strings fall back to SMS, so fromString("voice") returns SMS.
            return this.mapByValue[value] ?: SMS
        }
    }

    class Creator : Parcelable.Creator<EMethod> {
        override fun createFromParcel(parcel: Parcel): EMethod {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EMethod?> {
            return arrayOfNulls(size)
        }
    }
}
