package ua.ixrorex.mbezpeka.domain.services.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One stored motion event as sent in the tracker/motions batch.
 */
data class MotionBody(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("createdAt") @Expose var createdAt: String,
    @SerializedName("motion") @Expose var motion: String,
    @SerializedName("eventType") @Expose var eventType: String,
    @SerializedName("eventConfidence") @Expose var eventConfidence: Int,
)
