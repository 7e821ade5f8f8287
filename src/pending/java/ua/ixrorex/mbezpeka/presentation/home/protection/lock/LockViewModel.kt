package ua.ixrorex.mbezpeka.presentation.home.protection.lock

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.LockState
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutLockStateUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class LockViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val putLockStateUseCase = PutLockStateUseCase(repositoryAccount)

    val userAccount: LiveData<UserAccount> = GetUserAccountUseCase(repositoryAccount)()

    /**
     * onSent runs once the state is reported or could not be, so the screen may close after it.
     */
    fun sendLockState(lockState: LockState, onSent: () -> Unit) {
        viewModelScope.launch {
            val uuid = getUuidUseCase()
            if (uuid is BaseResponse.Success) putLockStateUseCase(uuid.value, lockState)
            onSent()
        }
    }
}
