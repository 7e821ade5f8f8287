package ua.ixrorex.mbezpeka.domain.account.usecases

import androidx.lifecycle.LiveData
import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount

class GetUserAccountUseCase(private val repository: AccountRepository) {
    operator fun invoke(): LiveData<UserAccount> {
        return repository.getUserAccount()
    }
}
