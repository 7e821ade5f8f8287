package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each permission of a role as the server's string ("none", "allowed", "admin_required").
 */
data class TrackerRolePermissionsDto(
    @SerializedName("isAllowInvite") @Expose var isAllowInvite: String?,
    @SerializedName("isAllowLeaveGroup") @Expose var isAllowLeaveGroup: String?,
    @SerializedName("isAllowDeleteGroup") @Expose var isAllowDeleteGroup: String?,
    @SerializedName("isAllowDeleteUser") @Expose var isAllowDeleteUser: String?,
    @SerializedName("isAllowManagePermissions") @Expose var isAllowManagePermissions: String?,
    @SerializedName("isAllowCreatePlace") @Expose var isAllowCreatePlace: String?,
    @SerializedName("isAllowViewPlace") @Expose var isAllowViewPlace: String?,
    @SerializedName("isAllowEditOwnPlace") @Expose var isAllowEditOwnPlace: String?,
    @SerializedName("isAllowDeleteOwnPlace") @Expose var isAllowDeleteOwnPlace: String?,
    @SerializedName("isAllowEditAllPlaces") @Expose var isAllowEditAllPlaces: String?,
    @SerializedName("isAllowDeleteAllPlaces") @Expose var isAllowDeleteAllPlaces: String?,
    @SerializedName("isAllowViewNotifications") @Expose var isAllowViewNotifications: String?,
    @SerializedName("isAllowDeleteNotifications") @Expose var isAllowDeleteNotifications: String?,
    @SerializedName("isAllowManageNotifications") @Expose var isAllowManageNotifications: String?,
)
