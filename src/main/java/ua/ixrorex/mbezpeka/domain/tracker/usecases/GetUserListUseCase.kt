package ua.ixrorex.mbezpeka.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.tracker.entity.User

class GetUserListUseCase(private val repository: TrackerRepository) {
    operator fun invoke(groupId: Int): Flow<List<User>> {
        return repository.getUserList(groupId)
    }
}
