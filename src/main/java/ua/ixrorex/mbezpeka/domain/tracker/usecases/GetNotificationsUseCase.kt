package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Notifications

class GetNotificationsUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, groupId: Int, limit: Int, lastId: Int): BaseResponse<Notifications, BaseErrorResponse> {
        return repository.getNotifications(uuid, groupId, limit, lastId)
    }
}
