package ua.ixrorex.mbezpeka.domain.services.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A member's request for a role in a group, as a push payload carries it.
 */
data class RoleRequest(
    @SerializedName("groupId") @Expose var groupId: Int,
    @SerializedName("userId") @Expose var userId: Int,
    @SerializedName("role") @Expose var role: String?,
)
