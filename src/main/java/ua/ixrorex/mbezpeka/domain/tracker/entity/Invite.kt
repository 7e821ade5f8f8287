package ua.ixrorex.mbezpeka.domain.tracker.entity

import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

/**
 * An invite to a group as the server created it.
 */
data class Invite(
    val id: Int,
    val groupId: Int,
    val inviteCode: String?,
    val role: ERole,
    val createdAt: String?,
    val usedAt: String?,
    val ownerId: Int,
    val userId: Int?,
    val trackerUserId: Int?,
)
