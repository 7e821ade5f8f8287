package ua.ixrorex.mbezpeka.data

import android.app.Application
import ua.ixrorex.mbezpeka.data.mapper.AirQualityMapper
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.domain.AirQualityRepository
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class AirQualityRepositoryImpl(private val application: Application) : AirQualityRepository {

    private val apiService: ApiService = ApiFactory.apiService

    /**
     * refresh asks the server to measure anew rather than answer its last reading.
     */
    override suspend fun getAirQuality(uuid: String, id: Int, refresh: Boolean): BaseResponse<AirQuality, BaseErrorResponse> =
        application.callApi({ apiService.getAirQuality(uuid, id, if (refresh) 1 else 0) }) {
            AirQualityMapper.mapAirQualityDtoToEntity(it)
        }

    override suspend fun getAirQualityAIQList(
        uuid: String,
        lat: String,
        lng: String,
        radius: String
    ): BaseResponse<List<AirQualityAIQ>, BaseErrorResponse> =
        application.callApi({ apiService.getAirQualityAQI(uuid, lat, lng, radius) }) {
            AirQualityMapper.mapAirQualityAIQListDtoToEntityList(it)
        }
}
