package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * groupId alone is the primary key, so the table holds at most one request per group.
 */
@Entity(tableName = "group_user_require_role")
data class UserRoleRequestDbModel(
    @PrimaryKey
    var groupId: Int,
    var userId: Int,
    var role: String?
)
