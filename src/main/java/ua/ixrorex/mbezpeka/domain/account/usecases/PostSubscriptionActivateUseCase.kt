/*
 * Asks AccountRepository.postSubscriptionActivate to activate the given subscription id for the
 * account uuid and returns the repository's response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostSubscriptionActivateUseCase(private val repository: AccountRepository) {
    /**
     * Any subscriptionId value, including zero or negative, reaches the repository as is.
     */
    suspend operator fun invoke(
        uuid: String,
        subscriptionId: Int
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.postSubscriptionActivate(uuid, subscriptionId)
    }
}
