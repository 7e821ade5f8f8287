/*
 * Turns air quality DTOs, both a list of index readings and a single detailed reading, into domain
 * entities. Missing ids and coordinates are replaced with fixed defaults.
 */
package ua.ixrorex.mbezpeka.data.mapper

import ua.ixrorex.mbezpeka.data.network.model.airquality.AirQualityAIQDto
import ua.ixrorex.mbezpeka.data.network.model.airquality.AirQualityDto
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ

/**
 * Declared as an object, so it is called without creating an instance.
 */
object AirQualityMapper {

    fun mapAirQualityAIQListDtoToEntityList(dbModel: List<AirQualityAIQDto>): List<AirQualityAIQ> =
        dbModel.map { dto -> mapAirQualityAIQDtoToEntity(dto) }

    /**
     * A missing id becomes -1, a missing aqi becomes 0 and missing coordinates become 0.0. The
     * timestamps pass through toString(), so the entity always gets text.
     */
    private fun mapAirQualityAIQDtoToEntity(dto: AirQualityAIQDto): AirQualityAIQ =
        with(dto) {
            AirQualityAIQ(
                id = this.id ?: -1,
                aqi = this.aqi ?: 0,
                updatedAt = this.updatedAt.toString(),
                takenAt = this.takenAt.toString(),
                lat = this.lat ?: 0.0,
                lng = this.lng ?: 0.0
            )
        }

    /**
     * Only the id (-1) and the coordinates (0.0) get defaults here. Unlike the list mapping, aqi,
     * the timestamps and the measurements are passed through unchanged.
     */
    fun mapAirQualityDtoToEntity(dto: AirQualityDto): AirQuality =
        AirQuality(
            id = dto.id ?: -1,
            aqi = dto.aqi,
            lat = dto.lat ?: 0.0,
            lng = dto.lng ?: 0.0,
            updatedAt = dto.updatedAt,
            takenAt = dto.takenAt,
            pm25 = dto.pm25,
            pm10 = dto.pm10,
            ozone = dto.ozone,
            temperature = dto.temperature,
            humidity = dto.humidity,
            pressure = dto.pressure,
            wind = dto.wind
        )
}
