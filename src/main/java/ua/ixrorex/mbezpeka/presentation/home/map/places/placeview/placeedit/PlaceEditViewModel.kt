package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.placeedit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetPlaceListUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PutPlaceUseCase
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType

/**
 * Moves a place or changes its radius; the group's other places are drawn around it.
 */
class PlaceEditViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val storeMapType = StoreMapType(application.applicationContext)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val getPlaceListUseCase = GetPlaceListUseCase(repositoryTracker)
    private val putPlaceUseCase = PutPlaceUseCase(repositoryTracker)

    val userAccount: LiveData<UserAccount> = GetUserAccountUseCase(repositoryAccount)()

    val mapTypeSettings: LiveData<EMapType> = storeMapType.mapType

    fun fetchMapTypeSettings() {
        viewModelScope.launch {
            storeMapType.fetchInitialPreferences()
        }
    }

    fun saveMapTypeSettings(type: EMapType) {
        viewModelScope.launch {
            storeMapType.updateMapType(type)
        }
    }

    private val _placeList = MutableStateFlow<List<Place>>(emptyList())
    val placeList: StateFlow<List<Place>>
        get() = _placeList.asStateFlow()

    fun getPlaceList(groupId: Int) {
        viewModelScope.launch {
            getPlaceListUseCase(groupId).collect {
                _placeList.value = it
            }
        }
    }

    private val _isEditPlace = MutableLiveData<BaseResponse<Place, BaseErrorResponse>>()
    fun isEditPlace(): LiveData<BaseResponse<Place, BaseErrorResponse>> = _isEditPlace

    fun editPlace(groupId: Int, place: Place) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> _isEditPlace.value = putPlaceUseCase(response.value, groupId, place)
                is BaseResponse.Failure -> _isEditPlace.value = BaseResponse.Failure(response.failure)
            }
        }
    }
}
