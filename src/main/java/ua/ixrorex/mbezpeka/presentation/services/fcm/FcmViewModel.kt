/*
 * Connects the FCM service layer to account and role use cases, and does each piece of work in its
 * own viewModelScope coroutine. Both repositories are built here from the Application and are
 * shared by every use case. When the ViewModel is created, it looks up the user's uuid and streams
 * that user's config list into a StateFlow. The lock, siren and wipe senders look up the uuid
 * again on each call before passing it to their put use case. Only saveUserConfig reports a
 * result, as a Boolean through LiveData.
 */
package ua.ixrorex.mbezpeka.presentation.services.fcm

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.FcmServiceRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.LockState
import ua.ixrorex.mbezpeka.domain.account.entity.SirenState
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.entity.WipeState
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutLockStateUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutSirenStateUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutWipeStateUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.SaveUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.services.entity.RoleRequest
import ua.ixrorex.mbezpeka.domain.services.usecases.SaveUserRoleRequestUseCase

class FcmViewModel(
    application: Application
): AndroidViewModel(application), LifecycleObserver {

    private val repositoryFcmService = FcmServiceRepositoryImpl(application)

    private val repositoryAccount = AccountRepositoryImpl(application)

    private val saveUserRoleRequestUseCase = SaveUserRoleRequestUseCase(repositoryFcmService)
    private val getUserConfigUseCase = GetUserConfigUseCase(repositoryAccount)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    /**
     * Starts as an empty list, so collectors see an empty list until the config use case first
     * emits.
     */
    private val _userConfig =  MutableStateFlow<List<UserConfig>>(mutableListOf())
    private val saveUserConfigUseCase = SaveUserConfigUseCase(repositoryAccount)
    private val _isSaveUserConfig = MutableLiveData<Boolean>()
    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)

    private val putLockStateUseCase = PutLockStateUseCase(repositoryAccount)
    private val putSirenStateUseCase = PutSirenStateUseCase(repositoryAccount)
    private val putWipeStateUseCase = PutWipeStateUseCase(repositoryAccount)


    /**
     * The call returns at once and the caller gets no result; the coroutine is cancelled if the
     * ViewModel is cleared before it finishes.
     */
    fun saveUserRoleRequest(roleRequest: RoleRequest) {
        viewModelScope.launch {
            saveUserRoleRequestUseCase.invoke(roleRequest)
        }
    }

    /**
     * Kotlin runs initializers in textual order, so this block must stay below the use-case fields
     * it relies on.
     */
    init {
        getUserConfig()
    }

    private fun getUserConfig() {
        viewModelScope.launch {

            val userId = getUuidUseCase.invoke()
            if(userId is BaseResponse.Success) {
                // collect suspends while the flow keeps emitting, so this coroutine lives until
                // the flow completes or viewModelScope is cancelled. Each emission replaces the
                // whole list.
                getUserConfigUseCase.invoke(userId.value).collect {
                    _userConfig.value = it
                }
            } else if(userId is BaseResponse.Failure)
                // On Failure the config keeps its last value, which is empty at start.
                Log.d("FcmService", userId.failure.responseString)
        }
    }

    /**
     * Read-only view of the same underlying flow, so callers cannot push values into it.
     */
    val userConfig: StateFlow<List<UserConfig>>
        get() = _userConfig.asStateFlow()


    fun saveUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            val result = saveUserConfigUseCase.invoke(userConfig)
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            _isSaveUserConfig.value = result
        }
    }

    /**
     * Holds no value until the first saveUserConfig call completes.
     */
    fun isSaveUserConfig() : LiveData<Boolean> {
        return _isSaveUserConfig
    }

    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {

            // Unlike saveUserConfig, the result is discarded.
            putUserConfigUseCase.invoke(userConfig)
        }
    }

    fun sendLockState(lockState: LockState) {
        viewModelScope.launch {

            // The uuid is fetched fresh on every send rather than cached. A Failure is only
            // logged, and the state is not sent.
            val userId = getUuidUseCase.invoke()
            if(userId is BaseResponse.Success) {
                putLockStateUseCase.invoke(userId.value, lockState)
            } else if(userId is BaseResponse.Failure)
                Log.d("FcmService", userId.failure.responseString)
        }
    }

    fun sendSirenState(sirenState: SirenState) {
        viewModelScope.launch {

            val userId = getUuidUseCase.invoke()
            if(userId is BaseResponse.Success) {
                putSirenStateUseCase.invoke(userId.value, sirenState)
            } else if(userId is BaseResponse.Failure)
                Log.d("FcmService", userId.failure.responseString)
        }
    }

    fun sendWipeState(wipeState: WipeState) {
        viewModelScope.launch {

            val userId = getUuidUseCase.invoke()
            if(userId is BaseResponse.Success) {
                // Same pattern as the lock and siren senders, with the wipe state as the payload.
                putWipeStateUseCase.invoke(userId.value, wipeState)
            } else if(userId is BaseResponse.Failure)
                Log.d("FcmService", userId.failure.responseString)
        }
    }


}
