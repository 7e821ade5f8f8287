package ua.ixrorex.mbezpeka.domain.airquality.usecases

import ua.ixrorex.mbezpeka.domain.AirQualityRepository
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetAirQualityAIQListUseCase(private val repository: AirQualityRepository) {
    suspend operator fun invoke(uuid: String, lat: String, lng: String, radius: String): BaseResponse<List<AirQualityAIQ>, BaseErrorResponse> {
        return repository.getAirQualityAIQList(uuid, lat, lng, radius)
    }
}
