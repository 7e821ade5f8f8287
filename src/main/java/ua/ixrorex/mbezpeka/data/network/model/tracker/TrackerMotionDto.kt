/*
 * Holds one tracker motion record parsed from JSON, with each field bound to its serialized key.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * When their keys are missing, Gson leaves the non-null Int fields id and probability at 0.
 */
data class TrackerMotionDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("startAt") @Expose var startAt: String? = null,
    @SerializedName("motionType") @Expose var motionType: String? = null,
    @SerializedName("probability") @Expose var probability: Int,
)
