package ua.ixrorex.mbezpeka.presentation.home.map.groupdetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.entity.Invite
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.domain.tracker.usecases.DeleteGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.DeleteUserFromGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.EditGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetGroupWithUsersUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.InviteToGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.LeaveGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.LoadGroupUseCase
import ua.ixrorex.mbezpeka.utils.SingleLiveEvent

/**
 * One group with its members. Setting the group id reloads it from the server; groupWithUsers
 * follows the stored group. Every change looks up the uuid first and reports its result.
 */
class GroupDetailViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(AccountRepositoryImpl(application))
    private val loadGroupUseCase = LoadGroupUseCase(repositoryTracker)
    private val getGroupWithUsersUseCase = GetGroupWithUsersUseCase(repositoryTracker)
    private val editGroupUseCase = EditGroupUseCase(repositoryTracker)
    private val deleteGroupUseCase = DeleteGroupUseCase(repositoryTracker)
    private val leaveGroupUseCase = LeaveGroupUseCase(repositoryTracker)
    private val deleteUserFromGroupUseCase = DeleteUserFromGroupUseCase(repositoryTracker)
    private val inviteToGroupUseCase = InviteToGroupUseCase(repositoryTracker)

    private val currentGroupId = MutableStateFlow<Int?>(null)
    val groupWithUsers: Flow<List<GroupWithUsers>> =
        currentGroupId.flatMapLatest { groupId -> getGroupWithUsersUseCase(groupId ?: -1) }

    val isEditGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>> = SingleLiveEvent()
    val isDeleteGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>> = SingleLiveEvent()
    val isLeaveGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>> = SingleLiveEvent()
    val isDeleteUserFromGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>> = SingleLiveEvent()
    val isInviteResponse: LiveData<BaseResponse<Invite, BaseErrorResponse>> = SingleLiveEvent()

    private fun <T> withUuid(result: LiveData<BaseResponse<T, BaseErrorResponse>>, call: suspend (String) -> BaseResponse<T, BaseErrorResponse>) {
        viewModelScope.launch {
            (result as MutableLiveData).value = when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> call(response.value)
                is BaseResponse.Failure -> BaseResponse.Failure(response.failure)
            }
        }
    }

    fun setCurrentGroupId(groupId: Int) {
        currentGroupId.value = groupId
        viewModelScope.launch {
            val response = getUuidUseCase()
            if (response is BaseResponse.Success) loadGroupUseCase(response.value, groupId)
        }
    }

    fun editGroup(groupId: Int, name: String) = withUuid(isEditGroup) { editGroupUseCase(it, groupId, name) }

    fun deleteGroup(groupId: Int) = withUuid(isDeleteGroup) { deleteGroupUseCase(it, groupId) }

    fun leaveGroup(groupId: Int) = withUuid(isLeaveGroup) { leaveGroupUseCase(it, groupId) }

    fun deleteUserFromGroup(groupId: Int, userId: Int) =
        withUuid(isDeleteUserFromGroup) { deleteUserFromGroupUseCase(it, groupId, userId) }

    fun inviteToGroup(groupId: Int, role: ERole) = withUuid(isInviteResponse) { inviteToGroupUseCase(it, groupId, role) }
}
