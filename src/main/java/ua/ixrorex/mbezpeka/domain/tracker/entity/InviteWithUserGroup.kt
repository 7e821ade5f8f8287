package ua.ixrorex.mbezpeka.domain.tracker.entity

/**
 * A received invite with the names shown before joining: who invites and to which group.
 */
data class InviteWithUserGroup(
    val inviteCode: String?,
    val ownerName: String?,
    val groupName: String?,
)
