package ua.ixrorex.mbezpeka.presentation.home.account.info.faq

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetFaqUseCase
import ua.ixrorex.mbezpeka.domain.directory.entity.Faq
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class FaqViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val getFaqUseCase = GetFaqUseCase(repositoryAccount)

    private val _faq = MutableLiveData<BaseResponse<List<Faq>, BaseErrorResponse>>()
    val faq: LiveData<BaseResponse<List<Faq>, BaseErrorResponse>>
        get() = _faq

    fun getFaq() {
        viewModelScope.launch {
            _faq.value = getFaqUseCase()
        }
    }
}
