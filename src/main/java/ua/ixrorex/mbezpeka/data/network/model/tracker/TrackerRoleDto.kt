/*
 * Pairs a tracker role name with its permissions, read as a nested TrackerRolePermissionsDto
 * object.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerRoleDto(
    @SerializedName("role") @Expose var role: String,
    @SerializedName("permissions") @Expose var permissions: TrackerRolePermissionsDto,
)
