/*
 * Forwards an account uuid, a UserSocialNetwork id and a code string to
 * AccountRepository.postUserEmailVerify and returns its UserSocialNetwork or error response
 * unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostUserEmailVerifyUseCase(private val repository: AccountRepository) {
    /**
     * The code string is not trimmed or checked here, so the repository gets it exactly as given.
     */
    suspend operator fun invoke(
        uuid: String,
        userSocialNetworkId: Int,
        code: String
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> {
        return repository.postUserEmailVerify(uuid, userSocialNetworkId, code)
    }
}
