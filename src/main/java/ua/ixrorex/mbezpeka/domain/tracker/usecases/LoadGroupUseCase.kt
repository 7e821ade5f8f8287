package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class LoadGroupUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.loadGroup(uuid, groupId)
    }
}
