package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step3

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostUserEmailRequestVerifyUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostUserEmailVerifyUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

/**
 * Checks the e-mail code, sends a new one, and reloads the account to learn whether a plan is
 * still needed.
 */
class RegistrationStep3ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val postUserEmailVerifyUseCase = PostUserEmailVerifyUseCase(repositoryAccount)
    private val postUserEmailRequestVerifyUseCase = PostUserEmailRequestVerifyUseCase(repositoryAccount)

    private val _postUserEmailVerify = MutableLiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>>()
    val postUserEmailVerify: LiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>> get() = _postUserEmailVerify

    private val _postUserEmailRequestVerify = MutableLiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>>()
    val postUserEmailRequestVerify: LiveData<BaseResponse<UserSocialNetwork, BaseErrorResponse>> get() = _postUserEmailRequestVerify

    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>> get() = _isLoadAccount

    /**
     * A failed uuid lookup is posted as the call's own failure.
     */
    private fun withUuid(call: suspend (String) -> Unit, failure: (BaseErrorResponse) -> Unit) {
        viewModelScope.launch {
            when (val uuid = getUuidUseCase()) {
                is BaseResponse.Success -> call(uuid.value)
                is BaseResponse.Failure -> failure(uuid.failure)
            }
        }
    }

    fun postUserEmailVerify(userSocialNetworkId: Int, code: String) = withUuid(
        { _postUserEmailVerify.value = postUserEmailVerifyUseCase(it, userSocialNetworkId, code) },
        { _postUserEmailVerify.value = BaseResponse.Failure(it) })

    fun postUserEmailRequestVerify(userSocialNetworkId: Int) = withUuid(
        { _postUserEmailRequestVerify.value = postUserEmailRequestVerifyUseCase(it, userSocialNetworkId) },
        { _postUserEmailRequestVerify.value = BaseResponse.Failure(it) })

    fun loadAccount() = withUuid(
        { _isLoadAccount.value = loadAccountUseCase(it) },
        { _isLoadAccount.value = BaseResponse.Failure(it) })
}
