package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.domain.tracker.usecases.DeletePlaceUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetPlaceByIdUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetPlaceSettingsUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PutPlaceSettingsUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PutPlaceUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.SendRoleRequestUseCase
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType

/**
 * One place of a group: the stored place, its members' alert settings, and the rename, danger,
 * delete and admin-request calls. Every network call takes the uuid first; if that lookup fails,
 * nothing is emitted.
 */
class PlaceViewViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val storeMapType = StoreMapType(application.applicationContext)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val getPlaceByIdUseCase = GetPlaceByIdUseCase(repositoryTracker)
    private val putPlaceUseCase = PutPlaceUseCase(repositoryTracker)
    private val deletePlaceUseCase = DeletePlaceUseCase(repositoryTracker)
    private val sendRoleRequestUseCase = SendRoleRequestUseCase(repositoryTracker)
    private val getPlaceSettingsUseCase = GetPlaceSettingsUseCase(repositoryTracker)
    private val putPlaceSettingsUseCase = PutPlaceSettingsUseCase(repositoryTracker)

    val mapTypeSettings: LiveData<EMapType> = storeMapType.mapType

    fun fetchMapTypeSettings() {
        viewModelScope.launch {
            storeMapType.fetchInitialPreferences()
        }
    }

    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    fun isLoadAccount(): LiveData<BaseResponse<UserAccount, BaseErrorResponse>> = _isLoadAccount

    fun loadAccount() {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> _isLoadAccount.value = loadAccountUseCase(response.value)
                is BaseResponse.Failure -> {}
            }
        }
    }

    private val _place = MutableLiveData<List<Place>>()
    /**
     * The stored place with the id asked for; empty if it is no longer stored.
     */
    val place: LiveData<List<Place>>
        get() = _place

    fun getPlaceById(placeId: Int) {
        viewModelScope.launch {
            _place.value = getPlaceByIdUseCase(placeId)
        }
    }

    private val _getPlaceSettings = MutableLiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>>()
    val getPlaceSettings: LiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>>
        get() = _getPlaceSettings

    fun getPlaceSettings(groupId: Int, placeId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success ->
                    _getPlaceSettings.value = getPlaceSettingsUseCase(response.value, groupId, placeId)
                is BaseResponse.Failure -> {}
            }
        }
    }

    private val _isPutPlaceSettings = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isPutPlaceSettings(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isPutPlaceSettings

    fun putPlaceSettings(groupId: Int, placeId: Int, list: List<PlaceSettings>) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success ->
                    _isPutPlaceSettings.value = putPlaceSettingsUseCase(response.value, groupId, placeId, list)
                is BaseResponse.Failure -> {}
            }
        }
    }

    private val _isEditPlace = MutableLiveData<BaseResponse<Place, BaseErrorResponse>>()
    fun isEditPlace(): LiveData<BaseResponse<Place, BaseErrorResponse>> = _isEditPlace

    fun editPlace(groupId: Int, place: Place) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> _isEditPlace.value = putPlaceUseCase(response.value, groupId, place)
                is BaseResponse.Failure -> {}
            }
        }
    }

    private val _isDeletePlace = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isDeletePlace(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isDeletePlace

    fun deletePlace(groupId: Int, placeId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> _isDeletePlace.value = deletePlaceUseCase(response.value, groupId, placeId)
                is BaseResponse.Failure -> {}
            }
        }
    }

    private val _isSendRoleRequestResponse = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    fun isSendRoleRequestResponse(): LiveData<BaseResponse<Boolean, BaseErrorResponse>> = _isSendRoleRequestResponse

    fun sendRoleRequest(groupId: Int, role: ERole) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success ->
                    _isSendRoleRequestResponse.value = sendRoleRequestUseCase(response.value, groupId, role)
                is BaseResponse.Failure -> {}
            }
        }
    }
}
