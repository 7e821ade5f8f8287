package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.NotificationStat

class GetNotificationStatUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(uuid: String, groupId: Int): BaseResponse<NotificationStat, BaseErrorResponse> {
        return repository.getNotificationStat(uuid, groupId)
    }
}
