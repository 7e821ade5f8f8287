/*
 * Serves observable UI state for the user account and config, tracking groups with their users,
 * places and invites, air quality and air alerts, turning UI calls into use-case calls and their
 * results into state. Most actions follow one path: launch in viewModelScope, fetch the user's
 * uuid through getUuidUseCase, pass it with the arguments to a use case, and write the result into
 * a private LiveData or SingleLiveEvent exposed read-only. Continuous data (groups, users, places,
 * invites, role requests, config) comes from flows collected for the view model's lifetime,
 * started from the init block. Users and places follow the group id sent through
 * setCurrentGroupId, so those collectors must already run before the first id is emitted.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.app.Application
import android.location.Location
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.AirQualityRepositoryImpl
import ua.ixrorex.mbezpeka.data.AlertRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.entity.AppVersions
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.usecases.DeleteMyInviteUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetMyInviteListUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUserConfigLiveDataUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAccountUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.LoadAppVersionUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.SaveUserConfigUseCase
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.domain.airquality.usecases.GetAirQualityAIQListUseCase
import ua.ixrorex.mbezpeka.domain.airquality.usecases.GetAirQualityUseCase
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.alert.usecases.LoadAirAlertListUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUserProfiles
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.entity.Invite
import ua.ixrorex.mbezpeka.domain.tracker.entity.InviteWithUserGroup
import ua.ixrorex.mbezpeka.domain.tracker.entity.NotificationStat
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRoleRequest
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.domain.tracker.usecases.AddGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetGroupLastUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetGroupsWithUserProfilesUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetNotificationStatUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetPlaceListUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetPlaceSettingsUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetUserRoleRequestUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.GetUserWithLocationsListUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.InviteToGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.JoinToGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.LoadGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.LoadGroupsUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PreJoinToGroupUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PutPlaceSettingsUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.PutUserRoleUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.SendLocationPermissionRequestToGroupUserUseCase
import ua.ixrorex.mbezpeka.domain.tracker.usecases.SendMyCurrentLocationUseCase
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType
import ua.ixrorex.mbezpeka.utils.SingleLiveEvent

/**
 * Extends AndroidViewModel so the Application is available for building repositories and the
 * map-type store without holding an Activity; every coroutine here runs in viewModelScope and is
 * cancelled when the view model is cleared.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each view model instance builds its own four repositories, and every use case below is
     * constructed around one of them, so all account use cases share this single repositoryAccount
     * instance and all tracker use cases share repositoryTracker.
     */
    private val repositoryAccount = AccountRepositoryImpl(application)
    private val repositoryTracker = TrackerRepositoryImpl(application)
    private val repositoryAirQuality = AirQualityRepositoryImpl(application)
    private val repositoryAlert = AlertRepositoryImpl(application)

    //<editor-fold desc="App Version">
    private val loadAppVersionUuidUseCase = LoadAppVersionUuidUseCase(repositoryAccount)
    /**
     * A MutableLiveData keeps its last value, so an observer that attaches later still receives
     * the most recent version list.
     */
    private val _isLoadAppVersion =
        MutableLiveData<BaseResponse<List<AppVersions>, BaseErrorResponse>>()
    /**
     * Read-only view of the private holder; the same backing-field pattern is used for each public
     * LiveData or StateFlow property below.
     */
    val isLoadAppVersion: LiveData<BaseResponse<List<AppVersions>, BaseErrorResponse>>
        get() = _isLoadAppVersion

    /**
     * Two steps in sequence: the uuid is fetched first and only a Success leads to the version
     * request; on Failure nothing is written, so observers keep their previous value or get none.
     */
    fun loadAppVersion() {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isLoadAppVersion.value = loadAppVersionUuidUseCase(response.value)
                    Log.d("HomeActivity", "loadAppVersion: Success")
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="User Name">
    private val loadAccountUseCase = LoadAccountUseCase(repositoryAccount)
    private val _isLoadAccount = MutableLiveData<BaseResponse<UserAccount, BaseErrorResponse>>()
    val isLoadAccount: LiveData<BaseResponse<UserAccount, BaseErrorResponse>>
        get() = _isLoadAccount

    /**
     * Also started from init, so the account is requested once when the view model is created;
     * calling it again repeats the request and replaces the value.
     */
    fun loadAccount() {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isLoadAccount.value = loadAccountUseCase(response.value)
                    Log.d("HomeActivity", "loadAccount: Success")
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    private val getUserAccountUseCase = GetUserAccountUseCase(repositoryAccount)
    /**
     * Returns the use case's LiveData directly rather than copying it into a field here; each call
     * runs the use case again.
     */
    fun getUserAccount(): LiveData<UserAccount> = getUserAccountUseCase()

    private val _isDeleteUserAccount = MutableLiveData<Boolean>()
    val isDeleteUserAccount: LiveData<Boolean>
        get() = _isDeleteUserAccount
    //</editor-fold>

    //<editor-fold desc="User Config">
    private val getUserConfigLiveDataUseCase = GetUserConfigLiveDataUseCase(repositoryAccount)
    /**
     * Internal rather than private, so other code in the module can write it directly; such writes
     * reach observers just like the collector's writes in getUserConfig.
     */
    internal val _userConfig = MutableLiveData<List<UserConfig>>()
    val userConfig: LiveData<List<UserConfig>>
        get() = _userConfig

    fun getUserConfig() {
        viewModelScope.launch {
            // If the uuid lookup fails, no collector is started and userConfig stays without a
            // value for this view model's lifetime unless getUserConfig is called again.
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    // collect suspends for as long as the flow stays active, so this coroutine
                    // lives until viewModelScope is cleared. Each emission replaces the whole
                    // list.
                    getUserConfigLiveDataUseCase(response.value)
                        .collect { userConfig ->
                            _userConfig.value = userConfig
                        }
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    private val saveUserConfigUseCase = SaveUserConfigUseCase(repositoryAccount)
    private val _isSaveUserConfig = MutableLiveData<Boolean>()
    val isSaveUserConfig: LiveData<Boolean>
        get() = _isSaveUserConfig

    /**
     * The use case's Boolean result is published unchanged; callers observe isSaveUserConfig to
     * learn the outcome. No uuid is fetched for this call.
     */
    fun saveUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            _isSaveUserConfig.value = saveUserConfigUseCase(userConfig)
        }
    }

    private val putUserConfigUseCase = PutUserConfigUseCase(repositoryAccount)

    /**
     * Any result the use case returns is dropped, so callers get no signal when the put completes
     * or fails.
     */
    fun putUserConfig(userConfig: UserConfig) {
        viewModelScope.launch {
            putUserConfigUseCase(userConfig)
        }
    }
    //</editor-fold>

    //<editor-fold desc="User Role">
    private val getUserRoleRequestUseCase = GetUserRoleRequestUseCase(repositoryTracker)
    private val putUserRoleUseCase = PutUserRoleUseCase(repositoryTracker)
    /**
     * Starts as an empty list, so collectors see empty until the use case's flow first emits.
     */
    internal val _userRoleRequest = MutableStateFlow<List<UserRoleRequest>>(arrayListOf())
    /**
     * asStateFlow wraps the mutable flow as read-only; each access returns such a view of the same
     * underlying state.
     */
    val userRoleRequest: StateFlow<List<UserRoleRequest>>
        get() = _userRoleRequest.asStateFlow()

    /**
     * Collects for the view model's lifetime and each emission replaces the whole list; it is
     * started only from init, so calling it again would add a second collector.
     */
    private fun observeUserRoleRequest() {
        viewModelScope.launch {
            getUserRoleRequestUseCase()
                .collect { userRoleRequest ->
                    _userRoleRequest.value = userRoleRequest
                }
        }
    }

    /**
     * The uuid is fetched first; on Failure the role change is never sent, and in either case
     * nothing is published back to the caller.
     */
    fun putUserRole(groupId: Int, userId: Int, role: ERole) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    putUserRoleUseCase(
                        uuid = response.value,
                        groupId = groupId,
                        forUserId = userId,
                        to = role,
                    )
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Group by id">
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)
    /**
     * Methods declared above use getUuidUseCase even though it is defined in this section; this
     * works because they only run after construction or from the init block at the end, when every
     * property initializer has run.
     */
    private val loadGroupsUseCase = LoadGroupsUseCase(repositoryTracker)
    private val _isLoadGroups = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isLoadGroups: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isLoadGroups

    /**
     * Only the outcome of the load is published, as a response carrying a Boolean.
     */
    fun loadGroups() {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isLoadGroups.value = loadGroupsUseCase(response.value)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    private val loadGroupUseCase = LoadGroupUseCase(repositoryTracker)
    private val _isLoadGroup = SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isLoadGroup: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isLoadGroup

    /**
     * Starts two independent coroutines, one for the notification stat of groupId and one for the
     * group load; they can finish in either order, so observers of notificationStat and
     * isLoadGroup must not rely on one arriving first.
     */
    fun loadGroup(groupId: Int) {
        getNotificationStat(groupId) // Load Notification Stat

        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isLoadGroup.value = loadGroupUseCase(response.value, groupId)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Group List">
    private val _currentGroupId = MutableSharedFlow<Int>()

    /**
     * MutableSharedFlow() has no replay and no buffer, so emit suspends until both collectors
     * started in init (user list and places) take the id, and an id emitted with no subscriber
     * would be lost. Each new id makes flatMapLatest drop the previous group's flows, e.g.
     * switching from group 3 to 5 stops updates for 3. The notification stat is requested in a
     * separate coroutine alongside.
     */
    fun setCurrentGroupId(groupId: Int) {
        viewModelScope.launch {
            _currentGroupId.emit(groupId)
        }

        getNotificationStat(groupId) // Load Notification Stat
    }

    private val getGroupsWithUserProfilesUseCase =
        GetGroupsWithUserProfilesUseCase(repositoryTracker)
    /**
     * StateFlow keeps only the latest value and skips a value equal to the current one, so an
     * emitted list equal to the previous one does not notify collectors.
     */
    internal val _groupList = MutableStateFlow<List<GroupWithUserProfiles>>(arrayListOf())
    val groupList: StateFlow<List<GroupWithUserProfiles>>
        get() = _groupList.asStateFlow()

    /**
     * Unlike the user and place lists, this collection does not depend on setCurrentGroupId; one
     * flow is collected for the whole lifetime.
     */
    private fun observeGroupList() {
        viewModelScope.launch {
            getGroupsWithUserProfilesUseCase()
                .collect { groups ->
                    _groupList.value = groups
                }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Add Group">
    private val addGroupUseCase = AddGroupUseCase(repositoryTracker)
    private val _addNewGroup = SingleLiveEvent<BaseResponse<Group, BaseErrorResponse>>()
    val addNewGroup: LiveData<BaseResponse<Group, BaseErrorResponse>>
        get() = _addNewGroup

    /**
     * The name is passed unchanged, so no check on blank or duplicate names happens here; the
     * resulting group or error is delivered through addNewGroup.
     */
    fun addGroup(name: String) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _addNewGroup.value = addGroupUseCase(response.value, name)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Group last">
    private val getGroupLastUseCase = GetGroupLastUseCase(repositoryTracker)
    private val _groupLast = MutableLiveData<BaseResponse<Group, BaseErrorResponse>>()
    val groupLast: LiveData<BaseResponse<Group, BaseErrorResponse>>
        get() = _groupLast

    /**
     * Needs no uuid, so it runs in one step and always publishes the use case's response, whether
     * Success or Failure.
     */
    fun getGroupLast() {
        viewModelScope.launch {
            _groupLast.value = getGroupLastUseCase()
        }
    }
    //</editor-fold>

    //<editor-fold desc="Notification Stat">
    private val getNotificationStatUseCase = GetNotificationStatUseCase(repositoryTracker)
    private val _notificationStat =
        SingleLiveEvent<BaseResponse<NotificationStat, BaseErrorResponse>>()
    val notificationStat: LiveData<BaseResponse<NotificationStat, BaseErrorResponse>>
        get() = _notificationStat

    /**
     * Private and reached only through loadGroup and setCurrentGroupId, so each group load or
     * switch refreshes notificationStat for that group.
     */
    private fun getNotificationStat(groupId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _notificationStat.value = getNotificationStatUseCase(response.value, groupId)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="User List">
    internal val getUserWithLocationsListUseCase = GetUserWithLocationsListUseCase(repositoryTracker)
    /**
     * Stays an empty list until setCurrentGroupId is first called, because the collector below
     * waits for a group id.
     */
    internal val _userList = MutableStateFlow<List<UserWithLocation>>(arrayListOf())
    val userList: StateFlow<List<UserWithLocation>>
        get() = _userList.asStateFlow()

    /**
     * flatMapLatest cancels the previous group's inner flow as soon as a new id arrives, so a flow
     * for an old group stops writing the list after a switch.
     */
    private fun getUserWithLocationsList() {
        viewModelScope.launch {
            _currentGroupId
                .flatMapLatest { currentGID ->
                    getUserWithLocationsListUseCase(currentGID)
                }
                .collect { userWith ->
                    _userList.value = userWith
                }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Places List">
    internal val getPlaceUseCase = GetPlaceListUseCase(repositoryTracker)
    internal val _placesList = MutableStateFlow<List<Place>>(arrayListOf())
    val placesList: StateFlow<List<Place>>
        get() = _placesList.asStateFlow()

    /**
     * Mirrors getUserWithLocationsList: the same shared group id feeds both, so one
     * setCurrentGroupId call switches users and places together.
     */
    private fun getPlaces() {
        viewModelScope.launch {
            _currentGroupId
                .flatMapLatest { currentGID ->
                    getPlaceUseCase(currentGID)
                }
                .collect { places ->
                    _placesList.value = places
                }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Place Settings">
    private val getPlaceSettingsUseCase = GetPlaceSettingsUseCase(repositoryTracker)
    private val _getPlaceSettings =
        MutableLiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>>()
    val getPlaceSettings: LiveData<BaseResponse<List<PlaceSettings>, BaseErrorResponse>>
        get() = _getPlaceSettings

    /**
     * Uses postValue rather than value: the update is posted to the main thread, and if two
     * results are posted before it runs, observers see only the latest one.
     */
    fun getPlaceSettings(groupId: Int, placeId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _getPlaceSettings.postValue(
                        getPlaceSettingsUseCase(
                            uuid = response.value,
                            groupId = groupId,
                            placeId = placeId,
                        )
                    )
                }

                is BaseResponse.Failure -> {}
            }
        }
    }

    private val putPlaceSettingsUseCase = PutPlaceSettingsUseCase(repositoryTracker)
    private val _isPutPlaceSettings = MutableLiveData<BaseResponse<Boolean, BaseErrorResponse>>()
    val isPutPlaceSettings: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isPutPlaceSettings

    /**
     * Publishes the put result directly through value, unlike getPlaceSettings; the settings list
     * is passed to the use case unchanged.
     */
    fun putPlaceSettings(groupId: Int, placeId: Int, list: List<PlaceSettings>) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isPutPlaceSettings.value = putPlaceSettingsUseCase(
                        uuid = response.value,
                        groupId = groupId,
                        placeId = placeId,
                        settings = list,
                    )
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Send location permission">
    private val sendLocationPermissionRequestToGroupUserUseCase =
        SendLocationPermissionRequestToGroupUserUseCase(repositoryTracker)
    private val _isSendLocationPermissionRequest =
        SingleLiveEvent<BaseResponse<Boolean, BaseErrorResponse>>()
    val isSendLocationPermissionRequest: LiveData<BaseResponse<Boolean, BaseErrorResponse>>
        get() = _isSendLocationPermissionRequest

    /**
     * The only action here whose uuid Failure is forwarded: the failure is wrapped in a new
     * BaseResponse.Failure and posted, so the observer learns the request was never sent.
     */
    fun sendLocationPermissionRequest(groupId: Int, userId: Int) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isSendLocationPermissionRequest.value =
                        sendLocationPermissionRequestToGroupUserUseCase(
                            uuid = response.value,
                            groupId = groupId,
                            userId = userId,
                        )
                }

                is BaseResponse.Failure -> {
                    _isSendLocationPermissionRequest.postValue(BaseResponse.Failure(response.failure))
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Send my current location">
    internal val sendMyCurrentLocationUseCase = SendMyCurrentLocationUseCase(repositoryTracker)
    /**
     * Internal, so other code in the module can set it as well as read it through
     * isSendMyCurrentLocation.
     */
    internal val _isSendMyCurrentLocation = MutableLiveData<Boolean>()
    val isSendMyCurrentLocation: LiveData<Boolean>
        get() = _isSendMyCurrentLocation

    /**
     * A null location is ignored. A point is skipped only when both coordinates are exactly 0.0:
     * (0.0, 0.0) is dropped, while (0.0, 30.5) is sent because the test uses ||. The sending is
     * delegated to SendMyCurrentLocationAction, which gets the LatLng, the original Location and
     * this view model.
     */
    fun sendMyCurrentLocation(location: Location?) {
        location?.let {
            val userLocation = LatLng(it.latitude, it.longitude)
            if (userLocation.latitude != 0.0 || userLocation.longitude != 0.0) {
                viewModelScope.launch {
                    SendMyCurrentLocationAction(userLocation, it, this@HomeViewModel).execute()
                }
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Air quality AQI List">
    private val getAirQualityAQIListUseCase = GetAirQualityAIQListUseCase(repositoryAirQuality)
    private val _airQualityAQIList =
        MutableLiveData<BaseResponse<List<AirQualityAIQ>, BaseErrorResponse>>()
    val airQualityAQIList: LiveData<BaseResponse<List<AirQualityAIQ>, BaseErrorResponse>>
        get() = _airQualityAQIList

    /**
     * Coordinates and radius arrive as strings and are passed through unchanged; no parsing or
     * range check happens here.
     */
    fun getAirQualityAQIList(lat: String, lng: String, radius: String) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _airQualityAQIList.value = getAirQualityAQIListUseCase(
                        response.value,
                        lat,
                        lng,
                        radius,
                    )
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Get air quality">
    private val getAirQualityUseCase = GetAirQualityUseCase(repositoryAirQuality)
    private val _airQuality = MutableLiveData<BaseResponse<AirQuality, BaseErrorResponse>>()
    val airQuality: LiveData<BaseResponse<AirQuality, BaseErrorResponse>>
        get() = _airQuality

    /**
     * Callers that omit refresh get isReload = false; the flag is forwarded to the use case as is.
     */
    fun getAirQuality(id: Int, refresh: Boolean = false) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _airQuality.value =
                        getAirQualityUseCase(uuid = response.value, id = id, isReload = refresh)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Get air alert">
    private val loadAirAlertListUseCase = LoadAirAlertListUseCase(repositoryAlert)
    private val _airAlert = MutableLiveData<BaseResponse<List<AirAlert>, BaseErrorResponse>>()
    val airAlert: LiveData<BaseResponse<List<AirAlert>, BaseErrorResponse>>
        get() = _airAlert

    /**
     * Needs no uuid, like getGroupLast, so every call publishes the use case's response.
     */
    fun loadAirAlertList() {
        viewModelScope.launch {
            _airAlert.value = loadAirAlertListUseCase()
        }
    }
    //</editor-fold>

    //<editor-fold desc="Settings">
    private val storeMapType = StoreMapType(application.applicationContext)
    /**
     * Hands out the single StoreMapType built from the application context, so readers and
     * saveMapTypeSettings work on the same instance.
     */
    fun getStoreMapType(): StoreMapType = storeMapType

    /**
     * The update runs in viewModelScope, so it is cancelled if the view model is cleared before it
     * completes.
     */
    fun saveMapTypeSettings(type: EMapType) {
        viewModelScope.launch {
            getStoreMapType().updateMapType(type)
        }
    }
    //</editor-fold>

    //<editor-fold desc="My Invites">
    private val getMyInviteListUseCase = GetMyInviteListUseCase(repositoryAccount)
    internal val _myInviteList = MutableStateFlow<List<MyInvite>>(arrayListOf())
    val myInviteList: StateFlow<List<MyInvite>>
        get() = _myInviteList.asStateFlow()

    /**
     * Started once from init; every emission replaces the whole invite list.
     */
    private fun observeMyInviteList() {
        viewModelScope.launch {
            getMyInviteListUseCase()
                .collect { _myInviteList.value = it }
        }
    }

    private val deleteMyInviteUseCase = DeleteMyInviteUseCase(repositoryAccount)
    /**
     * Deletes by invite code without fetching a uuid; any result from the use case is dropped.
     */
    fun deleteInvite(inviteCode: String) {
        viewModelScope.launch {
            deleteMyInviteUseCase(inviteCode)
        }
    }

    //</editor-fold>

    //<editor-fold desc="Invite to group">
    private val inviteToGroupUseCase = InviteToGroupUseCase(repositoryTracker)
    private val _isInviteResponse = SingleLiveEvent<BaseResponse<Invite, BaseErrorResponse>>()
    val isInviteResponse: LiveData<BaseResponse<Invite, BaseErrorResponse>>
        get() = _isInviteResponse

    fun inviteToGroup(groupId: Int, role: ERole) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isInviteResponse.value = inviteToGroupUseCase(response.value, groupId, role)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="PreJoin to group">
    private val preJoinToGroupUseCase = PreJoinToGroupUseCase(repositoryTracker)
    private val _preJoinToGroup =
        SingleLiveEvent<BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse>>()
    val preJoinToGroup: LiveData<BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse>>
        get() = _preJoinToGroup

    /**
     * The response pairs the invite with its group and the group with its users; joinToGroup takes
     * the same MyInvite as a separate step.
     */
    fun preJoinToGroup(invite: MyInvite) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _preJoinToGroup.value = preJoinToGroupUseCase(response.value, invite)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="Join to group">
    private val joinToGroupUseCase = JoinToGroupUseCase(repositoryTracker)
    private val _isJoinToGroup = SingleLiveEvent<BaseResponse<Group, BaseErrorResponse>>()
    val isJoinToGroup: LiveData<BaseResponse<Group, BaseErrorResponse>>
        get() = _isJoinToGroup

    /**
     * Publishes the joined Group; nothing here refreshes groupList, which changes only when the
     * flow collected in observeGroupList emits.
     */
    fun joinToGroup(invite: MyInvite) {
        viewModelScope.launch {
            when (val response = getUuidUseCase()) {
                is BaseResponse.Success -> {
                    _isJoinToGroup.value = joinToGroupUseCase(response.value, invite)
                }

                is BaseResponse.Failure -> {}
            }
        }
    }
    //</editor-fold>

    // Initial loading, after all use cases are created
    init {
        // Each call launches its own coroutine, so their relative order matters little; what
        // matters is that the user-list and places collectors are running before the first
        // setCurrentGroupId, which starting them here ensures.
        loadAccount()
        getUserConfig()
        observeGroupList()
        getUserWithLocationsList()
        getPlaces()
        observeMyInviteList()
        observeUserRoleRequest()
    }

}
