/*
 * Loads a group together with its members and its role rows, both drawn from the role table and
 * keyed by the group's id.
 */
package ua.ixrorex.mbezpeka.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import ua.ixrorex.mbezpeka.data.database.entity.TrackerGroupDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserProfileDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRoleDbModel

/**
 * users reaches profiles through role rows as a junction, group_id to user_id, whereas roles
 * returns those same rows, so callers can pair them by user id.
 */
data class GroupWithUsersDbModel(
    @Embedded val group: TrackerGroupDbModel,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(
            value = TrackerUserRoleDbModel::class,
            parentColumn = "group_id",
            entityColumn = "user_id"
        )
    )
    val users: List<TrackerUserProfileDbModel>,
    @Relation(
        parentColumn = "id",
        entityColumn = "group_id"
    )
    val roles: List<TrackerUserRoleDbModel>
)
