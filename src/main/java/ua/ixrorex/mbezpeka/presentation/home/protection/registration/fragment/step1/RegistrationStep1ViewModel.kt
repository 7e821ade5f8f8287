package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step1

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostGoogleAuthUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

/**
 * Links the Google account to the user's account, then reloads the account to learn whether a plan
 * is still needed.
 */
class RegistrationStep1ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val postGoogleAuthUseCase = PostGoogleAuthUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>> get() = _isLoadAccount

    fun postGoogleAuth(serverAuthCode: String) {
        viewModelScope.launch {
            val uuid = getUuidUseCase()
            if (uuid is BaseResponse.Failure) {
                _isLoadAccount.value = BaseResponse.Failure(uuid.failure)
                return@launch
            }
            uuid as BaseResponse.Success
            _isLoadAccount.value = when (val auth = postGoogleAuthUseCase(uuid.value, serverAuthCode)) {
                is BaseResponse.Success -> loadAccountUseCase(uuid.value)
                is BaseResponse.Failure -> BaseResponse.Failure(auth.failure)
            }
        }
    }
}
