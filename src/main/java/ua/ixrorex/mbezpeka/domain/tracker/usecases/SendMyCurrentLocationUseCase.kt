package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation

class SendMyCurrentLocationUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(location: UserLocation): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.sendMyCurrentLocation(location)
    }
}
