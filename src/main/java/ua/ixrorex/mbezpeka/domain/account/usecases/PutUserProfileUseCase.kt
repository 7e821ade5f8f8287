/*
 * Passes a UserAccount to AccountRepository.putUserProfile and returns its Boolean or error
 * response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutUserProfileUseCase(private val repository: AccountRepository) {
    /**
     * Takes no separate uuid, so the UserAccount object is the only input passed on.
     */
    suspend operator fun invoke(userAccount: UserAccount): BaseResponse<Boolean, BaseErrorResponse> {
        return repository.putUserProfile(userAccount)
    }
}
