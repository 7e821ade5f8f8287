package ua.ixrorex.mbezpeka.data.network.model.airquality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AirQualityAIQDto(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("aqi") var aqi: Int? = null,
    @Expose @SerializedName("updatedAt") var updatedAt: String? = null,
    @Expose @SerializedName("takenAt") var takenAt: String? = null,
    @Expose @SerializedName("lat") var lat: Double? = null,
    @Expose @SerializedName("lng") var lng: Double? = null,
)
