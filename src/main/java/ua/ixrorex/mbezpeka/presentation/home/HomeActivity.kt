/*
 * Runs the home screen: a map with group members, places, air-quality points and alert regions,
 * plus bottom sheets for the people and places lists and for a single user or place. Data flows
 * from HomeViewModel into the observers registered in setObservers, which feed the list adapters,
 * the three cluster managers and the per-region GeoJSON layers. Three Handler runnables poll the
 * selected group and the alert list while the screen is resumed, and a short countdown limits how
 * often camera moves request air-quality data. onCreate starts a chain of permission requests
 * (location, background, activity recognition, notifications) that ends in a result dialog and,
 * when allowed, starts the location service. Because the map arrives later through onMapReady,
 * every map access checks isMapReady first.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.github.g00fy2.versioncompare.Version
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.dimen
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityHomeBinding
import ua.ixrorex.mbezpeka.databinding.LayoutCollapsedGroupBinding
import ua.ixrorex.mbezpeka.databinding.LayoutExpandedGroupBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.alert.enums.EAlertType
import ua.ixrorex.mbezpeka.domain.permission.HomePermissionStatus
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.LastLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPresence
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetHelpDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetLocationBatteryRequestDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapAirQualityDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLayersDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLegendDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogInvite
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.account.SettingsActivity
import ua.ixrorex.mbezpeka.presentation.home.map.AirQualityClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.AirQualityClusterRender
import ua.ixrorex.mbezpeka.presentation.home.map.GroupsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.PlaceClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.PlaceClusterRender
import ua.ixrorex.mbezpeka.presentation.home.map.UserClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.UserClusterRender
import ua.ixrorex.mbezpeka.presentation.home.map.UsersListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.groupdetail.GroupDetailActivity
import ua.ixrorex.mbezpeka.presentation.home.map.history.HistoryActivity
import ua.ixrorex.mbezpeka.presentation.home.map.notification.NotificationActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlacesListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.PlaceViewActivity
import ua.ixrorex.mbezpeka.presentation.home.map.profile.GroupUserProfileActivity
import ua.ixrorex.mbezpeka.presentation.logout.LogoutActivity
import ua.ixrorex.mbezpeka.presentation.services.location.LocationService
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AdminHelper
import ua.ixrorex.mbezpeka.utils.AlertTypeManager
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.BatteryHelper
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.GPSHelper
import ua.ixrorex.mbezpeka.utils.GeocoderHelper
import ua.ixrorex.mbezpeka.utils.InviteIntentManager
import ua.ixrorex.mbezpeka.utils.UserLocationRequestTimerManager
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

// Handles the alert map layers (building and refreshing the GeoJSON layers per region)
// and showing, hiding and closing the tariff item of the bottom navigation.
@SuppressLint("MissingPermission")
class HomeActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Taken from the NavHostFragment in setContent; the bottom navigation is bound to it, and its
     * destination listener in setListeners switches the modal sheet between people and places.
     */
    private lateinit var navController: NavController

    /**
     * Set the first time a non-empty user config arrives, so the config observer sends its initial
     * air-quality request at most once per activity instance.
     */
    private var isLoadConfig = false

    /**
     * Both scenes share the btnExpandableGroup container; TransitionManager.go swaps the collapsed
     * group header and the expanded group list inside it.
     */
    private lateinit var expandedScene: Scene
    private lateinit var collapsedScene: Scene

    /**
     * One fade, shared by collapseScene and expandScene.
     */
    private val transition: Transition = TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(Fade())
    }

    /**
     * The modal sheet holds the people and places lists; the profile and place sheets are
     * fixed-size, non-draggable, and shown one at a time while the modal is hidden.
     */
    private lateinit var bottomSheetModal: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetProfile: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPlaces: BottomSheetBehavior<ConstraintLayout>

    /**
     * Created lazily and scoped to this activity; onDestroy clears the viewModelStore, which ends
     * this view model.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Filled by the getUserAccount observer; until it arrives the bell limits, the self-user
     * lookup and the "is me" check in the profile sheet have nothing to compare against.
     */
    private var account: UserAccount? = null
    /**
     * First entry of the userConfig list; its preferences gate the alert layers and air-quality
     * markers, and its flags are changed in place and sent back with putUserConfig.
     */
    var accountConfig: UserConfig? = null

    lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    /**
     * One-element array holding the last camera position whose zoom triggered re-clustering of
     * air-quality items; it starts null so the first camera idle always clusters.
     */
    private val mPreviousCameraPosition = arrayOf<CameraPosition?>(null)

    /**
     * Becomes true only at the end of listener setup in onMapReady; map and the map managers are
     * lateinit, so code that touches them checks this first.
     */
    var isMapReady: Boolean = false

    /**
     * Read from the map-type preference in onCreate and applied in onMapReady; TRAFFIC is used
     * until then.
     */
    var mapType: EMapType = EMapType.TRAFFIC
    lateinit var map: GoogleMap
    var airQualityMarkerList: MutableList<Pair<Marker, AirQualityAIQ>> = mutableListOf()
    /**
     * Alerts currently known, one entry per regionId; each carries its GeoJsonLayer once one has
     * been built, and the airAlert observer merges new lists into it.
     */
    private var mapLayerAirAlertList: MutableList<AirAlert> = mutableListOf()
    /**
     * True until the first background layer build in addAlertLayers has run; while true,
     * checkAlertLayers returns at once and the airAlert observer routes to addAlertLayers instead.
     */
    private var isMapNeedInitLayers: Boolean = true
    /**
     * Blocks a second background build while one is running; it is cleared on the UI thread when
     * the build ends.
     */
    private var isAddingAlertLayers: Boolean = false

    private var selectedGroup: Group? = null

    /**
     * Cluster managers are created in onMapReady and are null before it; the lists beside them are
     * reused buffers that each update clears and refills.
     */
    private var clusterUserManager: ClusterManager<UserClusterItem>? = null
    private val clusterUserList: MutableList<UserClusterItem> = mutableListOf()
    private val clusterAirQualityList: MutableList<AirQualityClusterItem> = mutableListOf()
    private var clusterAirQualityManager: ClusterManager<AirQualityClusterItem>? = null
    private val clusterPlaceList: MutableList<PlaceClusterItem> = mutableListOf()
    private var clusterPlaceManager: ClusterManager<PlaceClusterItem>? = null

    /**
     * Each runnable checks its flag first and returns without re-posting when it is false, so
     * setting the flag to false together with removeCallbacks ends the loop.
     */
    private var isRunningGroupChecker = false
    private var isRunningAlertChecker = false
    private var isRunningMapIdleChecker = false

    /**
     * Set when the user leaves the permission dialog for system settings; onResume sees it, clears
     * it and restarts the permission chain so the new grants are picked up.
     */
    private var isShownAndClosePermissionResultDialog = false

    /**
     * Loaded from preferences in onCreate and used by the groupList collector when nothing is
     * selected yet.
     */
    private var lastSelectedGroupId: Int = UNSELECTED_GROUP_ID
    /**
     * Initialised when the instance is built, when lastSelectedGroupId still holds
     * UNSELECTED_GROUP_ID, so this starts at -1 and changes only through setSelectedGroup or an
     * empty group list.
     */
    private var selectedGroupId: Int = lastSelectedGroupId
    private var selectedUser: UserWithLocation? = null
    /**
     * The entry of the user list whose id matches the account's userId; null when the account is
     * unknown or the user is not in the current group.
     */
    private var selfUser: UserWithLocation? = null

    private var selectedPlace: Place? = null
    /**
     * Latest device fix from the fused location client; each userList emission copies it into
     * selfUser so the own marker uses this fix instead of the server one.
     */
    private var currentLocation: LastLocation? = null

    private val groupsAdapter: GroupsListAdapter = GroupsListAdapter()
    private val usersAdapter: UsersListAdapter = UsersListAdapter()
    /**
     * The places adapter receives a reference to setSelectedPlace, so it can record a place as
     * selected.
     */
    private val placesListAdapter = PlacesListAdapter(::setSelectedPlace)

    /**
     * Bound to the main looper, so all three runnables run on the UI thread and may touch views
     * and the view model directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reloads the selected group every Common.updateGroups milliseconds; with no group selected it
     * only reschedules itself. The first run happens at once inside startGroupUpdateRepeatingTask.
     */
    private val mGroupChecker: Runnable = object : Runnable {

        override fun run() {

            if (!isRunningGroupChecker) return

            if (selectedGroupId != UNSELECTED_GROUP_ID) {
                Log.d(TAG, "mGroupChecker selected group: $selectedGroupId")
                viewModel.loadGroup(selectedGroupId)
            }

            handler.postDelayed(
                this,
                Common.updateGroups
            )
        }
    }
    /**
     * Reloads the alert list every Common.updateAlerts milliseconds, but only once the map exists,
     * because the result is turned into map layers.
     */
    private val mAlertChecker: Runnable = object : Runnable {

        override fun run() {

            if (!isRunningAlertChecker) return

            if (isMapReady) {
                viewModel.loadAirAlertList()
                Log.d(TAG, "mAlertChecker: loadAirAlertList")
            }

            handler.postDelayed(
                this,
                Common.updateAlerts
            )
        }
    }
    /**
     * Seconds left in the camera-idle window; while the countdown runs, camera idle events do not
     * request air-quality data.
     */
    private var timerMapIdle = 4

    // Counts the idle timer down once per second and stops the task when it runs out
    private val mMapIdleChecker: Runnable = object : Runnable {

        override fun run() {

            if (!isRunningMapIdleChecker) return

            // Trace: startMapIdleUpdateRepeatingTask sets 4 and runs at once, 4 becomes 3; after 1
            // s 2, after 2 s 1, after 3 s 0 and the task stops, so the window lasts about three
            // seconds.
            timerMapIdle--

            if (timerMapIdle <= 0) {
                stopMapIdleUpdateRepeatingTask()
                return
            }

            handler.postDelayed(this, 1000L)
        }
    }

    /**
     * Radius circles drawn for places, paired with their place; updatePlaceMarkers removes them
     * from the map before drawing new ones.
     */
    private var placesCircleList: MutableList<Pair<Circle, Place>> = mutableListOf()

    /**
     * Set when the user declines a non-critical update; afterwards onResume skips the version
     * check and the non-critical dialog stays hidden for the life of this instance.
     */
    private var cancelUpdate = false
    /**
     * The marker, polyline, polygon and ground-overlay managers are created in onMapReady and
     * shared by the cluster managers and every GeoJSON alert layer, so all draw through the same
     * collections.
     */
    private lateinit var markerManager: MarkerManager

    /**
     * The single accuracy circle of the selected user; setSelectedUser removes it before drawing
     * the next.
     */
    private var accuracyCircle: Circle? = null
    private lateinit var polylineManager: PolylineManager
    private lateinit var polygonManager: PolygonManager
    private lateinit var groundOverlayManager: GroundOverlayManager

    /**
     * Local broadcasts from other components; registered in onStart and unregistered in onStop, so
     * broadcasts sent while the activity is stopped are not received here.
     */
    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "INTENT_ACTION: ${intent.action}")
            when (intent.action) {
                "INTENT_ACTION_ALERT" -> {
                    viewModel.loadAirAlertList()
                }
                "INTENT_ACTION_GROUP_ID" -> {
                    // A broadcast without the GROUP_ID extra falls back to -1 and so takes the
                    // reload-all branch.
                    val groupId = intent.getIntExtra("GROUP_ID", UNSELECTED_GROUP_ID)

                    // No group id: reload all groups
                    if (groupId == UNSELECTED_GROUP_ID) {
                        viewModel.loadGroups()
                    }
                    else {
                        viewModel.loadGroup(groupId)
                    }
                }
                "INTENT_ACTION_LOCATION_REQUEST" -> {
                    // Re-checks the location permissions and, if any is missing, shows the result
                    // dialog built from the stored permissionStatus.
                    val res = checkLocationPermissions()
                    if (!res) showPermissionResultDialog()
                }
            }
            Log.d(TAG, "BroadcastReceiver: ${intent.action}")
        }
    }
    /**
     * Inflated on first access in onCreate; the collapsed and expanded group layouts are inflated
     * separately because they serve as scene roots.
     */
    private val binding: ActivityHomeBinding by lazy {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    private val bindingCollapsedGroup: LayoutCollapsedGroupBinding by lazy {
        LayoutCollapsedGroupBinding.inflate(layoutInflater)
    }

    private val bindingExpandedGroup: LayoutExpandedGroupBinding by lazy {
        LayoutExpandedGroupBinding.inflate(layoutInflater)
    }

    /**
     * Assigned in onCreate before any method that reads the last location can run.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registered while the activity is constructed, as the result API requires; a RESULT_OK from
     * the tariff screen shows a short confirmation snackbar.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                val message = getString(R.string.snack_request_send_short)
                showSnackPositive(message)
            }
        }
    /**
     * First step of the permission chain; the result arrives in onRequestPermissionsResult under
     * REQUEST_LOCATION_PERMISSION.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            REQUEST_LOCATION_PERMISSION
        )
    }

    /**
     * Only requested on Android Q and later, after the foreground location result.
     */
    private fun requestBackgroundPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            REQUEST_BACKGROUND_PERMISSION
        )
    }

    /**
     * Below Q the runtime permission does not exist, so the Play services permission string is
     * requested under the same request code.
     */
    private fun requestActivityRecognitionPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                REQUEST_ACTIVITY_RECOGNITION_PERMISSION
            )
        }
        else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf("com.google.android.gms.permission.ACTIVITY_RECOGNITION"),
                REQUEST_ACTIVITY_RECOGNITION_PERMISSION
            )
        }
    }

    private fun requestNotificationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_NOTIFICATION_PERMISSION
        )
    }

    /**
     * Collects the outcome of each step of the chain; the result dialog reads it to decide which
     * settings buttons to offer.
     */
    private val permissionStatus = HomePermissionStatus()

    /**
     * Each result triggers the next request: location, then background on Q+ (else activity
     * recognition), then activity recognition, then notifications on Android 13+ (else the
     * dialog), then the result dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {

                // Location counts as granted if either fine or coarse is granted; grantResults can
                // be empty when the request is interrupted, hence the size checks. Example: fine
                // denied, coarse granted gives [DENIED, GRANTED], so secondGranted is true.
                val firstGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                val secondGranted = grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED

                permissionStatus.isLocationPermission = firstGranted || secondGranted

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestBackgroundPermission()
                }
                else {
                    requestActivityRecognitionPermission()
                }
            }
            REQUEST_BACKGROUND_PERMISSION -> {

                // The background result can only narrow the location status: if foreground was
                // denied it stays false, otherwise it becomes the background result, so on Q+ true
                // means both were granted.
                if (permissionStatus.isLocationPermission) {
                    permissionStatus.isLocationPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                }
                requestActivityRecognitionPermission()
            }
            REQUEST_ACTIVITY_RECOGNITION_PERMISSION -> {

                val activityGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                permissionStatus.isActivityRecognitionPermission = activityGranted

                if (permissionStatus.isActivityRecognitionPermission) {

                    // Keeps flags.isMotionTypes equal to the grant and sends the config only when
                    // the flag actually flips; the negation sets it to true here and to false in
                    // the branch below.
                    accountConfig?.let {
                        if (!it.flags.isMotionTypes) {
                            it.flags.isMotionTypes = !it.flags.isMotionTypes
                            viewModel.putUserConfig(it)
                            Log.d(TAG, "putUserConfig ${it.flags.isMotionTypes}")
                        }
                    }
                } else {

                    accountConfig?.let {
                        if (it.flags.isMotionTypes) {
                            it.flags.isMotionTypes = !it.flags.isMotionTypes
                            viewModel.putUserConfig(it)
                            Log.d(TAG, "putUserConfig ${it.flags.isMotionTypes}")
                        }
                    }
                }

                // Notifications need a runtime request from Android 13; earlier versions are
                // recorded as granted and the chain goes straight to the battery check and the
                // dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission()
                }
                else {
                    permissionStatus.isNotificationPermission = true
                    permissionStatus.isIgnoreBatteryOptimisationPermission = AdminHelper.isIgnoreBatteryOptimizationMode(this)

                    showPermissionResultDialog()
                }
            }
            REQUEST_NOTIFICATION_PERMISSION -> {

                permissionStatus.isNotificationPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                // The battery-optimisation state is not requested; it is read from the system at
                // this point of the chain.
                permissionStatus.isIgnoreBatteryOptimisationPermission = AdminHelper.isIgnoreBatteryOptimizationMode(this)

                showPermissionResultDialog()
            }
            // Only the my-location button asks for this code, and its result is only logged.
            REQUEST_LOCATION_FINE_PERMISSION -> {
                Log.d(TAG, "REQUEST_LOCATION_FINE_PERMISSION")
            }
        }
    }

    /**
     * Order matters: the views and bottom sheets from setContent must exist before adapters and
     * listeners are attached, observers come after the views they update, parseIntent can then
     * switch tabs, and the permission chain starts last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // runBlocking waits on the main thread for the first stored map type so that onMapReady
        // can apply it.
        this.mapType = runBlocking { viewModel.getStoreMapType().fetchInitialPreferences() }
        storeUserConfigPreferences = StoreUserConfigPreferences(applicationContext)
        this.lastSelectedGroupId = storeUserConfigPreferences.getLastOpenGroup()

        setContent()
        setAdapters()
        setListeners()
        setObservers()

        parseIntent()
        // The tariff tab starts hidden and is shown only when the account observer reports a
        // freemium account.
        hideTariffMenu()
        requestLocationPermission()
    }

    /**
     * Starts the location service when location is granted (and, on API 33+, notifications too),
     * then shows the help dialog if all four permissions are fine, or the settings dialog
     * otherwise.
     */
    private fun showPermissionResultDialog() {
        val status = permissionStatus
        // 33 is Android 13, the first version where notifications are a runtime permission.
        if (Build.VERSION.SDK_INT >= 33) {
            if (status.isLocationPermission && status.isNotificationPermission) {
                startLocationService()
            }
        } else {
            if (status.isLocationPermission) {
                startLocationService()
            }
        }

        if (status.isLocationPermission &&
            status.isIgnoreBatteryOptimisationPermission &&
            status.isActivityRecognitionPermission &&
            status.isNotificationPermission
        ) {
            Log.d("HomeActivity", "Все разрешения в порядке")
            showHelpDialog()
        } else {
            // Cleared before showing, so it becomes true only if this dialog is dismissed after
            // opening settings.
            isShownAndClosePermissionResultDialog = false
            BottomSheetLocationBatteryRequestDialog.newInstance(
                this,
                permissionStatus,
                object : BottomSheetLocationBatteryRequestDialog.OnClickListener {
                    override fun onClickGeoSettings() {
                        AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_tap_to_settings_geo")
                        ActivityHelper.openApplicationSettings(this@HomeActivity)
                        Log.d("HomeActivity", "onClickGeoSettings")
                    }

                    override fun onClickBatterySettings() {
                        ActivityHelper.openBatteryOptimisationSettings(this@HomeActivity)
                        Log.d("HomeActivity", "onClickBatterySettings")
                    }

                    override fun onClickActivityRecognitionSettings() {
                        ActivityHelper.openApplicationSettings(this@HomeActivity)
                        Log.d("HomeActivity", "onClickActivityRecognitionSettings")
                    }

                    override fun onClickNotificationSettings() {
                        ActivityHelper.openApplicationSettings(this@HomeActivity)
                        Log.d("HomeActivity", "onClickNotificationSettings")
                    }

                    // After a trip to settings the flag makes onResume re-run the permission
                    // chain; a plain dismiss moves on to the help dialog.
                    override fun onDismiss(isOpenSettings: Boolean) {
                        if (isOpenSettings) {
                            isShownAndClosePermissionResultDialog = true
                        } else {
                            showHelpDialog()
                        }
                        Log.d("HomeActivity", "onDismiss")
                    }
                }
            ).show(supportFragmentManager, "BottomSheetLocationBatteryRequestDialog")
        }
    }

    /**
     * Shown only while the history-help preference is true; dismissing it or pressing its button
     * clears the preference, so it appears once. The button does nothing while selfUser is null.
     */
    private fun showHelpDialog() {
        if (!storeUserConfigPreferences.isHistoryHelpShow()) return
        BottomSheetHelpDialog.newInstance(
            this,
            object : BottomSheetHelpDialog.OnClickListener {
                override fun onDismiss() {
                    storeUserConfigPreferences.setHistoryHelpShow(false)
                }

                override fun onClickButton() {
                    selfUser?.let {
                        storeUserConfigPreferences.setHistoryHelpShow(false)
                        AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_traffic_history")
                        startActivity(HistoryActivity.newIntent(this@HomeActivity, it.user))
                    }
                }
            }
        ).show(supportFragmentManager, "BottomSheetHelpDialog")
    }

    /**
     * Coarse location is the base requirement, fine is not checked; Q+ adds background location
     * and Android 14+ also needs the location foreground-service permission. The service is
     * started only when this returns true.
     */
    private fun checkLocationPermissions(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.FOREGROUND_SERVICE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED
            }
            else -> {
                ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Mirrors requestActivityRecognitionPermission: the runtime permission on Q+, the Play
     * services permission below.
     */
    private fun checkActivityRecognitionPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ActivityCompat.checkSelfPermission(
                this,
                "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Builds the scenes, configures the three bottom sheets, binds navigation, and asks for the
     * map asynchronously.
     */
    private fun setContent() {
        collapsedScene = Scene(binding.btnExpandableGroup, bindingCollapsedGroup.root)
        expandedScene = Scene(binding.btnExpandableGroup, bindingExpandedGroup.root)

        // Shows the collapsed group header without animation.
        TransitionManager.go(collapsedScene)

        bottomSheetModal = BottomSheetBehavior.from(binding.bsModal.bottomSheet)
        bottomSheetModal.isFitToContents = false
        // With isFitToContents off, the half-expanded state is 41 % of the parent height; the
        // collapsed state shows the sheetX87 dimension.
        bottomSheetModal.halfExpandedRatio = 0.41f
        bottomSheetModal.peekHeight = dimen(R.dimen.sizeX87)

        // The modal starts on the people list, matching the people tab selected by default.
        binding.bsModal.apply {
            tvTitle.text = getString(R.string.map_people_title)
            tvPlacesEmpty.visibility = View.GONE
            rvPeopleList.visibility = View.VISIBLE
            rvPlacesList.visibility = View.GONE
        }

        bottomSheetProfile = BottomSheetBehavior.from(binding.bsProfile.bottomSheet)
        bottomSheetProfile.isFitToContents = true
        bottomSheetProfile.isDraggable = false

        bottomSheetPlaces = BottomSheetBehavior.from(binding.bsPlaces.bottomSheet)
        bottomSheetPlaces.isFitToContents = true
        bottomSheetPlaces.isDraggable = false

        // The cast is non-null, so the layout must contain a NavHostFragment under
        // fragment_container or onCreate fails here.
        val navHostFragment = supportFragmentManager
            .findFragmentById(
                R.id.fragment_container
            ) as NavHostFragment
        navController = navHostFragment.navController
        binding.navBottom.setupWithNavController(navController)

        (supportFragmentManager.findFragmentById(R.id.map_fragment)
                as SupportMapFragment?)?.getMapAsync(this)

        binding.btnLegend.visibility = View.GONE
        bindingCollapsedGroup.notificationBadge.visibility = View.GONE
    }

    /**
     * Shows the info panel again and fades back to the collapsed group header; also called from
     * other screens' callbacks because it is internal.
     */
    internal fun collapseScene() {
        binding.clInfo.visibility = View.VISIBLE
        TransitionManager.go(collapsedScene, transition)
    }

    /**
     * Hides the profile and place sheets, pins the modal as collapsed and non-hideable, and stores
     * bottomSheetExpand as false so later restores open it collapsed.
     */
    private fun expandScene() {
        bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetModal.isHideable = false
        bottomSheetModal.isDraggable = true
        binding.clInfo.visibility = View.GONE
        bottomSheetModal.state = BottomSheetBehavior.STATE_COLLAPSED
        storeUserConfigPreferences.setBottomSheetExpand(false)
        TransitionManager.go(expandedScene, transition)
    }

    /**
     * Attaches adapters and raises the recycled-view limits to 20 per view type: types 100 and 101
     * in the group list, type 0 in the people and places lists.
     */
    private fun setAdapters() {
        bindingExpandedGroup.rvGroupList.apply {
            adapter = groupsAdapter
            recycledViewPool.setMaxRecycledViews(100, 20)
            recycledViewPool.setMaxRecycledViews(101, 20)
        }

        binding.bsModal.rvPeopleList.apply {
            adapter = usersAdapter
            recycledViewPool.setMaxRecycledViews(0, 20)
        }
        binding.bsModal.rvPlacesList.apply {
            adapter = placesListAdapter
            recycledViewPool.setMaxRecycledViews(0, 20)
        }

        setupAdapterClickListener()
    }

    // Wires the click handlers of the group, user and place lists.
    private fun setupAdapterClickListener() {
        // Selecting a group also tells the view model the current group and stores it as last
        // opened, then closes the expanded list.
        groupsAdapter.onGroupItemClickListener = {
            setSelectedGroup(it.group)
            collapseScene()

            Log.d("HomeActivity", "groupsAdapter click: selectedGroupId=$selectedGroupId")
        }

        // Selects the group first so the map matches the group being edited when the user returns.
        groupsAdapter.onGroupItemEditClickListener = {
            setSelectedGroup(it.group)
            collapseScene()

            val intent = GroupDetailActivity.newIntentEditItem(this, it.group)
            startActivity(intent)

            Log.d("HomeActivity", "groupsAdapter edit: selectedGroupId=$selectedGroupId")
        }

        // List clicks open the same profile sheet as tapping the user's map marker.
        usersAdapter.onUserItemClickListener = {
            openUserProfile(it)
        }

        placesListAdapter.setOnPlaceItemClickListener {
            openPlaceProfile(it)
        }

        // Both directions go through getPlaceSettings; its observer inverts the current bell state
        // on every user setting.
        placesListAdapter.setOnPlaceBellItemClickListener {
            if (!it.isBell) {
                AnalyticsManager.sendScreenViewEvent(this, "ft_btn_notification_on")

                // Turning a bell on needs an active subscription with bells left (-1 means unlimited)
                account?.let { account ->
                    if (account.status == ESubscriptionStatus.DEACTIVATED) {
                        openChangeTariffActivityForResult()
                    } else {
                        // Example: remains -1 passes as unlimited, 0 opens the tariff screen, 3
                        // proceeds to load the place settings.
                        if (account.familyTrackerBellsRemains != -1 && account.familyTrackerBellsRemains <= 0) {
                            openChangeTariffActivityForResult()
                        } else {
                            // Stored so the getPlaceSettings and isPutPlaceSettings observers know
                            // which place is being changed.
                            selectedPlace = it
                            viewModel.getPlaceSettings(it.groupId, it.id)
                        }
                    }
                }
            } else {
                AnalyticsManager.sendScreenViewEvent(this, "ft_btn_notification_off")
                selectedPlace = it
                viewModel.getPlaceSettings(it.groupId, it.id)
            }
        }
    }

    /**
     * Opens the tariff screen for a result; a RESULT_OK ends in resultLauncher's snackbar.
     */
    private fun openChangeTariffActivityForResult() {
        val intent = TariffActivity.newIntent(this, false, "OTHER")
        resultLauncher.launch(intent)
    }

    private fun setListeners() {
        // Back is consumed here, so it never leaves this screen through this callback: it
        // collapses the group list and returns to the people tab.
        onBackPressedDispatcher.addCallback {
            collapseScene()
            binding.navBottom.selectedItemId = R.id.people
            binding.navBottom.invalidate()
        }

        bindingCollapsedGroup.btnGroup.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_group_list")
            expandScene()
        }

        // Does nothing until a group has been selected.
        bindingCollapsedGroup.btnNotification.setOnClickListener {
            selectedGroup?.let { startActivity(NotificationActivity.newIntentItem(this, it)) }
        }

        bindingCollapsedGroup.btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        bindingExpandedGroup.btnCreate.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_group_name")
            collapseScene()
            // Group creation is delegated to AddGroupClickListener; its result comes back through
            // the addNewGroup observer.
            DialogEditText.Builder(this)
                .title(getString(R.string.hint_group_name))
                .hint(getString(R.string.hint_group_edit))
                .buttonOk(getString(R.string.button_next))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(AddGroupClickListener(this))
                .show()
        }

        bindingExpandedGroup.btnForeground.setOnClickListener {
            collapseScene()
        }

        bindingExpandedGroup.btnGroup.setOnClickListener {
            collapseScene()
        }

        binding.btnLegend.setOnClickListener {
            BottomSheetMapLegendDialog.newInstance(this)
                .show(supportFragmentManager, "ModalBottomSheetMapLegend")
        }

        // The layers dialog opens only when both the user config and the map are ready; otherwise
        // the click has no effect.
        binding.btnMapLayers.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_map_settings")
            accountConfig?.let {
                if (isMapReady) {
                    BottomSheetMapLayersDialog.newInstance(
                        this,
                        MapLayersClickListener(this),
                        mapType,
                        it.preferences.isAirAlert,
                        it.preferences.isOtherAlert,
                        it.preferences.isAirQuality
                    ).show(supportFragmentManager, "ModalBottomSheetMapLayers")
                    AnalyticsManager.sendScreenViewEvent(this, "ft_aqi_details")
                }
            }
        }

        binding.btnMyLocation.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without fine location the camera first moves to the self user's last server-side
                // position; the permission result is only logged, so the user must tap again after
                // granting.
                selfUser?.let { setSelectedUser(it, true) }
                // 304 is the request code for the location permission
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    304
                )
            } else {
                selectMyLocation()
            }
        }

        with(binding.bsModal) {
            // The add button acts on the current tab: an invite on people, a place-type menu on
            // places.
            btnAdd.setOnClickListener {
                when (binding.navBottom.selectedItemId) {
                    R.id.people -> {
                        selectedGroup?.let {
                            AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_send_invite")
                            // The invite result arrives in isInviteResponse; the first map hint is
                            // also switched off.
                            viewModel.inviteToGroup(it.id, ERole.GUEST)
                            storeUserConfigPreferences.setMapHelp1Show(false)
                            setupHelp()
                        }
                    }

                    R.id.places -> {
                        selectedGroup?.let { group ->
                            val popup = PopupMenu(this@HomeActivity, btnAdd)
                            popup.menuInflater.inflate(R.menu.places_menu, popup.menu)
                            // Icons in the popup are shown through the showIcons extension below.
                            popup.menu.showIcons()

                            popup.setOnMenuItemClickListener { menuItem ->
                                when (menuItem.itemId) {
                                    // Preset place types start CreatePlaceActivity with an empty
                                    // name; only the other type asks for a name first.
                                    R.id.home -> {
                                        startActivity(
                                            CreatePlaceActivity.newIntent(
                                                this@HomeActivity,
                                                group,
                                                EPlaceType.HOME.type,
                                                ""
                                            )
                                        )
                                    }

                                    R.id.work -> {
                                        startActivity(
                                            CreatePlaceActivity.newIntent(
                                                this@HomeActivity,
                                                group,
                                                EPlaceType.WORK.type,
                                                ""
                                            )
                                        )
                                    }

                                    R.id.school -> {
                                        startActivity(
                                            CreatePlaceActivity.newIntent(
                                                this@HomeActivity,
                                                group,
                                                EPlaceType.SCHOOL.type,
                                                ""
                                            )
                                        )
                                    }

                                    R.id.other -> {
                                        AnalyticsManager.sendScreenViewEvent(
                                            this@HomeActivity,
                                            "ft_mb_create_place_name"
                                        )
                                        DialogEditText.Builder(this@HomeActivity)
                                            .title(getString(R.string.dialog_create_place_title))
                                            .hint(getString(R.string.hint_create_place))
                                            .buttonOk(getString(R.string.button_next))
                                            .buttonCancel(getString(R.string.button_cancel))
                                            .listener(CreatePlaceClickListener(this@HomeActivity, group))
                                            .show()
                                    }
                                }
                                // Returning true marks every menu click as handled, even an
                                // unknown item.
                                true
                            }
                            popup.show()
                            // Opening the place menu switches off the second map hint.
                            storeUserConfigPreferences.setMapHelp2Show(false)
                            setupHelp()
                        }
                    }
                }
            }
        }
        bottomSheetModal.addBottomSheetCallback(InfoBottomSheetCallback(binding, this))

        with(binding.bsProfile) {
            // Closing the profile restores the modal to the state stored in bottomSheetExpand:
            // half expanded if true, collapsed otherwise.
            btnClose.setOnClickListener {
                bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
                bottomSheetModal.isHideable = false
                bottomSheetModal.isDraggable = true
                binding.clInfo.visibility = View.VISIBLE
                if (storeUserConfigPreferences.isBottomSheetExpand()) {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        // The profile and place sheets get callbacks that the activity itself does not use for
        // state.
        bottomSheetProfile.addBottomSheetCallback(NoOpBottomSheetCallback())

        with(binding.bsPlaces) {
            btnClose.setOnClickListener {
                bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
                bottomSheetModal.isHideable = false
                bottomSheetModal.isDraggable = true
                binding.clInfo.visibility = View.VISIBLE
                if (storeUserConfigPreferences.isBottomSheetExpand()) {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        bottomSheetPlaces.addBottomSheetCallback(NoOpBottomSheetCallback2())

        // Every destination change collapses the group list first; people and places share the one
        // modal sheet and only swap list visibility, title and empty label.
        navController.addOnDestinationChangedListener { _, navDest, _ ->
            collapseScene()
            when (navDest.id) {
                R.id.people -> {
                    AnalyticsManager.sendScreenViewEvent(this, "ft_group_preview")
                    binding.bsModal.tvTitle.text = getString(R.string.map_people_title)
                    binding.bsModal.tvPlacesEmpty.visibility = View.GONE
                    binding.bsModal.rvPeopleList.visibility = View.VISIBLE
                    binding.bsModal.rvPlacesList.visibility = View.GONE
                    setupHelp()
                    // The GPS dialog appears only when permissions are present but location is
                    // switched off, to avoid stacking it with a permission prompt.
                    if (checkLocationPermissions()) {
                        if (!GPSHelper.isGPSEnable(this)) {
                            openGPSDialog()
                        }
                    }
                }

                R.id.places -> {
                    AnalyticsManager.sendScreenViewEvent(this, "ft_mb_places_list")
                    binding.bsModal.tvTitle.text = getString(R.string.places_title)
                    // The empty label reflects the adapter's current list at the moment the tab is
                    // opened.
                    binding.bsModal.tvPlacesEmpty.visibility = if (placesListAdapter.currentList.isEmpty()) View.VISIBLE else View.GONE
                    binding.bsModal.rvPeopleList.visibility = View.GONE
                    binding.bsModal.rvPlacesList.visibility = View.VISIBLE
                    setupHelp()
                    if (checkLocationPermissions()) {
                        if (!GPSHelper.isGPSEnable(this)) {
                            openGPSDialog()
                        }
                    }
                }

                R.id.navigation_tariff -> {
                    AnalyticsManager.sendScreenViewEvent(this, "ft_view_upg_plan")
                }

                // The SOS tab starts the permission chain again when location is missing.
                R.id.navigation_sos -> {
                    if (checkLocationPermissions()) {
                        if (!GPSHelper.isGPSEnable(this)) {
                            openGPSDialog()
                        }
                    } else {
                        requestLocationPermission()
                    }
                }
            }
        }

        // Dismisses the hint belonging to whichever list is visible, then redraws the overlay.
        binding.btnHelpClose.setOnClickListener {
            if (binding.bsModal.rvPeopleList.visibility == View.VISIBLE) {
                storeUserConfigPreferences.setMapHelp1Show(false)
                setupHelp()
            } else if (binding.bsModal.rvPlacesList.visibility == View.VISIBLE) {
                storeUserConfigPreferences.setMapHelp2Show(false)
                setupHelp()
            }
        }
    }

    // Shows the help overlay for the visible bottom-sheet list while its hint is still enabled.
    private fun setupHelp() {
        with(binding) {
            // When neither list is visible, the help overlay keeps its current state.
            when {
                bsModal.rvPeopleList.isVisible -> {
                    if (storeUserConfigPreferences.isMapHelp1Show()) {
                        tvHelpTitle.text = getString(R.string.map_help_title_1)
                        tvHelpDescription.text = getString(R.string.map_help_description_1)
                        clHelp.isVisible = true
                        bsModal.animBtnAdd.isVisible = true
                    } else {
                        clHelp.isVisible = false
                        bsModal.animBtnAdd.isVisible = false
                    }
                }

                bsModal.rvPlacesList.isVisible -> {
                    if (storeUserConfigPreferences.isMapHelp2Show()) {
                        tvHelpTitle.text = getString(R.string.map_help_title_2)
                        tvHelpDescription.text = getString(R.string.map_help_description_2)
                        clHelp.isVisible = true
                        bsModal.animBtnAdd.isVisible = true
                    } else {
                        clHelp.isVisible = false
                        bsModal.animBtnAdd.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Only appcompat's MenuBuilder can show optional icons; any other menu is left unchanged.
     */
    fun Menu.showIcons() = when (this) {
        is MenuBuilder -> setOptionalIconsVisible(true)
        else -> Unit
    }

    /**
     * LiveData observers follow the lifecycle, while the Flow collectors run in lifecycleScope
     * until the activity is destroyed, including while it is stopped.
     */
    private fun setObservers() {
        viewModel.isLoadAppVersion.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    if (it.value.isNotEmpty()) {
                        // versionString starts at the built-in baseline and rises to the newest
                        // build found, so only the newest build's description is kept; isCritical
                        // becomes true if any newer build is critical. Example: a critical build
                        // and a newer non-critical one give a critical dialog with the newer
                        // description.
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
                    // Freemium accounts get the tariff tab; otherwise it is hidden and, if
                    // selected, replaced by people.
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

        viewModel.getUserAccount().observe(this) {
            account = it
        }

        viewModel.isDeleteUserAccount.observe(this) {
            if (it) {
                // A deleted account restarts at the splash screen and closes the other activities.
                ActivityHelper.openActivityCloseOthers(this, SplashActivity::class.java)
            }
        }

        viewModel.userConfig.observe(this) {
            // An empty config list changes nothing, so the layers button stays in its current
            // visibility until a config arrives.
            if (it.isNotEmpty()) {
                accountConfig = it.first()

                binding.btnMapLayers.visibility = View.VISIBLE
                // First config with the map ready sends the initial air-quality request for the
                // visible area; if the map is not ready yet, the first camera idle in onMapReady
                // sends it instead.
                if (!isLoadConfig) {
                    isLoadConfig = true

                    if (isMapReady) {
                        accountConfig?.let { config ->
                            if (config.preferences.isAirQuality) {
                                val target = map.cameraPosition.target
                                // The radius is getMapRadius in metres, truncated; for example
                                // 7421.6 becomes "7421".
                                val radius = getMapRadius().toInt().toString()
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

                // Syncs flags.isGps and flags.isMotionTypes with the actual grants and sends the
                // config at most once: a motion change sends it, carrying any GPS change too,
                // otherwise it is sent only if GPS changed. Example: GPS granted, flag false,
                // motion unchanged gives one put with isGps true.
                accountConfig?.let { config ->
                    val isGpsPermissionGranted = checkLocationPermissions()
                    val isMotionPermissionGranted = checkActivityRecognitionPermission()
                    var isNeedSave = false

                    if (isGpsPermissionGranted && !config.flags.isGps ||
                        !isGpsPermissionGranted && config.flags.isGps
                    ) {
                        config.flags.isGps = !config.flags.isGps
                        Log.d(TAG, "putUserConfig " + config.flags.isGps)
                        isNeedSave = true
                    }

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

        viewModel.isSaveUserConfig.observe(this) {
            if (it) {
                // When the view model asks for a save, the current config is sent again as it
                // stands.
                accountConfig?.let { account -> viewModel.putUserConfig(account) }
            }
        }

        viewModel.userRoleRequest.onEach {
            // Only the first pending role request is shown per emission.
            if (it.isEmpty()) return@onEach

            AnalyticsManager.sendScreenViewEvent(this, "ft_admin_rights")
            val item = it.first()
            var userName = (item.user.firstName ?: "") + " " + (item.user.lastName ?: "")
            // Example: both names null gives " ", which is blank, so the fallback string is used.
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
                .listener(AdminRightsClickListener(this, item))
                .show()

            Log.d(TAG, "userRoleRequest: $it.toString()")
        }.launchIn(lifecycleScope)

        viewModel.notificationStat.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // The badge is capped at two digits: 150 unread shows 99; every emission with
                    // unread items replays the shake animation.
                    var count = it.value.unreadCount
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
                    when (it.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            // A LOGOUT failure here ends the session through LogoutActivity,
                            // closing the other screens.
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
                    // With the air-quality preference off, an arriving list clears the markers
                    // instead; with no config yet, nothing changes.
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
                        // The camera target latitude is the point's latitude minus
                        // Common.MAP_OFFSET, the same shift used for users and places.
                        val latLng = LatLng(
                            response.value.lat - Common.MAP_OFFSET, response.value.lng
                        )

                        val cameraPosition =
                            CameraPosition.builder().target(latLng).zoom(Common.MAP_ZOOM_AQI).build()

                        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    }
                    BottomSheetMapAirQualityDialog.newInstance(this@HomeActivity,
                        response.value,
                        AirQualityClickListener(this@HomeActivity)
                    ).show(supportFragmentManager, "BottomSheetMapAirQualityDialog")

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
                    // An empty alert list removes every layer from the map and empties the tracked
                    // list.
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

                        // Add alerts that are not in the list yet; a listed region takes the new
                        // alert types and keeps its layer
                        response.value.forEach { mapLayerAirAlert ->
                            val existingIndex = mapLayerAirAlertList.indexOfFirst { it?.regionId == mapLayerAirAlert.regionId }
                            if (existingIndex != -1) {
                                // A region already listed keeps its built layer, so only its alert
                                // types change and the layer is recoloured rather than rebuilt.
                                mapLayerAirAlert.layer = mapLayerAirAlertList[existingIndex].layer
                                mapLayerAirAlertList[existingIndex] = mapLayerAirAlert
                                return@forEach
                            }

                            mapLayerAirAlertList.add(mapLayerAirAlert)
                        }

                        // The first non-empty list builds all layers in the background; later
                        // lists only add, recolour or remove through checkAlertLayers. Example:
                        // tracked 1,2 and new 2,3 remove 1, keep 2's layer, and build 3.
                        if (isMapNeedInitLayers) {
                            addAlertLayers()
                        } else checkAlertLayers()
                    } else {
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
                    // A successful group load is followed by an account reload, which also
                    // re-evaluates the tariff tab.
                    viewModel.loadAccount()
                }

                is BaseResponse.Failure -> {
                    Log.d(TAG, "isLoadGroup: " + it.failure.description)
                    when (it.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            showErrorLogoutDialog(it.failure.title, it.failure.description)
                        }

                        else -> {
                            // Any other failure falls back to reloading all groups.
                            viewModel.loadGroups()
                        }
                    }
                }
            }
        }

        viewModel.groupList.onEach {
            // An empty list resets the selection and returns before submitting, so the adapter
            // keeps its previous rows.
            if (it.isEmpty()) {
                selectedGroupId = -1
                Log.d(TAG, "groupList: isEmpty")
                return@onEach
            } else {
                // Selection order: keep the current group if still present, else the last opened
                // group from preferences, else the first. Example: current -1, last 7, groups [3,
                // 7] selects 7; groups [3, 5] selects 3.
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

        // Empty emissions are ignored, so markers and the list keep their last state.
        viewModel.userList.onEach {
            if (it.isEmpty()) return@onEach

            val list = it.toMutableList()

            // selfUser is looked up only when the account is known; otherwise it keeps its
            // previous value.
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

            // With no selection the camera moves to the self user, or to the first user when the
            // self user is absent.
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
                    // An existing selection is refreshed in place without moving the camera; if
                    // that user left the list, the first user is selected and the camera moves.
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

            // Markers are rebuilt after the selection so the accuracy circle and the clusters
            // reflect the same list.
            updateUserMarkers(list)
            Log.d(TAG, "userList: updateMarkers")
        }.launchIn(lifecycleScope)

        viewModel.placesList.onEach {
            placesListAdapter.submitList(it)
            updatePlaceMarkers(it)

            // The empty label is shown only when the places list is the visible tab and the list
            // is empty.
            binding.bsModal.tvPlacesEmpty.visibility = View.GONE
            if (binding.bsModal.rvPlacesList.visibility == View.VISIBLE) {
                binding.bsModal.tvPlacesEmpty.visibility =
                    if (it.isEmpty()) View.VISIBLE else View.GONE
            }
        }.launchIn(lifecycleScope)

        viewModel.getPlaceSettings.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // Needs both a group and the place recorded by the bell click; without either
                    // the loaded settings are dropped.
                    this.selectedGroup?.let { group ->
                        selectedPlace?.let { place ->
                            it.value.forEach { userPlaceSettings ->
                                userPlaceSettings.apply {
                                    // Every user's enter and leave tracking becomes the opposite
                                    // of the current bell state, e.g. isBell false sets both to
                                    // true.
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

            // Each pending invite gets its own pre-join request, and each successful response
            // opens its own dialog.
            it.forEach { invite ->
                viewModel.preJoinToGroup(invite)
            }

            Log.d(TAG, "myInviteList: " + it)
        }.launchIn(lifecycleScope)

        viewModel.isInviteResponse.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // The invite code and the selected group's name are handed to
                    // InviteIntentManager for sharing.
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
                    // The title combines the inviting owner's name and the group name; the dialog
                    // lists the group's users.
                    val title = String.format(
                        getString(R.string.dialog_title_join_to_group),
                        it.value.first.ownerName,
                        it.value.first.groupName
                    )

                    DialogInvite.Builder(this).userList(it.value.second).title(title)
                        .description(getString(R.string.dialog_description_join_to_group))
                        .buttonOk(getString(R.string.button_join))
                        .buttonCancel(getString(R.string.button_refuse))
                        .listener(InviteClickListener(this, it)).show()
                }

                is BaseResponse.Failure -> {
                    // Three invite error codes each log their own analytics event before the
                    // failure type decides what is shown.
                    when (it.failure.code) {
                        BaseErrorResponse.ERR_FT_INVITE_INVALID -> {
                            AnalyticsManager.sendScreenViewEvent(this, "ft_error_10018")
                        }

                        BaseErrorResponse.ERR_FT_INVITE_ALREADY_USED -> {
                            AnalyticsManager.sendScreenViewEvent(this, "ft_error_10019")
                        }

                        BaseErrorResponse.ERR_FT_INVITE_EXPIRED -> {
                            AnalyticsManager.sendScreenViewEvent(this, "ft_error_10020")
                        }
                    }

                    when (it.failure.type) {
                        // Select the group whose id comes in the "groupId" validation error
                        BaseErrorResponse.EError.SILENT -> {
                            // A SILENT failure whose first validation entry is for groupId
                            // switches to that group if it is already in the adapter's list.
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
                    // Joining selects the new group and opens its detail screen.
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
                // After sending the own location, the selected group is reloaded so the map shows
                // the new position.
                if (this.selectedGroupId != -1) {
                    viewModel.loadGroup(this.selectedGroupId)
                }
            }
        }
    }

    /**
     * Handles the extra_action values the activity can be opened with; the branches return
     * different types, hence Any, and the result is not used.
     */
    private fun parseIntent(): Any = when (intent.getStringExtra("extra_action")) {
        "goto.security_settings" -> {
            binding.navBottom.selectedItemId = R.id.navigation_protection
            binding.navBottom.invalidate()
        }
        "goto.subscription" -> {
            openChangeTariffActivityForResult()
        }
        "goto.create_group" -> {
            AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_group_name")
            collapseScene()

            DialogEditText.Builder(this)
                .title(getString(R.string.hint_group_name))
                .hint(getString(R.string.hint_group_edit))
                .buttonOk(getString(R.string.button_next))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogEditText.OnClickListener {
                    override fun onClickOk(text: Editable?) {
                        AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_add_group")
                        viewModel.addGroup(text.toString())
                    }

                    override fun onClickCancel() {
                    }
                })
                .show()
        }
        "goto.create_place" -> {
            // Requests the last group and switches to the places tab.
            viewModel.getGroupLast()
            binding.navBottom.selectedItemId = R.id.places
            binding.navBottom.invalidate()
        }
        else -> {
            Log.d("HomeActivity", "parseIntent: action is empty")
        }
    }

    /**
     * An empty description falls back to the default text; a critical update uses a one-button
     * dialog that outside touches cannot close and ignores cancelUpdate.
     */
    private fun showUpdateDialog(isCritical: Boolean, text: String) {
        val description = text.ifEmpty { getString(R.string.dialog_update_description) }
        if (isCritical) {
            DialogYes.Builder(this)
                .image(R.drawable.im_app_update)
                .title(getString(R.string.dialog_update_title))
                .description(description)
                .buttonOk(getString(R.string.button_update))
                .closeOnTouchOutside(false)
                .listener(object : DialogYes.OnClickListener {
                    override fun onClickOk() {
                        openPlayMarket()
                    }
                })
                .show()
        } else {
            // Once declined, the optional update is not offered again while this activity lives.
            if (cancelUpdate) return
            DialogYesNo.Builder(this)
                .image(R.drawable.im_app_update)
                .title(getString(R.string.dialog_update_title))
                .description(description)
                .buttonOk(getString(R.string.button_update))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        openPlayMarket()
                    }
                    override fun onClickCancel() {
                        cancelUpdate = true
                    }
                })
                .show()
        }
    }

    private fun openPlayMarket() {
        AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_update")
        // Opens the app's store page with a plain ACTION_VIEW intent.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=ua.ixrorex.mbezpeka")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Marks only the chosen group as selected across the adapter's rows, tells the view model the
     * current group and persists the id unless it is -1.
     */
    private fun setSelectedGroup(group: Group) {
        group.isSelected = true
        selectedGroupId = group.id
        selectedGroup = group

        bindingCollapsedGroup.tvGroup.text = group.name.toString()
        bindingExpandedGroup.tvGroup.text = group.name.toString()

        groupsAdapter.currentList.forEachIndexed { index, groupWithUsers ->
            if (groupWithUsers.group.id == group.id) {
                groupWithUsers.group.isSelected = true
                groupsAdapter.notifyItemChanged(index)
            } else {
                groupWithUsers.group.isSelected = false
                groupsAdapter.notifyItemChanged(index)
            }
        }

        viewModel.setCurrentGroupId(selectedGroupId)
        if (selectedGroupId != -1) {
            storeUserConfigPreferences.setLastOpenGroup(selectedGroupId)
        }
        Log.d("HomeActivity", "setSelectedGroup: selectedGroupId=$selectedGroupId")
    }

    private fun moveToMarker(lat: Double, lng: Double) {
        val location = LatLng(lat, lng)
        // A position of exactly 0,0 is treated as no location and leaves the camera unchanged.
        if (location.latitude == 0.0 && location.longitude == 0.0) return

        // The target is shifted south by Common.MAP_OFFSET in latitude and zoomed to
        // Common.MAP_ZOOM.
        val cameraPosition: CameraPosition = CameraPosition.builder()
            .target(LatLng(lat - Common.MAP_OFFSET, lng))
            .zoom(Common.MAP_ZOOM)
            .build()

        // Jump without animation while an alert layer is shown on the map
        val config = accountConfig
        if (config != null && (config.preferences.isAirAlert || config.preferences.isOtherAlert)
            && mapLayerAirAlertList.isNotEmpty()
        ) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } else {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null)
        }
    }

    /**
     * The return inside let leaves the whole method, so a user at exactly 0,0 is stored as
     * selected but gets no list highlight and no camera move.
     */
    private fun setSelectedUser(user: UserWithLocation, isMoveToPoint: Boolean) {
        user.isSelected = true
        selectedUser = user
        user.lastLocation?.let {
            val location = LatLng(it.lat, it.lng)
            if (location.latitude == 0.0 && location.longitude == 0.0) return

            if (isMapReady) {
                accuracyCircle?.remove()

                // The circle radius is the location accuracy in metres, e.g. accuracy 35 draws a
                // 35 m circle.
                val circleOptions = CircleOptions()
                    .center(LatLng(it.lat, it.lng))
                    .radius(it.accuracy.toDouble())
                    .fillColor(getColor(R.color.accuracy_map))
                    .strokeWidth(0f)
                accuracyCircle = map.addCircle(circleOptions)
            }
        }

        // Two passes: the first clears every highlighted row, the second highlights rows with the
        // chosen user's id, so exactly that user ends up selected.
        usersAdapter.currentList.forEachIndexed { index, item ->
            if (item.isSelected) {
                item.isSelected = false
                usersAdapter.notifyItemChanged(index)
            }
        }

        usersAdapter.currentList.forEachIndexed { index, item ->
            if (item.user.id == user.user.id) {
                item.isSelected = true
                usersAdapter.notifyItemChanged(index)
            }
        }

        if (isMoveToPoint) {
            mapMoveToUser()
        }
    }

    /**
     * Same camera rules as moveToMarker, using the selected user's last location; it does nothing
     * before the map is ready.
     */
    private fun mapMoveToUser() {
        val selectedUser = selectedUser
        if (selectedUser != null && isMapReady) {
            selectedUser.lastLocation?.let {
                val location = LatLng(it.lat, it.lng)
                if (location.latitude == 0.0 && location.longitude == 0.0) return

                val cameraPosition: CameraPosition = CameraPosition.builder()
                    .target(LatLng(it.lat - Common.MAP_OFFSET, it.lng))
                    .zoom(Common.MAP_ZOOM)
                    .build()

                val config = accountConfig
                if (config != null && (config.preferences.isAirAlert || config.preferences.isOtherAlert)
                    && mapLayerAirAlertList.isNotEmpty()
                ) {
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                } else {
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null)
                }
            }
        }
    }

    // Larger of the visible region's width and height, in metres
    fun getMapRadius(): Float {
        if (isMapReady) {
            val visibleRegion = map.projection.visibleRegion
            val farRight = visibleRegion.farRight
            val farLeft = visibleRegion.farLeft
            val nearRight = visibleRegion.nearRight
            val nearLeft = visibleRegion.nearLeft
            // distanceBetween writes the distance in metres to index 0; width is measured between
            // the midpoints of the right and left edges, height between the top and bottom
            // midpoints, and 0 is returned before the map is ready.
            val distanceWidth = FloatArray(2)
            Location.distanceBetween(
                (farRight.latitude + nearRight.latitude) / 2,
                (farRight.longitude + nearRight.longitude) / 2,
                (farLeft.latitude + nearLeft.latitude) / 2,
                (farLeft.longitude + nearLeft.longitude) / 2,
                distanceWidth
            )
            val distanceHeight = FloatArray(2)
            Location.distanceBetween(
                (farRight.latitude + farLeft.latitude) / 2,
                (farRight.longitude + farLeft.longitude) / 2,
                (nearRight.latitude + nearLeft.latitude) / 2,
                (nearRight.longitude + nearLeft.longitude) / 2,
                distanceHeight
            )
            // Example: width 4000 m and height 7000 m return 7000.
            return if (distanceWidth[0] > distanceHeight[0]) {
                distanceWidth[0]
            } else {
                distanceHeight[0]
            }
        }
        return 0f
    }

    /**
     * The GPS dialog does not stop the request, so a cached fix can still be used while location
     * is off.
     */
    @SuppressLint("MissingPermission")
    private fun selectMyLocation() {
        if (!GPSHelper.isGPSEnable(this)) {
            openGPSDialog()
        }
        if ((ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        if (latLng.latitude == 0.0 && latLng.longitude == 0.0) return@addOnSuccessListener

                        // The fix is stored, sent to the server and copied into the self user; the
                        // camera then moves to it directly.
                        currentLocation = LastLocation(location.latitude, location.longitude, location.accuracy.toInt())
                        viewModel.sendMyCurrentLocation(location)
                        Log.d("HomeActivity", "selectMyLocation: $currentLocation")
                        selfUser?.let {
                            it.lastLocation = currentLocation
                            setSelectedUser(it, false)
                            moveToCoordinates()
                        }
                    } else {
                        Log.d("HomeActivity", "lastLocation location == null")
                        selfUser?.let {
                            setSelectedUser(it, true)
                        }
                    }
                }
                .addOnFailureListener { ex: Exception ->
                    selfUser?.let {
                        setSelectedUser(it, true)
                    }
                    Log.d("HomeActivity", ex.message.toString())
                }
        }
    }

    /**
     * Same camera rules as moveToMarker, using currentLocation.
     */
    private fun moveToCoordinates() {
        if (isMapReady && currentLocation != null) {
            val latLng = LatLng(currentLocation!!.lat, currentLocation!!.lng)
            if (latLng.latitude == 0.0 && latLng.longitude == 0.0) return

            val cameraPosition: CameraPosition = CameraPosition.builder()
                .target(LatLng(currentLocation!!.lat - Common.MAP_OFFSET, currentLocation!!.lng))
                .zoom(Common.MAP_ZOOM)
                .build()

            val config = accountConfig
            if (config != null && (config.preferences.isAirAlert || config.preferences.isOtherAlert)
                && mapLayerAirAlertList.isNotEmpty()
            ) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            } else {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null)
            }
        }
    }

    /**
     * Builds missing layers on a background thread from a snapshot of the list, without adding
     * them to the map; colours use the priority with both show flags false. Regions without a
     * GeoJSON resource (-1) stay without a layer and are retried later.
     */
    private fun addAlertLayers() {
        if (isAddingAlertLayers) return
        isAddingAlertLayers = true
        val alerts = mapLayerAirAlertList.toList()
        doAsync {
            alerts.forEach { alert ->
                if (alert != null && alert.layer == null) {
                    if (AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName) != -1) {
                        val newLayer = GeoJsonLayer(
                            map,
                            AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName),
                            this@HomeActivity,
                            markerManager,
                            polygonManager,
                            polylineManager,
                            groundOverlayManager,
                        )
                        AlertTypeManager.setLayerColorAlert(
                            this@HomeActivity,
                            newLayer,
                            AlertTypeManager.getAlertTypePriority(alert.alertTypes, false, false),
                        )
                        alert.layer = newLayer
                        // Pauses 200 ms after each built layer, so ten new regions take at least
                        // two seconds.
                        Thread.sleep(200)
                        Log.d(TAG, "addAlertLayers new layer: ${alert.regionSysName}")
                    } else {
                        Log.d(TAG, alert.regionSysName)
                    }
                }
            }
            isMapNeedInitLayers = false

            // The UI thread clears the guard and hands over to checkAlertLayers, which puts layers
            // on the map according to the preferences.
            uiThread {
                isAddingAlertLayers = false
                addAlertLayersDone()
            }
        }
    }

    /**
     * Brings every tracked region in line with the alert preferences: both off removes all layers,
     * a NULL priority removes that region's layer, otherwise the layer is built if missing and
     * shown in the colour for that priority.
     */
    fun checkAlertLayers() {
        if (isMapNeedInitLayers)
            return
        if (!isMapReady)
            return
        val accountConfig = accountConfig ?: return

        val isShowAirAlert = accountConfig.preferences.isAirAlert
        val isShowOtherAlert = accountConfig.preferences.isOtherAlert

        mapLayerAirAlertList.forEach { alert ->
            if (!isShowAirAlert && !isShowOtherAlert) {
                alert?.layer?.removeLayerFromMap()
                Log.d(TAG, "checkAlertLayers removeLayerFromMap: ${alert?.regionSysName}")
            } else if (alert != null) {
                val p =
                    AlertTypeManager.getAlertTypePriority(
                        alert.alertTypes,
                        isShowAirAlert,
                        isShowOtherAlert,
                    )

                if (p == EAlertType.NULL) {
                    alert.layer?.removeLayerFromMap()
                    Log.d(TAG, "checkAlertLayers removeLayerFromMap: ${alert.regionSysName}")
                } else {
                    if (alert.layer == null) {
                        if (AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName) != -1) {
                            val newLayer = GeoJsonLayer(
                                map,
                                AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName),
                                this@HomeActivity,
                                markerManager,
                                polygonManager,
                                polylineManager,
                                groundOverlayManager,
                            )
                            AlertTypeManager.setLayerColorAlert(this@HomeActivity, newLayer, p)
                            alert.layer = newLayer
                            newLayer.addLayerToMap()
                            Log.d(TAG, "checkAlertLayers addLayerToMap: ${alert.regionSysName}")
                        } else {
                            Log.d(TAG, alert.regionSysName)
                        }
                    } else {
                        // A layer already on the map is taken off before recolouring and then
                        // added back, so the new colour is drawn.
                        if (alert.layer?.isLayerOnMap == true) {
                            val layer = alert.layer
                            alert.layer?.removeLayerFromMap()
                            if (layer != null) {
                                AlertTypeManager.setLayerColorAlert(this@HomeActivity, layer, p)
                                layer.addLayerToMap()
                            }
                        } else {
                            alert.layer?.let { layer ->
                                AlertTypeManager.setLayerColorAlert(this@HomeActivity, layer, p)
                                layer.addLayerToMap()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds nothing once closeTariffMenu has removed the item, so it cannot bring the tab back.
     */
    private fun showTariffMenu() = binding.navBottom.menu.findItem(R.id.navigation_tariff)?.let {
        if (!it.isVisible) {
            it.isVisible = true
            binding.navBottom.invalidate()
        }
    }

    /**
     * Moves the selection to people before hiding, so the hidden tariff tab is never the selected
     * one.
     */
    private fun hideTariffMenu() = binding.navBottom.menu.findItem(R.id.navigation_tariff)?.let { m ->
        if (binding.navBottom.selectedItemId == R.id.navigation_tariff) {
            binding.navBottom.selectedItemId = R.id.people
            binding.navBottom.menu.findItem(R.id.people)?.isChecked = true
        }
        if (m.isVisible) {
            m.isVisible = false
        }
        binding.navBottom.invalidate()
    }

    /**
     * Removes the tariff item from the menu entirely, unlike hideTariffMenu, and then selects
     * people.
     */
    fun closeTariffMenu() {
        val menu = binding.navBottom.menu.findItem(R.id.navigation_tariff)
        if (menu != null) {
            // Remove the menu item
            binding.navBottom.menu.removeItem(R.id.navigation_tariff)

            // Refresh the bottom navigation view
            binding.navBottom.invalidate()
        }
        // Select the people item
        binding.navBottom.selectedItemId = R.id.people
        binding.navBottom.invalidate()
    }

    /**
     * Sets up the map managers first, because the cluster managers and the alert layers draw
     * through them; isMapReady is set only after listeners exist, then the map type and the alert
     * list are applied.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false

        markerManager = MarkerManager(map)
        groundOverlayManager = GroundOverlayManager(map)
        polygonManager = PolygonManager(map)
        polylineManager = PolylineManager(map)

        clusterAirQualityManager = ClusterManager<AirQualityClusterItem>(this, map, markerManager).apply {
            renderer = AirQualityClusterRender(this@HomeActivity, map, this)
            renderer?.setOnClusterClickListener {
                if (!it?.items.isNullOrEmpty()) {
                    // Cluster taps zoom in two levels around the cluster; item taps open the
                    // air-quality details, the place sheet or the user profile depending on the
                    // manager.
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(it.position)
                                .zoom(map.cameraPosition.zoom + 2f).build()
                        ),
                        1000, null
                    )
                }
                true
            }

            renderer?.setOnClusterItemClickListener {
                it?.let { item -> viewModel.getAirQuality(item.id) }
                true
            }
        }

        clusterPlaceManager = ClusterManager<PlaceClusterItem>(this, map, markerManager).apply {
            renderer = PlaceClusterRender(this@HomeActivity, map, this)
            renderer?.setOnClusterClickListener {
                if (!it?.items.isNullOrEmpty()) {
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(it.position)
                                .zoom(map.cameraPosition.zoom + 2f).build()
                        ),
                        1000, null
                    )
                }
                true
            }

            renderer?.setOnClusterItemClickListener {
                it?.let { item -> openPlaceProfile(item.place) }
                true
            }
        }

        clusterUserManager = ClusterManager<UserClusterItem>(this, map, markerManager).apply {
            renderer = UserClusterRender(this@HomeActivity, map, this)
            renderer?.setOnClusterClickListener {
                if (!it?.items.isNullOrEmpty()) {
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(it.position)
                                .zoom(map.cameraPosition.zoom + 2f).build()
                        ),
                        1000, null
                    )
                }
                true
            }
            renderer?.setOnClusterItemClickListener {
                it?.let { item -> openUserProfile(item.user) }
                true
            }
        }
        map.setOnCameraIdleListener {
            val newCameraPosition = map.cameraPosition
            // Air-quality items are re-clustered only when the zoom changes, not on plain panning.
            if (mPreviousCameraPosition[0] == null || mPreviousCameraPosition[0]?.zoom != newCameraPosition.zoom) {
                mPreviousCameraPosition[0] = map.cameraPosition
                clusterAirQualityManager?.cluster()
            }
            // The air-quality request is sent only when the idle countdown is not running, and
            // sending it restarts the countdown, so frequent camera moves produce about one
            // request per three seconds.
            if (!isRunningMapIdleChecker) {
                startMapIdleUpdateRepeatingTask()
                if (isMapReady && accountConfig != null && accountConfig!!.preferences.isAirQuality) {
                    val pos = map.cameraPosition.target
                    val lat = pos.latitude.toString()
                    val lng = pos.longitude.toString()
                    val radius = getMapRadius().toInt().toString()
                    viewModel.getAirQualityAQIList(lat, lng, radius)
                    Log.d(TAG, "getAirQualityAQIList")
                }
            }
        }
        isMapReady = true
        Log.d(TAG, "isMapReady: true")
        // Traffic is drawn only for TRAFFIC; STREET and HYBRID turn it off.
        when (mapType) {
            EMapType.TRAFFIC -> {
                map.isTrafficEnabled = true
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
            }

            EMapType.STREET -> {
                map.isTrafficEnabled = false
                map.mapType = GoogleMap.MAP_TYPE_NORMAL
            }

            EMapType.HYBRID -> {
                map.isTrafficEnabled = false
                map.mapType = GoogleMap.MAP_TYPE_HYBRID
            }

            else -> {}
        }

        viewModel.loadAirAlertList()

        // Initial camera at fixed coordinates and zoom 5; the user list later moves it to the
        // selected user.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    48.3794,
                    31.1656
                ), 5f
            )
        )
    }

    private fun openUserProfile(user: UserWithLocation) {
        // isMe hides the location request, permission hint and route rows for the own profile.
        val isMe: Boolean = (account != null && user.user.id == account!!.userId)
        user.lastLocation?.let { location ->
            moveToMarker(location.lat, location.lng)
        }
        AnalyticsManager.sendScreenViewEvent(this, "ft_guest_view")
        binding.bsProfile.apply {
            user.user.color?.let { color ->
                try {
                    // parseColor throws on an invalid colour string; the catch leaves the icon's
                    // previous background.
                    val colorInt = Color.parseColor(color)
                    ivIcon.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(colorInt)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvAbbreviation.text = AbbreviationManager
                .getAbbreviation(user.user.firstName.toString(), user.user.lastName.toString())
            tvName.text = "${user.user.firstName.orEmpty()} ${user.user.lastName.orEmpty()}"

            when (user.user.role.role) {
                ERole.ADMIN -> tvRole.text = getString(R.string.user_profile_admin)
                else -> tvRole.text = getString(R.string.user_profile_guest)
            }
            // Battery is shown only for a positive percentage; 0 or less hides the row.
            if (user.user.battery > 0) {
                clBattery.visibility = View.VISIBLE
                tvBattery.text = "${user.user.battery}%"
                ivBattery.setImageResource(
                    BatteryHelper.getBatteryIconFromPercentage(user.user.battery)
                )
            } else clBattery.visibility = View.GONE

            tvLastSeenAt.text = getString(
                R.string.map_last_seen,
                DateFormatterHelper.getTimeFromServer(user.user.presence.lastSeenAt)
            )

            if (isMe) {
                clLocationPermission.visibility = View.GONE
                btnLocationRequest.visibility = View.GONE
                clRoad.visibility = View.GONE
            }
            // The address comes from the first entry of locations, which may be null when the list
            // is empty.
            val lat: Double? = user.locations.firstOrNull()?.lat
            val lng: Double? = user.locations.firstOrNull()?.lng
            val address: String? =
                GeocoderHelper.getAddressFromLocation(this@HomeActivity, lat, lng)
            if (address.isNullOrEmpty()) clAddress.visibility = View.GONE
            else {
                clAddress.visibility = View.VISIBLE
                tvLocationAddress.text = address
            }

            if (user.user.hasGps) {
                clLocationPermission.visibility = View.GONE
                btnLocationRequest.visibility = View.GONE
            } else {
                clLocationPermission.visibility = if (isMe) View.GONE else View.VISIBLE
                // The request button is hidden while UserLocationRequestTimerManager still holds
                // this user from a recent request.
                btnLocationRequest.visibility = when {
                    isMe -> View.GONE
                    !UserLocationRequestTimerManager.userList.contains(user.user) -> View.VISIBLE
                    else -> View.GONE
                }
            }
            clRoad.visibility = if (user.locations.isEmpty() || isMe) View.GONE else View.VISIBLE

            when (user.user.presence.presence) {
                EPresence.ONLINE -> vPresence.setBackgroundResource(R.drawable.presence_online)
                EPresence.OFFLINE -> vPresence.setBackgroundResource(R.drawable.presence_offline)
                EPresence.RECENTLY -> vPresence.setBackgroundResource(R.drawable.presence_recently)
                else -> vPresence.setBackgroundResource(R.drawable.presence_unknown)
            }

            // Loaded with Picasso and a circle transform; the view is shown only after a
            // successful load.
            if (user.user.avatar.isNotEmpty()) {
                val url = "https://avatars.example/preview/${user.user.avatar}"
                Picasso.get()
                    .load(url)
                    .transform(CircleTransform())
                    .into(ivAvatar, object : Callback {
                        override fun onSuccess() {
                            ivAvatar.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception) {
                            ivAvatar.visibility = View.GONE
                        }
                    })
            } else ivAvatar.visibility = View.GONE

            // Click handlers are replaced on every open, so they act on the user shown most
            // recently.
            btnProfile.setOnClickListener {
                selectedGroup?.let { group ->
                    AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_profile")

                    this@HomeActivity.startActivity(
                        GroupUserProfileActivity.newIntentOpenItem(
                            this@HomeActivity,
                            group.id,
                            user.user.id
                        )
                    )
                }
            }

            btnRoad.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_road")
                user.lastLocation?.let {
                    val gmmIntentUri =
                        Uri.parse("geo:${it.lat},${it.lng}?q=${it.lat},${it.lng}")
                    val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    this@HomeActivity.startActivity(intent)
                }
            }

            btnLocationRequest.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@HomeActivity,
                    "ft_btn_tap_to_request_location"
                )
                // Sends the request for the selected group, hides the button and registers the
                // user with the timer manager so reopening the profile keeps it hidden.
                viewModel.sendLocationPermissionRequest(selectedGroupId, user.user.id)
                btnLocationRequest.visibility = View.GONE

                UserLocationRequestTimerManager.startTimerForUserLocationRequest(user.user)
            }

            btnHistory.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_traffic_history")
                this@HomeActivity.startActivity(HistoryActivity.newIntent(this@HomeActivity, user.user))
            }
        }
        // Shows the profile alone: the modal becomes hideable and hidden and the place sheet is
        // hidden too.
        collapseScene()
        bottomSheetModal.isDraggable = false
        bottomSheetModal.isHideable = true
        bottomSheetModal.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetProfile.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Re-enables the history help and shows it again.
     */
    private fun onHistoryHelpClick(view: View) {
        storeUserConfigPreferences.setHistoryHelpShow(true)
        showHelpDialog()
    }

    private fun openPlaceProfile(placeItem: Place) {
        moveToMarker(placeItem.lat, placeItem.lng)
        AnalyticsManager.sendScreenViewEvent(this, "ft_places_details")

        binding.bsPlaces.apply {
            tvName.text = placeItem.name
            // The edit button appears for the user's own places, or for any place when the self
            // user is an admin.
            btnEdit.isEnabled = placeItem.isOwn
            btnEdit.visibility = if (placeItem.isOwn) View.VISIBLE else View.GONE
            if (selfUser != null && selfUser?.user != null && selfUser?.user!!.role.role == ERole.ADMIN) {
                btnEdit.isEnabled = true
                btnEdit.visibility = View.VISIBLE
            }

            tvLocation.text = placeItem.address
            clLocation.visibility = if (placeItem.address.isNotEmpty()) View.VISIBLE else View.GONE

            // Each place type has a normal and a danger icon; unknown types use the default pair.
            when (placeItem.icon) {
                EPlaceType.HOME -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_home_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_home_24
                )
                EPlaceType.WORK -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_work_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_work_24
                )
                EPlaceType.SCHOOL -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_school_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_school_24
                )
                else -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_default_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_default_24
                )
            }

            btnEdit.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_edit_place")
                selectedGroup?.let { group ->
                    this@HomeActivity.startActivity(
                        PlaceViewActivity.newIntent(
                            this@HomeActivity,
                            group,
                            placeItem
                        )
                    )
                }
            }

            btnRoad.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_rout_place")
                val gmmIntentUri =
                    Uri.parse("geo:${placeItem.lat},${placeItem.lng}?q=${placeItem.lat},${placeItem.lng}")
                val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                this@HomeActivity.startActivity(intent)
            }
        }

        // Shows the place sheet alone, hiding the modal and the profile sheet.
        collapseScene()
        bottomSheetModal.isDraggable = false
        bottomSheetModal.isHideable = true
        bottomSheetModal.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetPlaces.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Only users with at least one location become markers; the cluster set is replaced completely
     * and reclustered.
     */
    private fun updateUserMarkers(list: List<UserWithLocation>) {
        if (isMapReady) {
            clusterUserList.clear()
            list.forEach {
                if (it.locations.isNotEmpty()) {
                    clusterUserList.add(UserClusterItem(it))
                }
            }
            clusterUserManager?.clearItems()
            clusterUserManager?.addItems(clusterUserList)
            clusterUserManager?.cluster()
        }
    }

    /**
     * Replaces every air-quality item; an empty list clears them. Before the map is ready the call
     * does nothing.
     */
    fun updateAirQualityMarkers(list: List<AirQualityAIQ>) {
        if (isMapReady) {
            clusterAirQualityList.clear()
            list.forEach {
                clusterAirQualityList.add(AirQualityClusterItem(it))
            }
            clusterAirQualityManager?.clearItems()
            clusterAirQualityManager?.addItems(clusterAirQualityList)
            clusterAirQualityManager?.cluster()
        }
    }

    /**
     * Every old radius circle is removed and all circles and place items are rebuilt from the new
     * list.
     */
    private fun updatePlaceMarkers(list: List<Place>) {
        if (isMapReady) {
            placesCircleList.forEach {
                it.first.remove()
            }
            placesCircleList.clear()
            clusterPlaceList.clear()
            list.forEach {
                clusterPlaceList.add(PlaceClusterItem(it))
                // Circles
                val latLng = LatLng(it.lat, it.lng)
                // A circle is skipped when either coordinate is exactly 0, while the place item is
                // still added; e.g. lat 50.0, lng 0.0 gives a marker without a circle.
                if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                    val circleOptions = CircleOptions()
                        .center(latLng)
                        .radius(it.radius.toDouble())
                        .fillColor(this.getColor(R.color.accuracy_map))
                        .strokeWidth(0f)
                    val circle = map.addCircle(circleOptions)
                    placesCircleList.add(Pair(circle, it))
                }
            }
            clusterPlaceManager?.clearItems()
            clusterPlaceManager?.addItems(clusterPlaceList)
            clusterPlaceManager?.cluster()
        }
    }

    /**
     * Offers the system location settings; cancel only closes the dialog.
     */
    private fun openGPSDialog() {
        DialogYesNo.Builder(this)
            .image(R.drawable.im_gps_enable)
            .title(getString(R.string.dialog_gps_off_title))
            .description(getString(R.string.dialog_gps_off_description))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                }

                override fun onClickCancel() {}
            }).show()
    }

    /**
     * Sends the cached fix when coarse location is granted, but starts LocationService only when
     * checkLocationPermissions passes in full.
     */
    private fun startLocationService() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            val mLastLocation = fusedLocationClient.lastLocation
            mLastLocation.addOnSuccessListener {
                it?.let { location ->
                    val latLng = LatLng(location.latitude, location.longitude)
                    // Here only the exact 0,0 point is skipped.
                    if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
                        currentLocation = LastLocation(
                            location.latitude,
                            location.longitude,
                            location.accuracy.toInt()
                        )
                        viewModel.sendMyCurrentLocation(location)
                        Log.d("HomeActivity", "startLocationService: $currentLocation")
                    }
                }
            }
        }

        if (checkLocationPermissions()) {
            val locationServiceIntent = Intent(this, LocationService::class.java)
            startService(locationServiceIntent)
        }
    }

    /**
     * On the tariff, protection and SOS tabs it hides the detail sheets and returns early, so
     * groups are not reloaded and the pollers stay stopped.
     */
    override fun onResume() {
        super.onResume()
        if (!cancelUpdate) {
            viewModel.loadAppVersion()
        }
        if (binding.navBottom.selectedItemId == R.id.navigation_tariff ||
            binding.navBottom.selectedItemId == R.id.navigation_protection ||
            binding.navBottom.selectedItemId == R.id.navigation_sos
        ) {
            bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
            if (binding.navBottom.menu.findItem(R.id.navigation_tariff)?.isVisible == false) {
                hideTariffMenu()
            }
            return
        }

        // Re-runs the permission chain after the user returned from settings via the permission
        // dialog.
        if (isShownAndClosePermissionResultDialog) {
            isShownAndClosePermissionResultDialog = false
            requestLocationPermission()
        }

        viewModel.loadGroups()

        // start update
        if (!isRunningGroupChecker) startGroupUpdateRepeatingTask()
        if (!isRunningAlertChecker) startAlertUpdateRepeatingTask()
        if (!isRunningMapIdleChecker) startMapIdleUpdateRepeatingTask()

        if (isMapReady && accountConfig != null && accountConfig?.preferences?.isAirQuality == true) {
            val mapCenter = map.cameraPosition.target
            val radius = getMapRadius().toInt().toString()
            viewModel.getAirQualityAQIList(
                mapCenter.latitude.toString(),
                mapCenter.longitude.toString(),
                radius
            )
            Log.d("HomeActivity", "getAirQualityAQIList")
        }

        // Restores the modal to its stored state and hides both detail sheets, so any open profile
        // or place is closed after returning.
        collapseScene()
        bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetModal.isDraggable = true
        bottomSheetModal.isHideable = false

        if (storeUserConfigPreferences.isBottomSheetExpand()) {
            bottomSheetModal.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        } else {
            bottomSheetModal.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        setupHelp()
    }

    /**
     * Listens for group, alert and location-request broadcasts while started.
     */
    override fun onStart() {
        super.onStart()
        val intentFilterGroupId = IntentFilter("INTENT_ACTION_GROUP_ID")
        intentFilterGroupId.addAction("INTENT_ACTION_ALERT")
        intentFilterGroupId.addAction("INTENT_ACTION_LOCATION_REQUEST")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilterGroupId)
    }

    /**
     * Stops polling while not in the foreground and dismisses the permission dialog; the settings
     * flag set by that dialog makes onResume run the chain again.
     */
    override fun onPause() {
        super.onPause()
        stopGroupUpdateRepeatingTask()
        stopAlertUpdateRepeatingTask()
        val dialog =
            supportFragmentManager.findFragmentByTag("BottomSheetLocationBatteryRequestDialog") as BottomSheetLocationBatteryRequestDialog?
        dialog?.let {
            if (it.isAdded) it.dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }

    /**
     * Clears the map items while the map still exists, then stops all three tasks and removes any
     * posted runnables before the base cleanup.
     */
    override fun onDestroy() {
        viewModelStore.clear()
        updateAirQualityMarkers(arrayListOf())
        updatePlaceMarkers(arrayListOf())
        updateUserMarkers(arrayListOf())
        stopGroupUpdateRepeatingTask()
        stopMapIdleUpdateRepeatingTask()
        stopAlertUpdateRepeatingTask()
        handler.removeCallbacksAndMessages(mGroupChecker)
        handler.removeCallbacksAndMessages(mMapIdleChecker)
        handler.removeCallbacksAndMessages(mAlertChecker)
        super.onDestroy()
    }

    /**
     * The first run happens immediately on the calling thread; later runs are posted by the
     * runnable itself.
     */
    private fun startGroupUpdateRepeatingTask() {
        if (isRunningGroupChecker) {
            return
        }
        isRunningGroupChecker = true
        mGroupChecker.run()
        Log.d("HomeActivity", "startGroupUpdateRepeatingTask()")
    }

    private fun stopGroupUpdateRepeatingTask() {
        isRunningGroupChecker = false
        handler.removeCallbacks(mGroupChecker)
        Log.d("HomeActivity", "stopGroupUpdateRepeatingTask()")
    }

    private fun startAlertUpdateRepeatingTask() {
        if (isRunningAlertChecker) {
            return
        }
        isRunningAlertChecker = true
        mAlertChecker.run()
        Log.d("HomeActivity", "startAlertUpdateRepeatingTask()")
    }

    private fun stopAlertUpdateRepeatingTask() {
        isRunningAlertChecker = false
        handler.removeCallbacks(mAlertChecker)
        Log.d("HomeActivity", "stopAlertUpdateRepeatingTask()")
    }

    /**
     * Each start resets the countdown to 4 seconds.
     */
    private fun startMapIdleUpdateRepeatingTask() {
        if (isRunningMapIdleChecker) {
            return
        }
        timerMapIdle = 4
        isRunningMapIdleChecker = true
        mMapIdleChecker.run()
    }

    private fun stopMapIdleUpdateRepeatingTask() {
        isRunningMapIdleChecker = false
        handler.removeCallbacks(mMapIdleChecker)
    }

    /**
     * Passed to the places adapter as its selection callback.
     */
    private fun setSelectedPlace(place: Place) {
        selectedPlace = place
    }

    // Called on the UI thread once addAlertLayers has built the layers; they are put on the map here.
    private fun addAlertLayersDone() {
        checkAlertLayers()
    }

    /**
     * Request codes 300 to 304 are matched in onRequestPermissionsResult; EXTRA_ACTION is the key
     * parseIntent reads.
     */
    companion object {
        private const val EXTRA_ACTION = "extra_action"
        private const val HALF_SLIDE_OFFSET = 0.5f
        private const val MODAL_HALF_EXPANDED_RATIO = 0.41f
        private const val REQUEST_ACTIVITY_RECOGNITION_PERMISSION = 302
        private const val REQUEST_BACKGROUND_PERMISSION = 301
        private const val REQUEST_LOCATION_FINE_PERMISSION = 304
        private const val REQUEST_LOCATION_PERMISSION = 300
        private const val REQUEST_NOTIFICATION_PERMISSION = 303
        const val TAG = "HomeActivity"
        private const val UNSELECTED_GROUP_ID = -1

        /**
         * The action string is stored under extra_action; parseIntent recognises four values and
         * only logs the rest.
         */
        fun newIntent(context: Context, action: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_ACTION, action)
            return intent
        }
    }
}
