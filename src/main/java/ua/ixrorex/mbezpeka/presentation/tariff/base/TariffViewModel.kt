/*
 * Loads the user's account, fetches the subscription list and sends subscription changes, each in
 * its own coroutine in viewModelScope. Each result is published through its own LiveData for the
 * screen to observe. Account loading and subscription change first fetch a uuid with
 * getUuidUseCase and pass its value on. If that uuid call fails, nothing is posted, so observers
 * get no update at all. All use cases share one AccountRepositoryImpl built from the application.
 */
package ua.ixrorex.mbezpeka.presentation.tariff.base

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.GetSubscriptionsUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PostSubscriptionChangeUseCase
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class TariffViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The single repository instance that every use case below is built on.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)

    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>>
        get() = _isLoadAccount

    fun loadAccount() {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // The whole response is posted, whether it is a success or a failure, so
                    // observers must handle both.
                    _isLoadAccount.value = loadAccountUseCase(response.value)
                }
                is BaseResponse.Failure -> {}
            }
        }
    }

    private val getSubscriptionsUseCase = GetSubscriptionsUseCase(repositoryAccount)
    private val _subscription = MutableLiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>()
    val subscription: LiveData<BaseResponse<List<Subscription>, BaseErrorResponse>>
        get() = _subscription

    fun getSubscriptions() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly here is
            // allowed without postValue.
            _subscription.value = getSubscriptionsUseCase.invoke()
        }
    }

    private val postSubscriptionChangeUseCase = PostSubscriptionChangeUseCase(repositoryAccount)
    private val _isSubscriptionChange = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSubscriptionChange: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSubscriptionChange

    /**
     * subscriptionId is the id of the tariff to switch to; it is sent together with the freshly
     * fetched uuid.
     */
    fun postSubscriptionChange(subscriptionId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // Like loadAccount, only a successful uuid lookup leads to a posted result
                    // here.
                    _isSubscriptionChange.value = postSubscriptionChangeUseCase.invoke(response.value, subscriptionId)
                }
                is BaseResponse.Failure -> {}
            }
        }
    }
}
