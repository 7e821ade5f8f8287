/*
 * Pairs a user id with a role given as a string.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

data class UserRole(
    val userId: Int,
    val role: String
)
