/*
 * Holds one tracker notification parsed from JSON. eventData stays a raw JsonElement, so the code
 * that reads it parses it. eventType, eventData and createdAt may be null.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerNotificationDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("groupId") @Expose var groupId: Int,
    @SerializedName("eventType") @Expose var eventType: String?,
    @SerializedName("eventData") @Expose var eventData: JsonElement?,
    @SerializedName("createdAt") @Expose var createdAt: String?,
    @SerializedName("isSeen") @Expose var isSeen: Boolean,
)
