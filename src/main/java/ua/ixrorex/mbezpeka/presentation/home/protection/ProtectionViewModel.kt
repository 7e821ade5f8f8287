/*
 * ViewModel that exposes account, user config, social network and VPN DNS data through read-only
 * LiveData backed by private MutableLiveData. Each public method launches a coroutine in
 * viewModelScope. Most of them first ask getUuidUseCase for the user's uuid and call the dependent
 * use case only when that returns BaseResponse.Success. Any other uuid response is dropped without
 * a LiveData update. Every account use case shares one repository, and streaming of the user
 * config starts at construction.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserConfigLiveDataUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserSocialNetworksUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.SaveUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.vpn.entity.VpnDns
import ua.ixrorex.mbezpeka.domain.vpn.usecases.GetVpnDnsUseCase

class ProtectionViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * One repository instance backs every use case below, so they all read and write the same
     * account data source.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)

    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>> get() = _isLoadAccount

    private val getUserConfigLiveDataUseCase = GetUserConfigLiveDataUseCase(repositoryAccount)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    /**
     * Written on each emission of the collected config flow and exposed read-only through
     * userConfig further down.
     */
    private val _userConfig = MutableLiveData<List<UserConfig>>()

    private val saveUserConfigUseCase = SaveUserConfigUseCase(repositoryAccount)
    private val _isSaveUserConfig = MutableLiveData<Boolean>()
    val isSaveUserConfig: LiveData<Boolean> get() = _isSaveUserConfig

    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)

    private val getUserSocialNetworksUseCase = GetUserSocialNetworksUseCase(repositoryAccount)
    private val _userSocialNetworks = MutableLiveData<BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>>()
    val userSocialNetworks: LiveData<BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>> get() = _userSocialNetworks

    private val getVpnDnsUseCase = GetVpnDnsUseCase(repositoryAccount)
    private val _vpnDnsCollection = MutableLiveData<BaseResponse<List<VpnDns>, BaseErrorResponse>>()
    val vpnDnsCollection: LiveData<BaseResponse<List<VpnDns>, BaseErrorResponse>> get() = _vpnDnsCollection

    init {
        // Starting collection here lets userConfig observers receive values without any explicit
        // call; collection lasts until viewModelScope is cancelled when the ViewModel is cleared.
        getUserConfig()
    }

    fun loadAccount() {
        viewModelScope.launch {
            // A non-Success uuid response leaves _isLoadAccount untouched, so observers see no
            // change rather than an error.
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    _isLoadAccount.value = loadAccountUseCase.invoke(response.value)
                }
                else -> {}
            }
        }
    }

    fun getUserConfig() {
        viewModelScope.launch {
            when (val response = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    // collect suspends for as long as the flow keeps emitting, so each call to
                    // getUserConfig launches another collector that writes to the same LiveData.
                    getUserConfigLiveDataUseCase.invoke(response.value)
                        .collect {
                            // Assigning value is allowed here because viewModelScope runs on the
                            // main dispatcher.
                            _userConfig.value = it
                        }
                }
                else -> {}
            }
        }
    }

    val userConfig: LiveData<List<UserConfig>> get() = _userConfig

    fun saveUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // The Boolean outcome is published for observers of isSaveUserConfig.
            _isSaveUserConfig.value = saveUserConfigUseCase.invoke(userConfig)
        }
    }

    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            // The outcome is neither stored nor published, so callers get no signal of success or
            // failure.
            putUserConfigUseCase.invoke(userConfig)
        }
    }

    fun getUserSocialNetworks() {
        viewModelScope.launch {
            when (val getUuidResponse = getUuidUseCase.invoke()) {
                is BaseResponse.Success -> {
                    // The full response is stored, including an error, so observers must tell
                    // success from failure.
                    _userSocialNetworks.value = getUserSocialNetworksUseCase.invoke(getUuidResponse.value)
                }
                else -> {}
            }
        }
    }

    fun getVpnDnsList() {
        viewModelScope.launch {
            viewModelScope.launch {
                // Needs no uuid, so it runs whatever the uuid state is, and it publishes both
                // success and error responses.
                _vpnDnsCollection.value = getVpnDnsUseCase.invoke()
            }
        }
    }
}
