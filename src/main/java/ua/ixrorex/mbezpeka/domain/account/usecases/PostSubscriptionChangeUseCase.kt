/*
 * Forwards a subscription change for an account uuid and subscription id to
 * AccountRepository.postSubscriptionChange and returns its result unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostSubscriptionChangeUseCase(private val repository: AccountRepository) {
    /**
     * Has the same signature as PostSubscriptionActivateUseCase, so swapping the two changes only
     * which repository method runs.
     */
    suspend operator fun invoke(
        uuid: String,
        subscriptionId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.postSubscriptionChange(uuid, subscriptionId)
    }
}
