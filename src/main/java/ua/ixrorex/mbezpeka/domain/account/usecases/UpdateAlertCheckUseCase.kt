/*
 * Forwards the isAlertCheck flag to AccountRepository.updateUserAccount.
 */
package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository

class UpdateAlertCheckUseCase(private val repository: AccountRepository) {
    /**
     * The return type is inferred from updateUserAccount, so it changes whenever that method's
     * return type changes.
     */
    suspend operator fun invoke(isAlertCheck: Boolean) = repository.updateUserAccount(isAlertCheck)
}
