package ua.ixrorex.mbezpeka.domain.account.entity

/**
 * An invite code this device received and has not used yet.
 */
data class MyInvite(
    val inviteCode: String
)
