/*
 * Sends a full UserSocialNetwork object for the account uuid to AccountRepository.postUserEmail
 * and returns the repository's UserSocialNetwork or error response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostUserEmailUseCase(private val repository: AccountRepository) {
    /**
     * This class neither copies nor changes the object; the repository gets the same reference.
     */
    suspend operator fun invoke(
        uuid: String,
        userSocialNetwork: UserSocialNetwork
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> {
        return repository.postUserEmail(uuid, userSocialNetwork)
    }
}
