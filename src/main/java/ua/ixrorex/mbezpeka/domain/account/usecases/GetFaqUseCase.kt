package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.directory.entity.Faq
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetFaqUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<Faq>, BaseErrorResponse> {
        return repository.getFaq()
    }
}
