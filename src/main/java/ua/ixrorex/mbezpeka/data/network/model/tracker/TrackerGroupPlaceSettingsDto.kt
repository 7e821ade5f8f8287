package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Whether a member is alerted when someone enters or leaves a place; sent and received alike.
 */
data class TrackerGroupPlaceSettingsDto(
    @SerializedName("userId") @Expose var userId: Int,
    @SerializedName("trackEnter") @Expose var trackEnter: Boolean,
    @SerializedName("trackLeave") @Expose var trackLeave: Boolean,
)
