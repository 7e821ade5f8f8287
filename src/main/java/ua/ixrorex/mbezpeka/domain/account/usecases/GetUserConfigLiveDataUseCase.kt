package ua.ixrorex.mbezpeka.domain.account.usecases

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.AccountRepository
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig

class GetUserConfigLiveDataUseCase(private val repository: AccountRepository) {
    /**
     * The stored configs of the account as the repository's LiveData emits them, collected as a Flow.
     */
    operator fun invoke(uuid: String): Flow<List<UserConfig>> {
        return repository.getUserConfigLiveData(uuid).asFlow()
    }
}
