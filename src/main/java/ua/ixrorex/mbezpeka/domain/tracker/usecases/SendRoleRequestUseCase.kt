package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

class SendRoleRequestUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, groupId: Int, role: ERole): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.sendRoleRequest(uuid, groupId, role)
    }
}
