package ua.ixrorex.mbezpeka.presentation.home

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.LastLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapAirQualityDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogInvite
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.GroupsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.UsersListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.groupdetail.GroupDetailActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlacesListAdapter
import ua.ixrorex.mbezpeka.presentation.logout.LogoutActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.InviteIntentManager

class HomeActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        private const val TAG = "HomeActivity"

        fun newIntent(context: Context, action: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            // The action is read back under the key "extra_action".
            intent.putExtra("extra_action", action)
            return intent
        }
    }

    private var account: UserAccount? = null
    var accountConfig: UserConfig? = null
    private var currentLocation: LastLocation? = null
    private var isLoadConfig = false
    var isMapReady = false
    lateinit var map: GoogleMap
    private var selectedGroup: Group? = null
    private var selectedPlace: Place? = null
    private var selectedUser: UserWithLocation? = null
    private var selfUser: UserWithLocation? = null
    /**
     * Entries may be null, so every access goes through a safe call.
     */
    private var mapLayerAirAlertList: MutableList<AirAlert?> = mutableListOf()
    private var isMapNeedInitLayers = true
    /**
     * -1 means no group has been selected.
     */
    private var lastSelectedGroupId = -1
    private var selectedGroupId = -1
    private val groupsAdapter = GroupsListAdapter()
    private val usersAdapter = UsersListAdapter()
    private val placesListAdapter = PlacesListAdapter()

    private fun setObservers() {
        viewModel.isLoadAppVersion.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    if (it.value.isNotEmpty()) {
                        // Starts at the baseline build so the first qualifying entry always
                        // replaces it and supplies the description. Later entries replace it only
                        // when newer still.
                        var versionString = "10.2.0241"
                        var isShowNewVersionDialog = false
                        var isCritical = false
                        var description = ""

                        it.value.forEach { appVersion ->
                            if (appVersion.platform == "android" && Version(appVersion.buildNum) > Version("10.2.0241")) {
                                if (appVersion.isCritical) {
                                    isCritical = true
                                }

                                // Take the description of the newest available version
                                if (Version(appVersion.buildNum) > Version(versionString)) {
                                    versionString = appVersion.buildNum
                                    description = appVersion.description
                                }
                                isShowNewVersionDialog = true
                            }
                        }
                        // At most one dialog per emission, however many newer entries arrive.
                        if(isShowNewVersionDialog) {
                            showUpdateDialog(isCritical, description)
                        }
                    } else {
                        Log.d(TAG, it.value.toString())
                    }
                }
                is BaseResponse.Failure -> {
                    Log.d(TAG, it.failure.title + " /n" +
                            it.failure.description)
                }
            }
        }

        viewModel.isLoadAccount.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    if (it.value.isFreemium) {
                        showTariffMenu()
                    } else {
                        hideTariffMenu()
                    }
                }
                is BaseResponse.Failure -> {
                    Log.d(TAG, "isLoadAccount " + it.failure)
                }
            }
        }

        viewModel.userAccount.observe(this) {
            account = it
        }

        viewModel.isDeleteUserAccount.observe(this) {
            if (it) {
                ActivityHelper.openActivityCloseOthers(this, SplashActivity::class.java)
            }
        }

        viewModel.userConfig.observe(this) {
            if (it.isNotEmpty()) {
                accountConfig = it.first()

                binding.btnMapLayers.visibility = View.VISIBLE
                // The AQI request is made only on the first non-empty config emission. The flag is
                // set even when the map is not ready yet, so this observer never retries the
                // request later.
                if (!isLoadConfig) {
                    isLoadConfig = true

                    if (isMapReady) {
                        accountConfig?.let { config ->
                            if (config.preferences.isAirQuality) {
                                val target = map.cameraPosition.target
                                // The radius is truncated toward zero before being sent. Example:
                                // 1523.7 becomes "1523".
                                val radius = mapRadius.toInt().toString()
                                val latitude = target.latitude.toString()
                                val longitude = target.longitude.toString()
                                viewModel.getAirQualityAQIList(latitude, longitude, radius)
                                Log.d(TAG, "getAirQualityAQIList")
                            }
                        }
                    }
                }

                accountConfig?.let { config ->
                    binding.btnLegend.visibility =
                        if (config.preferences.isAirAlert || config.preferences.isOtherAlert) View.VISIBLE else View.GONE
                }

                accountConfig?.let { config ->
                    val isGpsPermissionGranted = checkLocationPermissions()
                    val isMotionPermissionGranted = checkActivityRecognitionPermission()
                    var isNeedSave = false

                    // Acts only when the stored flag and the actual permission disagree, and then
                    // flips the flag to match.
                    if (isGpsPermissionGranted && !config.flags.isGps ||
                        !isGpsPermissionGranted && config.flags.isGps
                    ) {
                        config.flags.isGps = !config.flags.isGps
                        Log.d(TAG, "putUserConfig " + config.flags.isGps)
                        isNeedSave = true
                    }

                    // At most one putUserConfig per emission. A motion change saves both flags
                    // together, and otherwise the save happens only if the GPS flag changed. The
                    // config is changed in place, so accountConfig already holds the new values.
                    if (isMotionPermissionGranted && !config.flags.isMotionTypes ||
                        !isMotionPermissionGranted && config.flags.isMotionTypes
                    ) {
                        config.flags.isMotionTypes = !config.flags.isMotionTypes
                        Log.d(TAG, "putUserConfig " + config.flags.isMotionTypes)
                        viewModel.putUserConfig(config)
                    } else {
                        if (isNeedSave) {
                            viewModel.putUserConfig(config)
                        }
                    }
                }

                Log.d(TAG, "userConfig")
            }
        }

        // A true value re-sends the config currently held, including any in-place flag changes.
        viewModel.isSaveUserConfig.observe(this) {
            if (it) {
                accountConfig?.let { account -> viewModel.putUserConfig(account) }
            }
        }

        viewModel.userRoleRequest.onEach {
            // Only the first pending request is shown per emission.
            if (it.isEmpty()) return@onEach

            AnalyticsManager.sendScreenViewEvent(this, "ft_admin_rights")
            val item = it.first()
            // A missing name part becomes an empty string. When both are missing, the result is a
            // single space, which isBlank catches, and the placeholder string is used instead.
            var userName = (item.user.firstName ?: "") + " " + (item.user.lastName ?: "")
            if (userName.isBlank()) {
                userName = getString(R.string.dialog_user_role_request_empty_user)
            }
            val title =
                getString(R.string.dialog_user_role_request_get_title, userName, item.group.name)
            val description = getString(R.string.dialog_user_role_request_get_description)
            val textOk = getString(R.string.button_allow)
            val textCancel = getString(R.string.button_cancel)

            DialogYesNo.Builder(this)
                .image(R.drawable.im_admin)
                .title(title)
                .description(description)
                .buttonOk(textOk)
                .buttonCancel(textCancel)
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onDialogOkClicked() {
                        // GPS sharing is switched on and saved even when the permission is
                        // missing. In that case a toast tells the user to grant it.
                        var isGpsPermissionGranted = checkLocationPermissions()
                        accountConfig?.let { config ->
                            viewModel.putUserConfig(
                                config.apply {
                                    flags.isGps = true
                                }
                            )
                            if (!isGpsPermissionGranted) {
                                toastLong(getString(R.string.for_location_you_need_to_allow_gps_permission))
                            }
                        }
                    }

                    override fun onDialogCancelClicked() {
                    }
                })
                .show()

            Log.d(TAG, "userRoleRequest: $it.toString()")
        }.launchIn(lifecycleScope)

        viewModel.notificationStat.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    var count = it.value.unreadCount
                    // The badge is capped at two digits, so 150 unread shows "99". The shake runs
                    // on every emission with unread items.
                    if (count > 99) {
                        count = 99
                    }
                    if (count > 0) {
                        bindingCollapsedGroup.notificationBadge.text = count.toString()
                        bindingCollapsedGroup.notificationBadge.visibility = View.VISIBLE
                        val loadAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
                        bindingCollapsedGroup.ivNotification.startAnimation(loadAnimation)
                    } else {
                        bindingCollapsedGroup.notificationBadge.text = ""
                        bindingCollapsedGroup.notificationBadge.visibility = View.GONE
                    }
                }
                is BaseResponse.Failure -> {
                    // Only LOGOUT failures act. Any other failure leaves the badge as it was.
                    when (it.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            ActivityHelper.openActivityCloseOthers(this, LogoutActivity::class.java)
                        }
                        else -> {}
                    }
                }
            }
            Log.d(TAG, "notificationStat: " + it)
        }

        viewModel.airQualityAQIList.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // With no config loaded the response is dropped and the markers stay
                    // untouched. With the preference off, the markers are cleared through an empty
                    // list.
                    accountConfig?.let { config ->
                        if (config.preferences.isAirQuality) {
                            updateAirQualityMarkers(response.value)
                        } else {
                            updateAirQualityMarkers(arrayListOf())
                        }
                    }

                    Log.d(TAG, "airQualityAQIList")
                }

                is BaseResponse.Failure -> {
                    Log.d(TAG, response.failure.toString())
                }
            }
        }

        viewModel.airQuality.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    if (isMapReady) {
                        // The camera target is 0.0008 degrees of latitude (about 89 m) south of
                        // the reading. At zoom 17 this places the point above the screen centre.
                        val latLng = LatLng(
                            response.value.lat - 0.0008f, response.value.lng
                        )

                        val cameraPosition =
                            CameraPosition.builder().target(latLng).zoom(17f).build()

                        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    }
                    BottomSheetMapAirQualityDialog.newInstance(this@HomeActivity,
                        response.value,
                        object :
                            BottomSheetMapAirQualityDialog.OnClickListener {
                            override fun onCloseClick() {
                                resetMapItems()
                            }
                        }).show(supportFragmentManager, "BottomSheetMapAirQualityDialog")

                    Log.d(TAG, "airQuality")
                }

                is BaseResponse.Failure -> {
                    Log.d(TAG, response.failure.toString())
                }
            }
        }

        viewModel.airAlert.observe(this) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    if (response.value.isNotEmpty()) {
                        // Remove layers from map that are not in the new list
                        val removeList = mapLayerAirAlertList.map { it?.regionId } -
                                response.value.map { it.regionId }.toSet()
                        removeList.forEach { regionId ->
                            mapLayerAirAlertList.find { it?.regionId == regionId }
                                ?.let { mapLayerAirAlert ->
                                    mapLayerAirAlert.layer?.removeLayerFromMap()
                                    mapLayerAirAlertList.remove(mapLayerAirAlert)
                                }
                        }

                        // Add alerts that are not in the list yet
                        response.value.forEach { mapLayerAirAlert ->
                            if (mapLayerAirAlertList.any { it?.regionId == mapLayerAirAlert.regionId }) return@forEach

                            mapLayerAirAlertList.add(mapLayerAirAlert)
                        }

                        // While isMapNeedInitLayers is set, all layers are built by
                        // addAlertLayers. Otherwise the existing ones go through checkAlertLayers.
                        // This observer never changes the flag.
                        if (isMapNeedInitLayers) {
                            addAlertLayers()
                        } else checkAlertLayers()
                    } else {
                        // An empty response removes every drawn layer and empties the list, rather
                        // than leaving the last alerts on the map.
                        mapLayerAirAlertList.forEach { mapLayerAirAlert ->
                            mapLayerAirAlert?.layer?.removeLayerFromMap()
                        }
                        mapLayerAirAlertList.clear()
                    }

                    Log.d(TAG, "airAlert isMapNeedInitLayers:" + isMapNeedInitLayers)
                }

                is BaseResponse.Failure -> {
                }
            }
        }

        viewModel.isLoadGroups.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    Log.d(TAG, "isLoadGroups: " + it.value)
                }

                is BaseResponse.Failure -> {
                    Log.d(TAG, "isLoadGroups: " + it.failure.description)
                    showError(it.failure)
                }
            }
        }

        viewModel.isLoadGroup.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    Log.d(TAG, "isLoadGroup: " + it.value)
                    // Every successful group load also reloads the account, which drives the
                    // tariff menu.
                    viewModel.loadAccount()
                }

                is BaseResponse.Failure -> {
                    Log.d(TAG, "isLoadGroup: " + it.failure.description)
                    // LOGOUT failures show the logout dialog. Any other failure falls back to
                    // reloading the whole group list.
                    when (it.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            showErrorLogoutDialog(it.failure.title, it.failure.description)
                        }

                        else -> {
                            viewModel.loadGroups()
                        }
                    }
                }
            }
        }

        viewModel.groupList.onEach {
            // An empty list resets the selection and returns before submitList, so the adapter
            // keeps its previous items.
            if (it.isEmpty()) {
                selectedGroupId = -1
                Log.d(TAG, "groupList: isEmpty")
                return@onEach
            } else {
                // Selection priority is the current group id, then the last selected id, then the
                // first group. An id that is no longer in the list falls back to the first group.
                if (selectedGroupId != -1) {
                    it.firstOrNull { profile -> profile.group.id == selectedGroupId }?.let { found ->
                        setSelectedGroup(found.group)
                    } ?: setSelectedGroup(it.first().group)
                } else if (lastSelectedGroupId != -1) {
                    it.firstOrNull { profile -> profile.group.id == lastSelectedGroupId }
                        ?.let { found ->
                            setSelectedGroup(found.group)
                        } ?: setSelectedGroup(it.first().group)
                } else {
                    setSelectedGroup(it.first().group)
                }
            }
            groupsAdapter.submitList(it)
            Log.d(TAG, "groupsAdapter: submitList")
        }.launchIn(lifecycleScope)

        viewModel.addNewGroup.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    setSelectedGroup(it.value)
                    startActivity(GroupDetailActivity.newIntentEditItem(this, it.value))
                }

                is BaseResponse.Failure -> {
                    showError(it.failure)
                }
            }
            Log.d(TAG, "addNewGroup: " + it)
        }

        viewModel.groupLast.observe(this) {
        }

        viewModel.userList.onEach {
            // An empty list is ignored, which keeps the list.first() calls below safe from
            // NoSuchElementException.
            if (it.isEmpty()) return@onEach

            val list = it.toMutableList()

            account?.let { account ->
                this.selfUser = list.firstOrNull { it.user.id == account.userId }
                if (selfUser != null) {
                    currentLocation?.let { location ->
                        this.selfUser?.apply {
                            lastLocation = location
                        }
                    }
                }
            }

            // The flag is true whenever the selection moves to another user or to the first one,
            // and false when the same user is only refreshed.
            if (this.selectedUser == null) {
                if (this.selfUser == null) {
                    setSelectedUser(list.first(), true)
                } else {
                    this.selfUser?.let {
                        list.firstOrNull { user -> user.user.id == selfUser?.user?.id }?.let { user ->
                            setSelectedUser(
                                user = user, true
                            )
                        } ?: setSelectedUser(
                            user = list.first(), true
                        )
                    }
                }
            } else {
                // Refresh selected user location
                selectedUser?.let {
                    list.firstOrNull { user -> user.user.id == selectedUser?.user?.id }?.let { user ->
                        setSelectedUser(
                            user = user, false
                        )
                    } ?: setSelectedUser(
                        user = list.first(), true
                    )
                }
            }

            usersAdapter.submitList(list)

            updateUserMarkers(list)
            Log.d(TAG, "userList: updateMarkers")
        }.launchIn(lifecycleScope)

        viewModel.placesList.onEach {
            placesListAdapter.submitList(it)
            updatePlaceMarkers(it)

            binding.bsModal.tvPlacesEmpty.visibility = View.GONE
            // The empty-places text appears only when the places list is showing and the new list
            // is empty.
            if (binding.bsModal.rvPlacesList.visibility == View.VISIBLE) {
                binding.bsModal.tvPlacesEmpty.visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }.launchIn(lifecycleScope)

        viewModel.getPlaceSettings.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    this.selectedGroup?.let { group ->
                        selectedPlace?.let { place ->
                            it.value.forEach { userPlaceSettings ->
                                userPlaceSettings.apply {
                                    // Every user setting gets both tracking flags set to the
                                    // inverse of the place's isBell before all of them are saved
                                    // together.
                                    trackEnter = !place.isBell
                                    trackLeave = !place.isBell
                                }
                            }
                            viewModel.putPlaceSettings(group.id, place.id, it.value)
                        }
                    }
                }

                is BaseResponse.Failure -> {
                    showError(it.failure)
                }
            }
        }

        viewModel.isPutPlaceSettings.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // The selected place is cleared only when a group is selected. Otherwise it
                    // stays set.
                    this.selectedGroup?.let { group ->
                        viewModel.loadGroup(group.id)
                        selectedPlace = null
                    }
                }

                is BaseResponse.Failure -> {
                    showError(it.failure)
                }
            }
        }

        viewModel.myInviteList.onEach {
            if (it.isEmpty()) return@onEach

            // Each invite starts its own pre-join request, so several invite dialogs can open one
            // after another.
            it.forEach { invite ->
                viewModel.preJoinToGroup(invite)
            }

            Log.d(TAG, "myInviteList: " + it)
        }.launchIn(lifecycleScope)

        viewModel.isInviteResponse.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    InviteIntentManager.sendInvite(
                        this,
                        it.value.inviteCode.toString(),
                        this.selectedGroup?.name.toString()
                    )
                }

                is BaseResponse.Failure -> {
                    showError(it.failure)
                }
            }

            Log.d(TAG, "isInviteResponse: $it")
        }

        viewModel.preJoinToGroup.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    AnalyticsManager.sendScreenViewEvent(this, "ft_accept_invite")
                    val title = String.format(
                        getString(R.string.dialog_title_join_to_group),
                        it.value.first.ownerName,
                        it.value.first.groupName
                    )

                    DialogInvite.Builder(this).userList(it.value.second).title(title)
                        .description(getString(R.string.dialog_description_join_to_group))
                        .buttonOk(getString(R.string.button_join))
                        .buttonCancel(getString(R.string.button_refuse))
                        .listener(object : DialogInvite.OnClickListener {
                            override fun onDialogOkClicked() {
                                viewModel.joinToGroup(it.value.first)
                            }

                            override fun onDialogCancelClicked() {
                            }
                        }).show()
                }

                is BaseResponse.Failure -> {
                    // These codes are only reported to analytics. The type handling below runs for
                    // them as well.
                    when (it.failure.code) {
                        10018 -> {
                            AnalyticsManager.sendScreenViewEvent(this, "ft_error_10018")
                        }

                        10019 -> {
                            AnalyticsManager.sendScreenViewEvent(this, "ft_error_10019")
                        }

                        10020 -> {
                            AnalyticsManager.sendScreenViewEvent(this, "ft_error_10020")
                        }
                    }

                    when (it.failure.type) {
                        // Select the group whose id comes in the "groupId" validation error
                        BaseErrorResponse.EError.SILENT -> {
                            // A SILENT failure whose first validation field is "groupId" carries
                            // the id in its error text. That text must be a decimal integer,
                            // because toInt throws otherwise. Only a group already in the adapter
                            // list can be selected, and no error is shown.
                            if (it.failure.validation.isNotEmpty() && it.failure.validation.first()?.field.equals(
                                    "groupId"
                                )
                            ) {
                                it.failure.validation.first()?.error?.let { groupId ->
                                    if (groupId.isNotEmpty()) {
                                        groupsAdapter.currentList.firstOrNull { profile -> profile.group.id == groupId.toInt() }
                                            ?.let { found ->
                                                setSelectedGroup(found.group)
                                            }
                                    }
                                }
                            }
                        }

                        else -> {
                            showError(it.failure)
                        }
                    }
                }
            }

            Log.d(TAG, "preJoinToGroup: " + it)
        }

        viewModel.isJoinToGroup.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    setSelectedGroup(it.value)
                    startActivity(GroupDetailActivity.newIntentEditItem(this, it.value))
                }

                is BaseResponse.Failure -> {
                    showError(it.failure)
                }
            }

            Log.d(TAG, "isJoinToGroup: " + it)
        }

        viewModel.isSendLocationPermissionRequest.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    showSnackPositive(getString(R.string.snack_request_send_long))
                }

                is BaseResponse.Failure -> {
                    showError(it.failure)
                }
            }
        }

        viewModel.isSendMyCurrentLocation.observe(this) {
            if (it) {
                // After the location is sent, the group is refreshed only when a group is
                // selected.
                if (this.selectedGroupId != -1) {
                    viewModel.loadGroup(this.selectedGroupId)
                }
            }
        }
    }
}
