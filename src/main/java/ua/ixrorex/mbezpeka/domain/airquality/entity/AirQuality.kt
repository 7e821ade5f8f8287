package ua.ixrorex.mbezpeka.domain.airquality.entity

/**
 * One station's readings; a reading the station does not measure is null.
 */
data class AirQuality(
    val id: Int,
    val aqi: Int?,
    val lat: Double,
    val lng: Double,
    val updatedAt: String?,
    val takenAt: String?,
    val pm25: Int?,
    val pm10: Int?,
    val ozone: Int?,
    val temperature: Double?,
    val humidity: Int?,
    val pressure: Int?,
    val wind: Double?,
)
