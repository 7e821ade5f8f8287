/*
 * Submits a phone number and an activation code to AccountRepository.putSmsVerification and
 * returns its Verification or BaseErrorResponse unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.Verification
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutSmsVerificationUseCase(private val repository: AccountRepository) {
    /**
     * Neither phone nor activationCode is validated here, so empty strings also reach the
     * repository.
     */
    suspend operator fun invoke(
        phone: String,
        activationCode: String
    ): BaseResponse<Verification, BaseErrorResponse> {
        return repository.putSmsVerification(phone, activationCode)
    }
}
