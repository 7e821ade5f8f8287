package ua.ixrorex.mbezpeka.presentation.confirmation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.entity.Verification
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadConfigUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostCallVerificationUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostSmsVerificationUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutCallVerificationUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutSmsVerificationUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

/**
 * The code confirmation chain: request a code (SMS or call), verify it, then load and save the
 * config and load the account. Each step posts its result to its own LiveData.
 */
class ConfirmationViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val postSmsVerificationUseCase = PostSmsVerificationUseCase(repositoryAccount)
    private val postCallVerificationUseCase = PostCallVerificationUseCase(repositoryAccount)
    private val putSmsVerificationUseCase = PutSmsVerificationUseCase(repositoryAccount)
    private val putCallVerificationUseCase = PutCallVerificationUseCase(repositoryAccount)
    private val loadConfigUseCase = LoadConfigUseCase(repositoryAccount)
    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    private val _isSendSmsCodeToVerification = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _isSendCallCodeToVerification = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    private val _smsVerification = MutableLiveData<BaseResponse<Verification, BaseErrorResponse>>()
    private val _callVerification = MutableLiveData<BaseResponse<Verification, BaseErrorResponse>>()
    private val _userConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()
    private val _isSaveUserConfig = MutableLiveData<BaseResponse<UserConfig, BaseErrorResponse>>()
    private val _userAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()

    fun isSendSmsCodeToVerification(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isSendSmsCodeToVerification
    fun isSendCallCodeToVerification(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isSendCallCodeToVerification
    fun getSmsVerification(): LiveData<BaseResponse<Verification, BaseErrorResponse>> = _smsVerification
    fun getCallVerification(): LiveData<BaseResponse<Verification, BaseErrorResponse>> = _callVerification
    fun getUserConfig(): LiveData<BaseResponse<UserConfig, BaseErrorResponse>> = _userConfig
    fun isSaveUserConfig(): LiveData<BaseResponse<UserConfig, BaseErrorResponse>> = _isSaveUserConfig
    fun getUserAccount(): LiveData<BaseResponse<UserAccount, BaseErrorResponse>> = _userAccount

    fun postSmsVerification(phone: String) {
        viewModelScope.launch {
            _isSendSmsCodeToVerification.value = postSmsVerificationUseCase(phone)
        }
    }

    fun postCallVerification(phone: String) {
        viewModelScope.launch {
            _isSendCallCodeToVerification.value = postCallVerificationUseCase(phone)
        }
    }

    fun putSmsVerification(phone: String, activationCode: String) {
        viewModelScope.launch {
            _smsVerification.value = putSmsVerificationUseCase(phone, activationCode)
        }
    }

    fun putCallVerification(phone: String, activationCode: String) {
        viewModelScope.launch {
            _callVerification.value = putCallVerificationUseCase(phone, activationCode)
        }
    }

    fun loadConfig(uuid: String) {
        viewModelScope.launch {
            _userConfig.value = loadConfigUseCase(uuid)
        }
    }

    fun saveConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            _isSaveUserConfig.value = putUserConfigUseCase(userConfig)
        }
    }

    fun loadAccount(uuid: String) {
        viewModelScope.launch {
            _userAccount.value = loadAccountUseCase(uuid)
        }
    }
}
