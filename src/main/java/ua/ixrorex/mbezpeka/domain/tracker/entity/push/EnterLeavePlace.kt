/*
 * Holds a group, a place with optional coordinates, and a user's profile fields, and turns them
 * into an Android Parcel and back. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. Adding, removing or reordering a
 * field means changing both sides together. The companion's CREATOR is the static hook the Android
 * runtime uses to rebuild instances.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class EnterLeavePlace (
    val groupId : Int,
    val groupName : String?,
    val placeId : Int,
    val placeName : String?,
    val lat: Double?,
    val lng: Double?,
    val isDangerous : Boolean,
    val icon : String?,
    val address : String?,
    val userId : Int,
    val firstName : String?,
    val lastName : String?,
    val avatar : String?,
    val color : String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(groupId)
        dest.writeString(groupName)
        dest.writeInt(placeId)
        dest.writeString(placeName)
        // A nullable Double has no direct Parcel form, so a 0/1 presence int comes before the
        // value. A null lat writes only the 0; a present one writes 1 and then the double.
        if (lat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lat)
        }
        if (lng == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(lng)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isDangerous) 1 else 0)
        dest.writeString(icon)
        dest.writeString(address)
        dest.writeInt(userId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(avatar)
        dest.writeString(color)
    }

    class Creator : Parcelable.Creator<EnterLeavePlace> {
        override fun createFromParcel(source: Parcel): EnterLeavePlace {
            val groupId = source.readInt()
            val groupName: String? = source.readString()
            val placeId = source.readInt()
            val placeName: String? = source.readString()
            // These reads must mirror writeToParcel. A flag of 0 means no double follows, and
            // reading one anyway would shift every later field.
            val lat: Double? = if (source.readInt() == 0) null else source.readDouble()
            val lng: Double? = if (source.readInt() == 0) null else source.readDouble()
            // Any nonzero int counts as true, so the 1 written for a dangerous place comes back as
            // true.
            val isDangerous = source.readInt() != 0
            val icon: String? = source.readString()
            val address: String? = source.readString()
            val userId = source.readInt()
            val firstName: String? = source.readString()
            val lastName: String? = source.readString()
            val avatar: String? = source.readString()
            val color: String? = source.readString()
            return EnterLeavePlace(
                groupId = groupId,
                groupName = groupName,
                placeId = placeId,
                placeName = placeName,
                lat = lat,
                lng = lng,
                isDangerous = isDangerous,
                icon = icon,
                address = address,
                userId = userId,
                firstName = firstName,
                lastName = lastName,
                avatar = avatar,
                color = color
            )
        }

        /**
         * Only allocates the array; every slot starts as null.
         */
        override fun newArray(size: Int): Array<EnterLeavePlace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterLeavePlace> = Creator()
    }
}
