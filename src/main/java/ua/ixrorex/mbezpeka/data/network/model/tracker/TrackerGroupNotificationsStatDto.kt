package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupNotificationsStatDto(
    @SerializedName("totalCount") @Expose var totalCount: Int,
    @SerializedName("unreadCount") @Expose var unreadCount: Int,
)
