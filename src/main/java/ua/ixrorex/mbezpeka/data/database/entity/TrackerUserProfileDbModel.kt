/*
 * Room entity for tracker user profiles, whose id is the parent key that the location and presence
 * tables reference and cascade from on delete.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "tracker_users_profiles"
)
data class TrackerUserProfileDbModel(
    @PrimaryKey var id: Int,
    @ColumnInfo(name = "first_name")
    var firstName: String?,
    @ColumnInfo(name = "last_name")
    var lastName: String?,
    var msisdn: String?,
    @ColumnInfo(name = "additional_phone")
    var additionalPhone: String?,
    @ColumnInfo(collate = ColumnInfo.NOCASE)
    var email: String?,
    var avatar: String?,
    @ColumnInfo(name = "avatar_hash")
    var avatarHash: String?,
    var battery: Int,
    @ColumnInfo(name = "has_gps")
    var hasGps: Boolean,
    @ColumnInfo(name = "has_motion_types")
    var hasMotionTypes: Boolean,
    var color: String?,
)
