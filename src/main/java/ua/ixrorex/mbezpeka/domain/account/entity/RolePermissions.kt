package ua.ixrorex.mbezpeka.domain.account.entity

import ua.ixrorex.mbezpeka.domain.account.enums.ERolePermission
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

/**
 * What a group role may do.
 */
data class RolePermissions(
    val role: ERole,
    val isAllowInvite: ERolePermission,
    val isAllowLeaveGroup: ERolePermission,
    val isAllowDeleteGroup: ERolePermission,
    val isAllowDeleteUser: ERolePermission,
    val isAllowManagePermissions: ERolePermission,
    val isAllowCreatePlace: ERolePermission,
    val isAllowViewPlace: ERolePermission,
    val isAllowEditOwnPlace: ERolePermission,
    val isAllowDeleteOwnPlace: ERolePermission,
    val isAllowEditAllPlaces: ERolePermission,
    val isAllowDeleteAllPlaces: ERolePermission,
    val isAllowViewNotifications: ERolePermission,
    val isAllowDeleteNotifications: ERolePermission,
    val isAllowManageNotifications: ERolePermission,
)
