package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupInviteDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("groupId") @Expose var groupId: Int,
    @SerializedName("inviteCode") @Expose var inviteCode: String?,
    @SerializedName("role") @Expose var role: String?,
    @SerializedName("createdAt") @Expose var createdAt: String?,
    @SerializedName("usedAt") @Expose var usedAt: String?,
    @SerializedName("ownerId") @Expose var ownerId: Int,
    @SerializedName("userId") @Expose var userId: Int?,
    @SerializedName("trackerUserId") @Expose var trackerUserId: Int?,
)
