/*
 * Backs the account settings screen by chaining use cases over an account repository and a tracker
 * repository, both built from the application. Loading the account, loading its tariff and joining
 * a group each first fetch the uuid, then pass it on, and a uuid failure in any of the three posts
 * its title to the one shared isErrorLoadUuid stream. Deleting the account needs no uuid, and the
 * user account is read through a use-case LiveData.
 */
package ua.ixrorex.mbezpeka.presentation.home.account

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.DeleteUserAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.usecases.JoinToGroupUseCase
import ua.ixrorex.mbezpeka.utils.SingleLiveEvent

class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val _isErrorLoadUuid = SingleLiveEvent<String>()
    private val _isLoadAccountTariff: MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>> =
        MutableLiveData()
    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val joinToGroupUseCase = JoinToGroupUseCase(repositoryTracker)
    private val deleteUserAccountUseCase = DeleteUserAccountUseCase(repositoryAccount)
    private val _isDeleteUserAccount: MutableLiveData<Boolean> = MutableLiveData()

    val isErrorLoadUuid: LiveData<String>
        get() = _isErrorLoadUuid

    fun loadAccount() {
        viewModelScope.launch {
            when (val data = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // The response returned by loadAccountUseCase is dropped here, unlike in
                    // loadAccountTariff, which publishes it to observers.
                    loadAccountUseCase(data.value)
                }
                is BaseResponse.Failure -> {
                    _isErrorLoadUuid.value = data.failure.title
                }
            }

        }
    }

    val isLoadAccountTariff: LiveData<BaseResponse<UserAccount, BaseErrorResponse>>
        get() = _isLoadAccountTariff

    fun loadAccountTariff() {
        viewModelScope.launch {
            when (val dataUuid = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // Both Success and Failure responses from the load are posted unchanged, and
                    // since viewModelScope runs on the main thread, assigning value directly is
                    // allowed.
                    _isLoadAccountTariff.value = loadAccountUseCase(dataUuid.value)
                }
                is BaseResponse.Failure -> {
                    _isErrorLoadUuid.value = dataUuid.failure.title
                }
            }

        }
    }

    /**
     * The getter calls the use case on each access instead of storing the LiveData, so every read
     * goes back to the use case.
     */
    val userAccount: LiveData<UserAccount>
        get() = getUserAccountUseCase()

    fun joinToGroup(invite: MyInvite) {
        viewModelScope.launch {
            when (val data = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // Whatever joinToGroupUseCase returns is discarded, so a successful join is
                    // not reported to the UI.
                    joinToGroupUseCase(data.value, invite)
                }
                is BaseResponse.Failure -> {
                    // A missing uuid is reported through isErrorLoadUuid.
                    _isErrorLoadUuid.value = data.failure.title
                }

            }
        }
    }

    val isDeleteUserAccount: LiveData<Boolean>
        get() = _isDeleteUserAccount

    fun deleteUserAccount() {
        viewModelScope.launch {
            // Publishes the use case's Boolean outcome, and nothing is posted until the suspend
            // call returns.
            _isDeleteUserAccount.value = deleteUserAccountUseCase()
        }
    }
}
