/*
 * Bundles a Group, a User and an ERole into one value.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

data class UserRoleRequest(
    val group: Group,
    val user: User,
    val role: ERole
)
