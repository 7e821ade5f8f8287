package ua.ixrorex.mbezpeka.presentation.home.account.info.tips

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetTipsUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class TipsViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getTipsUseCase = GetTipsUseCase(repositoryAccount)

    private val _tips = MutableLiveData<BaseResponse<String, BaseErrorResponse>>()
    val tips: LiveData<BaseResponse<String, BaseErrorResponse>>
        get() = _tips

    fun getTips() {
        viewModelScope.launch {
            _tips.value = getTipsUseCase()
        }
    }
}
