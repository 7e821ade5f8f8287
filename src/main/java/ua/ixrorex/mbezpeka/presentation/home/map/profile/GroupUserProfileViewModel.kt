package ua.ixrorex.mbezpeka.presentation.home.map.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetGroupWithUsersUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.LoadGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PutUserRoleUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.SendRoleRequestUseCase
import ua.ixrorex.mbezpeka.utils.SingleLiveEvent

/**
 * One group with its members for the member card. Setting the group id reloads the group from the
 * server; groupWithUsers follows the stored group.
 */
class GroupUserProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadGroupUseCase = LoadGroupUseCase(repositoryTracker)
    private val getGroupWithUsersUseCase = GetGroupWithUsersUseCase(repositoryTracker)
    private val sendRoleRequestUseCase = SendRoleRequestUseCase(repositoryTracker)
    private val putUserRoleUseCase = PutUserRoleUseCase(repositoryTracker)

    val userAccount: LiveData<UserAccount> = GetUserAccountUseCase(repositoryAccount)()

    private val currentGroupId = MutableStateFlow<Int?>(null)
    val groupWithUsers: Flow<List<GroupWithUsers>> =
        currentGroupId.flatMapLatest { groupId -> getGroupWithUsersUseCase(groupId ?: -1) }

    private val _isUserRoleRequest = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isUserRoleRequest(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isUserRoleRequest

    private val _isSetUserRole = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isSetUserRole(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isSetUserRole

    fun setCurrentGroupId(groupId: Int) {
        currentGroupId.value = groupId
        viewModelScope.launch {
            val response = getUuidUseCase()
            if (response is BaseResponse.Success) loadGroupUseCase(response.value, groupId)
        }
    }

    fun sendUserRoleRequest(uuid: String, groupId: Int, role: ERole) {
        viewModelScope.launch {
            _isUserRoleRequest.value = sendRoleRequestUseCase(uuid, groupId, role)
        }
    }

    fun putUserRole(uuid: String, groupId: Int, userId: Int, role: ERole) {
        viewModelScope.launch {
            _isSetUserRole.value = putUserRoleUseCase(uuid = uuid, groupId = groupId, forUserId = userId, to = role)
        }
    }
}
