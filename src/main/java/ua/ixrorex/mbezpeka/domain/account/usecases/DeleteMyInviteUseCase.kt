package ua.ixrorex.mbezpeka.domain.account.usecases

import ua.ixrorex.mbezpeka.domain.AccountRepository

class DeleteMyInviteUseCase(private val repository: AccountRepository) {
    suspend operator fun invoke(inviteCode: String) {
        repository.deleteMyInvite(inviteCode)
    }
}
