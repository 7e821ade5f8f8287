package ua.ixrorex.mbezpeka.presentation.home.account.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.Avatar
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.DeleteAvatarUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostAvatarUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutUserProfileUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val putUserProfileUseCase = PutUserProfileUseCase(repositoryAccount)
    private val postAvatarUseCase = PostAvatarUseCase(repositoryAccount)
    private val deleteAvatarUseCase = DeleteAvatarUseCase(repositoryAccount)

    private val _isSaveAccount = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSaveAccount: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSaveAccount

    fun saveAccount(userAccount: UserAccount) {
        viewModelScope.launch {
            _isSaveAccount.value = putUserProfileUseCase(userAccount)
        }
    }

    /**
     * Answers both posting and removing the avatar; a removed avatar has an empty url.
     */
    private val _avatar = MutableLiveData<BaseResponse<Avatar, BaseErrorResponse>>()
    val avatar: LiveData<BaseResponse<Avatar, BaseErrorResponse>>
        get() = _avatar

    fun postAvatar(fileName: String) {
        viewModelScope.launch {
            _avatar.value = when (val data = getUuidUseCase()) {
                is BaseResponse.Success -> postAvatarUseCase(data.value, fileName)
                is BaseResponse.Failure -> BaseResponse.Failure(data.failure)
            }
        }
    }

    fun deleteAvatar() {
        viewModelScope.launch {
            _avatar.value = when (val data = getUuidUseCase()) {
                is BaseResponse.Success -> deleteAvatarUseCase(data.value)
                is BaseResponse.Failure -> BaseResponse.Failure(data.failure)
            }
        }
    }
}
