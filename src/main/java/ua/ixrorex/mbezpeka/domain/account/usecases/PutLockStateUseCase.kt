/*
 * Forwards a LockState for an account uuid to AccountRepository.putLockState and returns the
 * repository's Boolean or error response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.LockState
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutLockStateUseCase(private val repository: AccountRepository) {
    /**
     * The invoke operator lets callers write useCase(uuid, lockState); being suspend, the call has
     * to come from a coroutine.
     */
    suspend operator fun invoke(
        uuid: String,
        lockState: LockState,
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.putLockState(uuid, lockState)
    }
}
