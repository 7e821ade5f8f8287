/*
 * Sends a whole UserConfig to AccountRepository.putUserConfig and returns the repository's
 * UserConfig or error response unchanged.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class PutUserConfigUseCase(private val repository: AccountRepository) {
    /**
     * Unlike PutBatteryUseCase, it takes no uuid argument, so the UserConfig is the only thing
     * passed to the repository.
     */
    suspend operator fun invoke(userConfig: UserConfig): BaseResponse<UserConfig, BaseErrorResponse> {
        return repository.putUserConfig(userConfig)
    }
}
