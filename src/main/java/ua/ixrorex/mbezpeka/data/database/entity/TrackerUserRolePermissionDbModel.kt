package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The permissions of one role, each kept as the server's string.
 */
@Entity(tableName = "tracker_users_role_permissions")
data class TrackerUserRolePermissionDbModel(
    @PrimaryKey
    var role: String,
    @ColumnInfo(name = "is_allow_invite") var isAllowInvite: String?,
    @ColumnInfo(name = "is_allow_leave_group") var isAllowLeaveGroup: String?,
    @ColumnInfo(name = "is_allow_delete_group") var isAllowDeleteGroup: String?,
    @ColumnInfo(name = "is_allow_delete_user") var isAllowDeleteUser: String?,
    @ColumnInfo(name = "is_allow_manage_permissions") var isAllowManagePermissions: String?,
    @ColumnInfo(name = "is_allow_create_place") var isAllowCreatePlace: String?,
    @ColumnInfo(name = "is_allow_view_place") var isAllowViewPlace: String?,
    @ColumnInfo(name = "is_allow_edit_own_place") var isAllowEditOwnPlace: String?,
    @ColumnInfo(name = "is_allow_delete_own_place") var isAllowDeleteOwnPlace: String?,
    @ColumnInfo(name = "is_allow_edit_all_places") var isAllowEditAllPlaces: String?,
    @ColumnInfo(name = "is_allow_delete_all_places") var isAllowDeleteAllPlaces: String?,
    @ColumnInfo(name = "is_allow_view_notifications") var isAllowViewNotifications: String?,
    @ColumnInfo(name = "is_allow_delete_notifications") var isAllowDeleteNotifications: String?,
    @ColumnInfo(name = "is_allow_manage_notifications") var isAllowManageNotifications: String?,
)
