package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "wl_tracker_user_presence_table"
)
/**
 * Keyed by userId, so each user keeps at most one presence row.
 */
data class TrackerUserPresenceDbModel(
    @PrimaryKey var userId: Int,
    var lastSeenAt: String?,
    var presence: String?,
)
