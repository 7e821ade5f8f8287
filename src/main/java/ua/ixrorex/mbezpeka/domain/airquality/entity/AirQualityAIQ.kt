package ua.ixrorex.mbezpeka.domain.airquality.entity

/**
 * A station on the map with its air quality index.
 */
data class AirQualityAIQ(
    val id: Int,
    val aqi: Int,
    val updatedAt: String,
    val takenAt: String,
    val lat: Double,
    val lng: Double,
)
