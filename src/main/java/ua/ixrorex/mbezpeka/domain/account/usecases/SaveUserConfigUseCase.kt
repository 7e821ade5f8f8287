/*
 * Passes a UserConfig to AccountRepository.saveUserConfig and returns its plain Boolean.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig

class SaveUserConfigUseCase(private val repository: AccountRepository) {
    /**
     * Unlike PutUserConfigUseCase, the result has no BaseErrorResponse and is only a Boolean.
     */
    suspend operator fun invoke(userConfig: UserConfig): Boolean {
        return repository.saveUserConfig(userConfig)
    }
}
