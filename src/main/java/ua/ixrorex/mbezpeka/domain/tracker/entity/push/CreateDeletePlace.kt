/*
 * Carries a group, a place within it and one user's details (name, avatar, battery, GPS, color),
 * flattened to and from an Android Parcel. Nullable strings pass straight through writeString and
 * readString. Nullable Double and Boolean values instead get a leading int marker: 1 when a value
 * follows, 0 when absent. createFromParcel reads each field in the same order writeToParcel writes
 * them. Reordering or dropping one read or write shifts every later field.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity.push

import android.os.Parcel
import android.os.Parcelable

data class CreateDeletePlace(
    val groupId: Int,
    val groupName: String?,
    val placeId: Int,
    val placeName: String?,
    val lat: Double?,
    val lng: Double?,
    val isDangerous: Boolean?,
    val icon: String?,
    val address: String?,
    val userId: Int,
    val firstName: String?,
    val lastName: String?,
    val avatar: String?,
    val avatarHash: String?,
    val battery: Int,
    val hasGps: Boolean,
    val color: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CreateDeletePlace> {

        override fun createFromParcel(p: Parcel): CreateDeletePlace {
            return CreateDeletePlace(
                groupId = p.readInt(),
                groupName = p.readString(),
                placeId = p.readInt(),
                placeName = p.readString(),
                lat = if (p.readInt() != 0) {
                    p.readDouble()
                } else {
                    null
                },
                lng = if (p.readInt() != 0) {
                    p.readDouble()
                } else {
                    null
                },
                isDangerous = if (p.readInt() != 0) {
                    p.readInt() != 0
                } else {
                    null
                },
                icon = p.readString(),
                address = p.readString(),
                userId = p.readInt(),
                firstName = p.readString(),
                lastName = p.readString(),
                avatar = p.readString(),
                avatarHash = p.readString(),
                battery = p.readInt(),
                hasGps = p.readInt() != 0,
                color = p.readString()
            )
        }

        override fun newArray(size: Int): Array<CreateDeletePlace?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        with(p) {
            writeInt(groupId)
            writeString(groupName)
            writeInt(placeId)
            writeString(placeName)
            // Each marker written here must match a read in createFromParcel. Writing a double
            // without its marker would misalign all following fields.
            if (lat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(lat)
            }
            if (lng == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(lng)
            }
            if (isDangerous == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDangerous) 1 else 0)
            }
            writeString(icon)
            writeString(address)
            writeInt(userId)
            writeString(firstName)
            writeString(lastName)
            writeString(avatar)
            writeString(avatarHash)
            writeInt(battery)
            // Stored as 1 or 0; reading treats any nonzero int as true.
            writeInt(if (hasGps) 1 else 0)
            writeString(color)
        }
    }


}
