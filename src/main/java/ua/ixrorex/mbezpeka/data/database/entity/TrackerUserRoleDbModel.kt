package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * One role row per user per group; deleting the group deletes its rows.
 */
@Entity(
    tableName = "tracker_users_roles",
    primaryKeys = ["group_id", "user_id"],
    foreignKeys = [ForeignKey(
        entity = TrackerGroupDbModel::class, parentColumns = ["id"], childColumns = ["group_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class TrackerUserRoleDbModel(
    @ColumnInfo(name = "group_id")
    var groupId: Int,
    @ColumnInfo(name = "user_id")
    var userId: Int,
    @ColumnInfo(name = "is_own")
    var isOwn: Boolean,
    var role: String?,
    @ColumnInfo(name = "joined_at")
    var joinedAt: String?,
)
