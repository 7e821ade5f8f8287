package ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.fragment.step3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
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
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetUserListUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PostPlaceUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PutPlaceSettingsUseCase
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType

/**
 * Last step of place creation: the group's members for the alert switches, the account for the
 * bell limits, and the place and its settings sent to the server.
 */
class CreatePlaceStep3ViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val storeMapType = StoreMapType(application.applicationContext)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val getUserListUseCase = GetUserListUseCase(repositoryTracker)
    private val postPlaceUseCase = PostPlaceUseCase(repositoryTracker)
    private val putPlaceSettingsUseCase = PutPlaceSettingsUseCase(repositoryTracker)

    private val currentGroupId = MutableStateFlow<Int?>(null)

    fun setCurrentGroupId(groupId: Int) {
        currentGroupId.value = groupId
    }

    fun getMapTypeSettings(): LiveData<EMapType> = storeMapType.mapType

    /**
     * Members of the group set by setCurrentGroupId, as stored on this device.
     */
    fun getUserList(): Flow<List<User>> =
        currentGroupId.flatMapLatest { groupId -> getUserListUseCase(groupId ?: -1) }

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

    private val _isPostPlace = MutableLiveData<BaseResponse<Place, BaseErrorResponse>>()
    fun isPostPlace(): LiveData<BaseResponse<Place, BaseErrorResponse>> = _isPostPlace

    fun postPlace(groupId: Int, place: Place) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> _isPostPlace.value = postPlaceUseCase(response.value, groupId, place)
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
}
