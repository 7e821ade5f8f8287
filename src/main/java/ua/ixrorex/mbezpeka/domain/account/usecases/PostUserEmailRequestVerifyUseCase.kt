/*
 * Passes an account uuid and a UserSocialNetwork id to
 * AccountRepository.postUserEmailRequestVerify and returns the resulting UserSocialNetwork or
 * error unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PostUserEmailRequestVerifyUseCase(private val repository: AccountRepository) {
    /**
     * Takes only the Int id, whereas PostUserEmailUseCase sends the whole UserSocialNetwork
     * object.
     */
    suspend operator fun invoke(
        uuid: String,
        userSocialNetworkId: Int
    ): BaseResponse<UserSocialNetwork, BaseErrorResponse> {
        return repository.postUserEmailRequestVerify(uuid, userSocialNetworkId)
    }
}
