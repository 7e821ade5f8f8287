/*
 * Forwards a WipeState for an account uuid to AccountRepository.putWipeState and returns its
 * Boolean or error response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.WipeState
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutWipeStateUseCase(private val repository: AccountRepository) {
    /**
     * No confirmation or check happens here, so each invoke passes the wipeState straight to the
     * repository.
     */
    suspend operator fun invoke(
        uuid: String,
        wipeState: WipeState,
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.putWipeState(uuid, wipeState)
    }
}
