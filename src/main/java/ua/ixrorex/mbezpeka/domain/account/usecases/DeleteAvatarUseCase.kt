package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.Avatar
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class DeleteAvatarUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<Avatar, BaseErrorResponse> {
        return repository.deleteAvatar(uuid)
    }
}
