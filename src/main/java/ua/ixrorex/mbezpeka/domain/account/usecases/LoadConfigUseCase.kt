package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class LoadConfigUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<UserConfig, BaseErrorResponse> {
        return repository.loadConfig(uuid)
    }
}
