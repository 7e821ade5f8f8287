package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository

class DeleteUserConfigsUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): Boolean {
        return repository.deleteUserConfigs()
    }
}
