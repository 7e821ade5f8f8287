package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The key is the pair (groupId, userId), so the table holds at most one request per user per group.
 */
@Entity(
    tableName = "users_role_requests",
    primaryKeys = ["group_id", "user_id"],
    foreignKeys = [
        ForeignKey(
            entity = TrackerGroupDbModel::class, parentColumns = ["id"], childColumns = ["group_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = TrackerUserProfileDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
            onDelete = ForeignKey.CASCADE
        )]
)
data class UserRoleRequestDbModel(
    @ColumnInfo(name = "group_id")
    var groupId: Int,
    @ColumnInfo(name = "user_id")
    var userId: Int,
    var role: String?
)
