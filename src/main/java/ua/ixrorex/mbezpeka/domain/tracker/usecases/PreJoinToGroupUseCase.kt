package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.response.BaseErrorBuilder
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.entity.InviteWithUserGroup

class PreJoinToGroupUseCase(private val repository: TrackerRepository) {
    /**
     * The invite and the group it leads to, both present, or a failure (RESPONSE_NULL when the
     * answer lacks either).
     */
    suspend operator fun invoke(
        uuid: String,
        invite: MyInvite
    ): BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse> {
        return when (val response = repository.preJoinToGroup(uuid, invite)) {
            is BaseResponse.Success -> {
                val (inviteWithUserGroup, groupWithUsers) = response.value
                if (inviteWithUserGroup != null && groupWithUsers != null) {
                    BaseResponse.Success(Pair(inviteWithUserGroup, groupWithUsers))
                } else {
                    BaseResponse.Failure(BaseErrorBuilder(null).code(BaseErrorResponse.RESPONSE_NULL).build())
                }
            }
            is BaseResponse.Failure -> BaseResponse.Failure(response.failure)
        }
    }
}
