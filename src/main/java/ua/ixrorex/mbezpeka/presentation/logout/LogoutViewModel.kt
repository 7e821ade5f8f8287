package ua.ixrorex.mbezpeka.presentation.logout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.DropDataBaseUseCase
import ua.ixrorex.mbezpeka.store.StoreDnsPreferences
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences

class LogoutViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val dropDataBaseUseCase = DropDataBaseUseCase(repositoryAccount)

    private val _isLogout = MutableLiveData<Boolean>()
    val isLogout: LiveData<Boolean>
        get() = _isLogout

    /**
     * Drops the account, its groups, places, contacts and config from the database, then the
     * stored user settings and DNS.
     */
    fun logout() {
        viewModelScope.launch {
            dropDataBaseUseCase()
            StoreUserConfigPreferences(getApplication()).dropConfig()
            StoreDnsPreferences(getApplication()).dropDNS()
            _isLogout.value = true
        }
    }
}
