/*
 * Gathers one group member for display: the role row, its group, the user profile, every stored
 * location for that user and the user's presence.
 */
package ua.ixrorex.mbezpeka.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.ixrorex.mbezpeka.data.database.entity.TrackerGroupDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserLocationDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserPresenceDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserProfileDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRoleDbModel

/**
 * locations matches on user_id alone, not group_id, so it holds the user's location rows for all
 * groups and repeats in every result for that user; it is empty when none exist.
 */
data class  UsersWithLocationDbModel(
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
    val locations: List<TrackerUserLocationDbModel>,
    @Relation(
        parentColumn = "user_id",
        entityColumn = "user_id",
    )
    val presence: TrackerUserPresenceDbModel
)
