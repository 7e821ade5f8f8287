/*
 * Hands an invite code to AccountRepository.saveMyInvite and returns its Boolean or error response
 * unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class SaveMyInviteUseCase(private val repository: AccountRepository) {
    /**
     * The invite code is passed on without any check for an empty string.
     */
    suspend operator fun invoke(inviteCode: String): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.saveMyInvite(inviteCode)
    }
}
