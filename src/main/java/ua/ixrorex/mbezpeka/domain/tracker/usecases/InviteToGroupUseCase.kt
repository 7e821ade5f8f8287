package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Invite
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

class InviteToGroupUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, groupId: Int, role: ERole): BaseResponse<Invite, BaseErrorResponse> {
        return repository.inviteToGroup(uuid, groupId, role)
    }
}
