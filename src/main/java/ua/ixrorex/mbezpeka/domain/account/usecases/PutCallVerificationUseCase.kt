/*
 * Submits a phone number and an activation code to AccountRepository.putCallVerification and
 * returns its Verification or BaseErrorResponse unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.Verification
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutCallVerificationUseCase(private val repository: AccountRepository) {
    /**
     * Takes the same parameters and returns the same type as PutSmsVerificationUseCase; only the
     * repository method it calls differs.
     */
    suspend operator fun invoke(
        phone: String,
        activationCode: String
    ): BaseResponse<Verification, BaseErrorResponse> {
        return repository.putCallVerification(phone, activationCode)
    }
}
