/*
 * Declares air-quality lookups: one keyed by uuid and an Int id, and one listing AirQualityAIQ
 * results for coordinates and a radius passed as strings.
 */
package ua.ixrorex.mbezpeka.domain

import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

interface AirQualityRepository {
    suspend fun getAirQuality(
        uuid: String,
        id: Int,
        refresh: Boolean = false
    ): BaseResponse<AirQuality, BaseErrorResponse>

    suspend fun getAirQualityAIQList(
        uuid: String,
        lat: String,
        lng: String,
        radius: String
    ): BaseResponse<out List<AirQualityAIQ>, BaseErrorResponse>
}
