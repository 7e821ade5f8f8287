package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group

class JoinToGroupUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, invite: MyInvite): BaseResponse<Group, BaseErrorResponse> {
        return repository.joinToGroup(uuid, invite)
    }
}
