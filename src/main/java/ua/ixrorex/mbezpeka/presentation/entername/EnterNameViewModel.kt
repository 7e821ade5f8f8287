/*
 * Backs the name screen by reading the stored account and saving the edited one through use cases
 * that share one AccountRepositoryImpl. getUserAccount returns the use case's LiveData as is,
 * while saveAccount runs the put in viewModelScope and publishes its result on isSaveAccount.
 */
package ua.ixrorex.mbezpeka.presentation.entername

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutUserProfileUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.utils.SingleLiveEvent

class EnterNameViewModel(application: Application): AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    private val putUserProfileUseCase = PutUserProfileUseCase(repositoryAccount)

    /**
     * Each save result reaches the screen once, so a recreated screen does not open Home again.
     */
    private val _isSaveAccount = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSaveAccount: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSaveAccount

    fun saveAccount(userAccount: UserAccount) {
        viewModelScope.launch {
            // Set on the main thread because viewModelScope runs on the main dispatcher. If the
            // view model is cleared first, the coroutine is cancelled and no result is published.
            _isSaveAccount.value = putUserProfileUseCase(userAccount)
        }
    }

    /**
     * Each call invokes the use case again; the activity calls it once, in onCreate.
     */
    fun getUserAccount(): LiveData<UserAccount> = getUserAccountUseCase()

}
