package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group

class AddGroupUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, name: String): BaseResponse<Group, BaseErrorResponse> {
        return repository.addGroup(uuid, name)
    }
}
