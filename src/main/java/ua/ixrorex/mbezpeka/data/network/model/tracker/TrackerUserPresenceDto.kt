package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerUserPresenceDto(
    @SerializedName("userId") @Expose var userId: Int,
    @SerializedName("lastSeenAt") @Expose var lastSeenAt: String? = null,
    @SerializedName("presence") @Expose var presence: String? = null,
)
