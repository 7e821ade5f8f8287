/*
 * Loads a single history entry by id and exposes it to observers, along with the stored map type
 * setting. getHistoryList hands the id to GetHistoryByIdUseCase inside viewModelScope and writes
 * the returned BaseResponse into _historyCollection. Observers see it through the read-only
 * historyCollection. Unlike the date-based screen, there is no picked-date state.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.history.historydetail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.HistoryRepositoryImpl
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryCollection
import ua.ixrorex.mbezpeka.domain.history.usecases.GetHistoryByIdUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType

class HistoryDetailViewModel(application: Application) : AndroidViewModel(application) {

    private var repositoryHistory = HistoryRepositoryImpl(application)
    private val getHistoryByIdUseCase = GetHistoryByIdUseCase(repositoryHistory)
    private val _historyCollection = MutableLiveData<BaseResponse<HistoryCollection, BaseErrorResponse>>()
    val historyCollection: LiveData<BaseResponse<HistoryCollection, BaseErrorResponse>> get() = _historyCollection

    val storeMapType = StoreMapType(application.applicationContext)

    /**
     * The parameter is named userId but is passed to the by-id use case as is. Each call replaces
     * the previous result, and with overlapping calls the last to finish wins. setValue needs the
     * main thread, which viewModelScope provides.
     */
    fun getHistoryList(userId: Int) {
        viewModelScope.launch {
            viewModelScope.launch {
                _historyCollection.value = getHistoryByIdUseCase.invoke(userId)
            }
        }
    }

    /**
     * The write happens in viewModelScope and is cancelled if the ViewModel is cleared before it
     * completes.
     */
    fun saveMapTypeSettings(type: EMapType) {
        viewModelScope.launch {
            storeMapType.updateMapType(
                type
            )
        }
    }
}
