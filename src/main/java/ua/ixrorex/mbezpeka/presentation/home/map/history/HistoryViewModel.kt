/*
 * Fetches history for a user on a given date and exposes it to observers, along with the picked
 * date and the map type setting. getHistoryList runs GetHistoryByDateUseCase inside viewModelScope
 * and publishes the returned BaseResponse through historyCollection. Observers read the read-only
 * view, while only this class writes _historyCollection. pickDate and storeMapType are separate
 * from that fetch path.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.history

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Date
import ua.ixrorex.mbezpeka.data.HistoryRepositoryImpl
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryCollection
import ua.ixrorex.mbezpeka.domain.history.usecases.GetHistoryByDateUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType

class HistoryViewModel(application: Application) : AndroidViewModel(application) {

    private var repositoryHistory = HistoryRepositoryImpl(application)
    private val getHistoryByDateUseCase = GetHistoryByDateUseCase(repositoryHistory)
    private val _historyCollection = MutableLiveData<BaseResponse<HistoryCollection, BaseErrorResponse>>()
    val historyCollection: LiveData<BaseResponse<HistoryCollection, BaseErrorResponse>> get() = _historyCollection
    val pickDate = MutableLiveData<Date>()

    val storeMapType = StoreMapType(application.applicationContext)

    /**
     * Each call starts a new coroutine and replaces the previous result. If calls overlap,
     * whichever finishes last sets the value. The assignment uses setValue, which requires the
     * main thread, and viewModelScope dispatches there.
     */
    fun getHistoryList(userId: Int, date: String) {
        viewModelScope.launch {
            viewModelScope.launch {
                _historyCollection.value = getHistoryByDateUseCase.invoke(userId, date)
            }
        }
    }

    /**
     * postValue may be called from any thread. If several dates are posted before the main thread
     * runs, observers see only the last one.
     */
    fun postCurrentDate(date: Date) {
        pickDate.postValue(date)
    }

    /**
     * The update runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    fun saveMapTypeSettings(type: EMapType) {
        viewModelScope.launch {
            storeMapType.updateMapType(
                type
            )
        }
    }
}
