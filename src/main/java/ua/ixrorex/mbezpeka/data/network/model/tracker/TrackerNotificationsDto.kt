/*
 * Wraps a batch of tracker notifications: data carries the entries, while totalCount, unreadCount
 * and moreAvailable report counts and paging as the JSON gives them.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerNotificationsDto(
    @SerializedName("totalCount") @Expose var totalCount: Int,
    @SerializedName("unreadCount") @Expose var unreadCount: Int,
    @SerializedName("moreAvailable") @Expose var moreAvailable: Boolean,
    @SerializedName("data") @Expose var data: List<TrackerNotificationDto>,
)
