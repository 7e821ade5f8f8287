/*
 * Forwards a SirenState for an account uuid to AccountRepository.putSirenState and returns its
 * Boolean or error response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.SirenState
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutSirenStateUseCase(private val repository: AccountRepository) {
    /**
     * The sirenState object is handed over as given, and its contents are not checked here.
     */
    suspend operator fun invoke(
        uuid: String,
        sirenState: SirenState,
    ): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.putSirenState(uuid, sirenState)
    }
}
