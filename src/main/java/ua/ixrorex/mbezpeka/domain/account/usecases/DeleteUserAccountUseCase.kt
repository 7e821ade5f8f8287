package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository

class DeleteUserAccountUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(): Boolean {
        return repository.deleteUserAccount()
    }
}
