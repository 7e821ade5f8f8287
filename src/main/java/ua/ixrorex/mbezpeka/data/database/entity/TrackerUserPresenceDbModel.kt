/*
 * Room entity that stores the presence status and last-seen time of tracker users, keyed by
 * profile id.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "tracker_users_presences",
    foreignKeys = [ForeignKey(
        entity = TrackerUserProfileDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Because user_id is the primary key, each user has at most one presence row, and it is deleted
 * along with its profile.
 */
data class TrackerUserPresenceDbModel(
    @PrimaryKey @ColumnInfo(name = "user_id") var userId: Int,
    @ColumnInfo(name = "last_seen_at")
    var lastSeenAt: String?,
    var presence: String?,
)
