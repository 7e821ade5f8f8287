package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetSubscriptionsUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): BaseResponse<List<Subscription>, BaseErrorResponse> {
        return repository.getSubscriptions()
    }
}
