/*
 * Backs the splash screen by running account, permission, FCM role-request and logger use cases on
 * viewModelScope and exposing their results as LiveData. Each public method launches one coroutine
 * that calls one use case. When that call returns a result, the result goes into a private
 * MutableLiveData whose read-only view the screen observes. All account use cases share one
 * AccountRepositoryImpl. Nothing here orders the calls, so a caller that needs one result before
 * making another call, such as a uuid before loadConfig, must wait on the matching LiveData
 * itself.
 */
package ua.ixrorex.mbezpeka.presentation.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.FcmServiceRepositoryImpl
import ua.ixrorex.mbezpeka.data.LoggerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.RolePermissions
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.usecases.GetAlertCheckUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetRolePermissionsListUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadConfigUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadRolePermissionsUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.SaveMyInviteUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.UpdateAlertCheckUseCase
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger
import ua.ixrorex.mbezpeka.domain.logger.usecases.InsertLoggerUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.services.entity.RoleRequest
import ua.ixrorex.mbezpeka.domain.services.usecases.SaveUserRoleRequestUseCase

/**
 * AndroidViewModel supplies the Application, so the repositories get a context that outlives
 * activity recreation.
 */
class SplashViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository instance is shared by every account use case below.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)

    private val loadConfigUseCase = LoadConfigUseCase(repositoryAccount)
    private val getRolePermissionsUseCase = GetRolePermissionsListUseCase(repositoryAccount)
    private val loadRolePermissionsUseCase = LoadRolePermissionsUseCase(repositoryAccount)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val saveMyInviteUseCase = SaveMyInviteUseCase(repositoryAccount)
    private val getAlertCheckUseCase = GetAlertCheckUseCase(repositoryAccount)
    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)
    private val updateAlertCheckUseCase = UpdateAlertCheckUseCase(repositoryAccount)


    /**
     * Each result is a BaseResponse pairing the success type with BaseErrorResponse.
     * viewModelScope runs on the main dispatcher, so the plain value assignments below are
     * allowed.
     */
    private val _userConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()
    private val _rolePermissions =
        MutableLiveData<BaseResponse<List<RolePermissions>, BaseErrorResponse>>()
    private val _isLoadRolePermission = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isLoadUuid = MutableLiveData<BaseResponse<String, BaseErrorResponse>>()
    private val _isAlertCheck = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isSaveUserConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()

    /**
     * Each getter returns its MutableLiveData typed as LiveData, so observers can read values but
     * cannot set them.
     */
    val userConfig: LiveData<BaseResponse<UserConfig, BaseErrorResponse>> get() = _userConfig
    val rolePermissions: LiveData<BaseResponse<List<RolePermissions>, BaseErrorResponse>> get() = _rolePermissions
    val isLoadRolePermission: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isLoadRolePermission
    val isLoadUuid: LiveData<BaseResponse<String, BaseErrorResponse>> get() = _isLoadUuid
    val isAlertCheck: LiveData<BaseResponse<Boolean, BaseErrorResponse>> get() = _isAlertCheck
    val isSaveUserConfig: LiveData<BaseResponse<UserConfig, BaseErrorResponse>> get() = _isSaveUserConfig

    /**
     * The value is set only after the suspend call returns. If the view model is cleared first,
     * the coroutine is cancelled and nothing is emitted. Overlapping calls emit in completion
     * order, not call order.
     */
    fun loadConfig(uuid: String) {
        viewModelScope.launch {
            _userConfig.value = loadConfigUseCase(uuid)
        }
    }

    /**
     * Publishes the permission list itself, whereas loadRolePermissions publishes only a Boolean
     * result.
     */
    fun fetchRolePermissions() {
        viewModelScope.launch {
            _rolePermissions.value = getRolePermissionsUseCase()
        }
    }

    fun loadRolePermissions() {
        viewModelScope.launch {
            _isLoadRolePermission.value = loadRolePermissionsUseCase()
        }
    }

    /**
     * The uuid arrives through isLoadUuid and is typically what loadConfig and loadAccount take as
     * input.
     */
    fun getUuid() {
        viewModelScope.launch {
            _isLoadUuid.value = getUuidUseCase()
        }
    }

    /**
     * Fire-and-forget: no LiveData is set, so the caller gets no signal of success or failure.
     */
    fun saveMyInvite(inviteCode: String) {
        viewModelScope.launch {
            saveMyInviteUseCase(inviteCode)
        }
    }

    fun getAlertCheck() {
        viewModelScope.launch {
            _isAlertCheck.value = getAlertCheckUseCase()
        }
    }

    /**
     * The saved config is reported on isSaveUserConfig, separately from loadConfig's userConfig
     * stream.
     */
    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            _isSaveUserConfig.value = putUserConfigUseCase(userConfig)
        }
    }

    /**
     * Like saveMyInvite, this writes without publishing any result.
     */
    fun updateAlertCheck(isAlertCheck: Boolean) {
        viewModelScope.launch {
            updateAlertCheckUseCase(isAlertCheck)
        }
    }

    /**
     * Property initializers run in declaration order, so this relies on repositoryAccount being
     * declared above it.
     */
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val _userAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val userAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>> get() = _userAccount

    fun loadAccount(uuid: String) {
        viewModelScope.launch {
            _userAccount.value = loadAccountUseCase(uuid)
        }
    }

    /**
     * Uses a separate repository from the account one; it is created eagerly when the view model
     * is constructed.
     */
    private val repositoryFcmService = FcmServiceRepositoryImpl(application)
    private val saveUserRoleRequestUseCase = SaveUserRoleRequestUseCase(repositoryFcmService)

    /**
     * Fire-and-forget. Any outcome stays inside the use case.
     */
    fun saveUserRoleRequest(roleRequest: RoleRequest) {
        viewModelScope.launch {
            saveUserRoleRequestUseCase(roleRequest)
        }
    }

    /**
     * Logger persistence gets its own repository, independent of the account and FCM ones.
     */
    private val repositoryLogger = LoggerRepositoryImpl(application)
    private val insertLoggerUseCase = InsertLoggerUseCase(repositoryLogger)

    /**
     * Each call starts its own coroutine, so several log entries may be inserted concurrently.
     */
    fun saveLogger(logger: Logger) {
        viewModelScope.launch {
            insertLoggerUseCase(logger)
        }
    }
}
