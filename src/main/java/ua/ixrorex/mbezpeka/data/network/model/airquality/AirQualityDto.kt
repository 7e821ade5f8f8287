package ua.ixrorex.mbezpeka.data.network.model.airquality

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One station's readings; readings the station does not measure are absent and stay null.
 */
data class AirQualityDto(
    @Expose @SerializedName("id") var id: Int? = null,
    @Expose @SerializedName("aqi") var aqi: Int? = null,
    @Expose @SerializedName("lat") var lat: Double? = null,
    @Expose @SerializedName("lng") var lng: Double? = null,
    @Expose @SerializedName("updatedAt") var updatedAt: String? = null,
    @Expose @SerializedName("takenAt") var takenAt: String? = null,
    @Expose @SerializedName("pm25") var pm25: Int? = null,
    @Expose @SerializedName("pm10") var pm10: Int? = null,
    @Expose @SerializedName("ozone") var ozone: Int? = null,
    @Expose @SerializedName("temperature") var temperature: Double? = null,
    @Expose @SerializedName("humidity") var humidity: Int? = null,
    @Expose @SerializedName("pressure") var pressure: Int? = null,
    @Expose @SerializedName("wind") var wind: Double? = null,
)
