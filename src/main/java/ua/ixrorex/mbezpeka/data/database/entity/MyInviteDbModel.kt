package ua.ixrorex.mbezpeka.data.database.entity

/**
 * inviteCode alone drives equals and hashCode; mutating it breaks hash-set lookups.
 */
data class MyInviteDbModel(
    var inviteCode: String
)
