package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "wl_tracker_user_profile_table"
)
/**
 * Keyed by the caller-supplied id, so each profile id maps to at most one row.
 */
data class TrackerUserProfileDbModel(
    @PrimaryKey var id: Int,
    var firstName: String?,
    var lastName: String?,
    var msisdn: String?,
    var additionalPhone: String?,
    var email: String?,
    var avatar: String?,
    var avatarHash: String?,
    var battery: Int,
    var hasGps: Boolean,
    var hasMotionTypes: Boolean,
    var color: String?,
)
