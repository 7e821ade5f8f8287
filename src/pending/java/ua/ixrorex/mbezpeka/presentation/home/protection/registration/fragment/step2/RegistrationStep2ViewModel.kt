package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step2

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.account.enums.ESocialNetworkType
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostUserEmailRequestVerifyUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostUserEmailUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

/**
 * Links the e-mail to the account and has a code sent to it.
 */
class RegistrationStep2ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val postUserEmailUseCase = PostUserEmailUseCase(repositoryAccount)
    private val postUserEmailRequestVerifyUseCase = PostUserEmailRequestVerifyUseCase(repositoryAccount)

    private val _userSocialNetwork = MutableLiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>>()
    val userSocialNetwork: LiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>> get() = _userSocialNetwork

    /**
     * Answers the linked e-mail once its code is sent, or the first failure.
     */
    fun postUserEmail(email: String) {
        viewModelScope.launch {
            val uuid = getUuidUseCase()
            if (uuid is BaseResponse.Failure) {
                _userSocialNetwork.value = BaseResponse.Failure(uuid.failure)
                return@launch
            }
            uuid as BaseResponse.Success
            val network = UserSocialNetwork(0, ESocialNetworkType.EMAIL, null, null, null, null, null, email, false)
            _userSocialNetwork.value = when (val posted = postUserEmailUseCase(uuid.value, network)) {
                is BaseResponse.Success -> postUserEmailRequestVerifyUseCase(uuid.value, posted.value.id)
                is BaseResponse.Failure -> posted
            }
        }
    }
}
