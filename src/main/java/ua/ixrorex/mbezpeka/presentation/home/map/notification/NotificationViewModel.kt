package ua.ixrorex.mbezpeka.presentation.home.map.notification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Notifications
import ua.ixrorex.mbezpeka.domain.tracker.usecases.DeleteAllNotificationsUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetNotificationsUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.SendNotificationsSeenAllUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.SendNotificationsSeenUseCase
import ua.ixrorex.mbezpeka.utils.SingleLiveEvent

/**
 * Notifications of one group. Every call looks up the uuid first; a uuid failure is passed on to
 * the matching result.
 */
class NotificationViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(AccountRepositoryImpl(application))
    private val getNotificationsUseCase = GetNotificationsUseCase(repositoryTracker)
    private val sendNotificationsSeenUseCase = SendNotificationsSeenUseCase(repositoryTracker)
    private val sendNotificationsSeenAllUseCase = SendNotificationsSeenAllUseCase(repositoryTracker)
    private val deleteAllNotificationsUseCase = DeleteAllNotificationsUseCase(repositoryTracker)

    private val _notifications = MutableLiveData<BaseResponse<Notifications, BaseErrorResponse>>()
    val notifications: LiveData<BaseResponse<Notifications, BaseErrorResponse>>
        get() = _notifications

    private val _isSendNotificationsSeen = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSendNotificationsSeen: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSendNotificationsSeen

    private val _isSendNotificationsSeenAll = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSendNotificationsSeenAll: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSendNotificationsSeenAll

    private val _isDeleteAllNotifications = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isDeleteAllNotifications: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isDeleteAllNotifications

    private fun <T> withUuid(result: MutableLiveData<BaseResponse<T, BaseErrorResponse>>, call: suspend (String) -> BaseResponse<T, BaseErrorResponse>) {
        viewModelScope.launch {
            result.value = when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> call(response.value)
                is BaseResponse.Failure -> BaseResponse.Failure(response.failure)
            }
        }
    }

    /**
     * Loads the list page of at most limit notifications after lastId into notifications.
     */
    fun getNotificationStat(groupId: Int, limit: Int, lastId: Int) =
        withUuid(_notifications) { getNotificationsUseCase(it, groupId, limit, lastId) }

    fun sendNotificationSeen(groupId: Int, ids: List<Int>) =
        withUuid(_isSendNotificationsSeen) { sendNotificationsSeenUseCase(it, groupId, ids) }

    fun sendNotificationSeenAll(groupId: Int) =
        withUuid(_isSendNotificationsSeenAll) { sendNotificationsSeenAllUseCase(it, groupId) }

    fun deleteAllNotifications(groupId: Int) =
        withUuid(_isDeleteAllNotifications) { deleteAllNotificationsUseCase(it, groupId) }
}
