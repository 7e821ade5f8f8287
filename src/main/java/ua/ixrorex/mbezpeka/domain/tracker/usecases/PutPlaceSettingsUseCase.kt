package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings

class PutPlaceSettingsUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, groupId: Int, placeId: Int, settings: List<PlaceSettings>): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.putPlaceSettings(uuid, groupId, placeId, settings)
    }
}
