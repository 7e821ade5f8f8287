package ua.ixrorex.mbezpeka.domain.services.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One stored location as sent in the tracker/locations batch.
 */
data class LocationBody(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("lat") @Expose var lat: Double,
    @SerializedName("lng") @Expose var lng: Double,
    @SerializedName("accuracy") @Expose var accuracy: Int,
    @SerializedName("createdAt") @Expose var createdAt: String,
    @SerializedName("takenAt") @Expose var takenAt: String,
    @SerializedName("additionalInfo") @Expose var additionalInfo: String,
    @SerializedName("speed") @Expose var speed: Int,
    @SerializedName("altitude") @Expose var altitude: Int,
    @SerializedName("direction") @Expose var direction: Int,
)
