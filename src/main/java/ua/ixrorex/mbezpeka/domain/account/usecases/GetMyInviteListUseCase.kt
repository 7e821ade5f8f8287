package ua.ixrorex.mbezpeka.domain.account.usecases

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite

class GetMyInviteListUseCase(private val repository: AccountRepository) {
    operator fun invoke(): Flow<List<MyInvite>> {
        return repository.getMyInviteList()
    }
}
