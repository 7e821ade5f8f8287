/*
 * Expands one user role row into the group and user profile it names plus that user's presence,
 * giving one result per role row, so a user in two groups appears twice.
 */
package ua.ixrorex.mbezpeka.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.ixrorex.mbezpeka.data.database.entity.TrackerGroupDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserPresenceDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserProfileDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRoleDbModel

/**
 * group matches the role's group_id to the group id, while user and presence both key off the
 * role's user_id, matched against different columns.
 */
data class GroupUsersWithRoleDbModel(
    @Embedded val role: TrackerUserRoleDbModel,
    @Relation(
        parentColumn = "group_id",
        entityColumn = "id"
    )
    val group: TrackerGroupDbModel,
    @Relation(
        parentColumn = "user_id",
        entityColumn = "id"
    )
    val user: TrackerUserProfileDbModel,
    @Relation(
        parentColumn = "user_id",
        entityColumn = "user_id",
    )
    val presence: TrackerUserPresenceDbModel
)
