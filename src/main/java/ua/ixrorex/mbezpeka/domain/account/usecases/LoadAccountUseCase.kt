package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class LoadAccountUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<UserAccount, BaseErrorResponse> {
        return repository.loadUserAccount(uuid)
    }
}
