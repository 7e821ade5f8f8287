/*
 * Joins a role request to its group, the requesting user's profile and that user's presence, each
 * found by a separate Room relation lookup on the request's ids.
 */
package ua.ixrorex.mbezpeka.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.ixrorex.mbezpeka.data.database.entity.TrackerGroupDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserPresenceDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserProfileDbModel
import ua.ixrorex.mbezpeka.data.database.entity.UserRoleRequestDbModel

/**
 * The request table's cascading foreign keys require matching group and profile rows, while
 * presence is matched only on user_id, with no constraint behind it.
 */
data class GroupUserWithRoleRequestDbModel(
    @Embedded val roleRequest: UserRoleRequestDbModel,
    @Relation(
        parentColumn = "group_id",
        entityColumn = "id"
    )
    val groupItem: TrackerGroupDbModel,
    @Relation(
        parentColumn = "user_id",
        entityColumn = "id"
    )
    val userItem: TrackerUserProfileDbModel,
    @Relation(
        parentColumn = "user_id",
        entityColumn = "user_id",
    )
    val presence: TrackerUserPresenceDbModel
)
