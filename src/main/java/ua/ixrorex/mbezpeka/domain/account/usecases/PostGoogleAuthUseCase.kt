package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostGoogleAuthUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(uuid: String, token: String): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.postGoogleAuth(uuid, token)
    }
}
