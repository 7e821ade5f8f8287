package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetUserSocialNetworksUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(uuid: String): BaseResponse<List<UserSocialNetwork>, BaseErrorResponse> {
        return repository.getUserSocialNetworks(uuid)
    }
}
