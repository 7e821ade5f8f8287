package ua.ixrorex.mbezpeka.domain.tracker.usecases

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUserProfiles

class GetGroupsWithUserProfilesUseCase(private val repository: TrackerRepository) {
    operator fun invoke(): Flow<List<GroupWithUserProfiles>> {
        return repository.getGroupsWithUserProfiles()
    }
}
