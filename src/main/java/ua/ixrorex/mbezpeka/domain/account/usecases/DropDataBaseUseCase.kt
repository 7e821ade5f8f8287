package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class DropDataBaseUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.dropDataBase()
    }
}
