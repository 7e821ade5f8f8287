package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class LoadGroupsUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.loadGroups(uuid)
    }
}
