/*
 * Passes a phone number straight to AccountRepository.postSmsVerification and returns its Boolean
 * or BaseErrorResponse result unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostSmsVerificationUseCase(private val repository: AccountRepository) {
    /**
     * Being suspend, it has to run inside a coroutine.
     */
    suspend operator fun invoke(phone: String): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.postSmsVerification(phone)
    }
}
