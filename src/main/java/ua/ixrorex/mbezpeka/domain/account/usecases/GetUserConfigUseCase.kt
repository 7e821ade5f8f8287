package ua.ixrorex.mbezpeka.domain.account.usecases

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig

class GetUserConfigUseCase(private val repository: AccountRepository) {
    operator fun invoke(uuid: String): Flow<List<UserConfig>> {
        return repository.getUserConfig(uuid)
    }
}
