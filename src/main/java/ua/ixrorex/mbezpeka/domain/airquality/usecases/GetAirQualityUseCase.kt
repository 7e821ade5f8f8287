package ua.ixrorex.mbezpeka.domain.airquality.usecases

import ua.ixrorex.mbezpeka.domain.AirQualityRepository
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetAirQualityUseCase(private val repository: AirQualityRepository) {
    suspend operator fun invoke(uuid: String, id: Int, isReload: Boolean = false): BaseResponse<AirQuality, BaseErrorResponse> {
        return repository.getAirQuality(uuid, id, isReload)
    }
}
