package ua.ixrorex.mbezpeka.domain.alert.usecases

import ua.ixrorex.mbezpeka.domain.AlertRepository
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class LoadAirAlertListUseCase(private val repository: AlertRepository) {
    suspend operator fun invoke(): BaseResponse<List<AirAlert>, BaseErrorResponse> {
        return repository.loadAirAlertList()
    }
}
