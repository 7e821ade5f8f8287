package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

class PutUserRoleUseCase(private val repository: TrackerRepository) {
    /**
     * Gives the member forUserId the role to in the group.
     */
    suspend operator fun invoke(uuid: String, groupId: Int, forUserId: Int, to: ERole): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.putUserRole(uuid, groupId, forUserId, to)
    }
}
