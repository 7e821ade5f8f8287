package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.transition.Fade
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionSet
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import kotlinx.coroutines.runBlocking
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityHomeBinding
import ua.ixrorex.mbezpeka.databinding.LayoutCollapsedGroupBinding
import ua.ixrorex.mbezpeka.databinding.LayoutExpandedGroupBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.permission.HomePermissionStatus
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.LastLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.home.map.AirQualityClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.GroupsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.PlaceClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.UserClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.UsersListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlacesListAdapter
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AdminHelper

class HomeActivity : BaseActivity(), OnMapReadyCallback {

    private var navController: NavController? = null

    private var isLoadConfig = false

    private var expandedScene: Scene? = null
    private var collapsedScene: Scene? = null

    /**
     * Child transitions run in parallel; there is only one Fade.
     */
    private val transition: Transition = TransitionSet().apply {
        ordering = TransitionSet.ORDERING_TOGETHER
        addTransition(Fade())
    }

    private var bottomSheetModal: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetProfile: BottomSheetBehavior<ConstraintLayout>? = null
    private var bottomSheetPlaces: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Created on first access, which must come after the activity is attached, as in onCreate.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private var account: UserAccount? = null
    var accountConfig: UserConfig? = null

    lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    /**
     * One-slot holder for the last camera position, null until one is stored.
     */
    private val mPreviousCameraPosition = arrayOf<CameraPosition?>(null)

    var isMapReady: Boolean = false

    var mapType: EMapType = EMapType.TRAFFIC
    var map: GoogleMap? = null
    var airQualityMarkerList: MutableList<Pair<Marker, AirQualityAIQ>> = mutableListOf()
    private var mapLayerAirAlertList: MutableList<AirAlert> = mutableListOf()
    private var isMapNeedInitLayers: Boolean = true

    private var selectedGroup: Group? = null

    private var clusterUserManager: ClusterManager<UserClusterItem>? = null
    private val clusterUserList: MutableList<UserClusterItem> = mutableListOf()
    private val clusterAirQualityList: MutableList<AirQualityClusterItem> = mutableListOf()
    private var clusterAirQualityManager: ClusterManager<AirQualityClusterItem>? = null
    private val clusterPlaceList: MutableList<PlaceClusterItem> = mutableListOf()
    private var clusterPlaceManager: ClusterManager<PlaceClusterItem>? = null

    private var isRunningGroupChecker = false
    private var isRunningAlertChecker = false
    private var isRunningMapIdleChecker = false

    private var isShownAndClosePermissionResultDialog = false

    /**
     * At construction selectedGroupId copies UNSELECTED_GROUP_ID. onCreate later replaces only
     * lastSelectedGroupId from preferences.
     */
    private var lastSelectedGroupId: Int = UNSELECTED_GROUP_ID
    private var selectedGroupId: Int = lastSelectedGroupId
    private var selectedUser: UserWithLocation? = null
    private var selfUser: UserWithLocation? = null

    private var selectedPlace: Place? = null
    private var currentLocation: LastLocation? = null

    private val groupsAdapter: GroupsListAdapter = GroupsListAdapter()
    private val usersAdapter: UsersListAdapter = UsersListAdapter()
    private val placesListAdapter : PlacesListAdapter = PlacesListAdapter()

    private val handler = Handler(Looper.getMainLooper())
    private val mGroupChecker: Runnable = object : Runnable {

        override fun run() {

            // The loop ends by clearing the flag, not by removing callbacks. A post that is
            // already queued runs once more and returns here without rescheduling.
            if (!isRunningGroupChecker) return

            // It polls only while a group is selected but keeps rescheduling, so choosing a group
            // later needs no restart.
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
    private val mAlertChecker: Runnable = object : Runnable {

        override fun run() {

            if (!isRunningAlertChecker) return

            // Until the map is ready, alerts are skipped but polling continues every
            // Common.updateAlerts.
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
     * Seconds left before the idle task stops. With 4, it stops on its fourth one-second tick.
     */
    private var timerMapIdle = 4

    // Counts the idle timer down once per second and stops the task when it runs out
    private val mMapIdleChecker: Runnable = object : Runnable {

        override fun run() {

            if (!isRunningMapIdleChecker) return

            timerMapIdle--

            if (timerMapIdle <= 0) {
                stopMapIdleUpdateRepeatingTask()
            }

            handler.postDelayed(this, 1000L)
        }
    }

    private var placesCircleList: MutableList<Pair<Circle, Place>> = mutableListOf()

    private var cancelUpdate = false
    private var markerManager: MarkerManager? = null

    private var accuracyCircle: Circle? = null
    private var polylineManager: PolylineManager? = null
    private var polygonManager: PolygonManager? = null
    private var groundOverlayManager: GroundOverlayManager? = null

    private val receiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            Log.d(TAG, "INTENT_ACTION: ${intent.action}")
            when (intent.action) {
                "INTENT_ACTION_ALERT" -> {
                    viewModel.loadAirAlertList()
                }
                "INTENT_ACTION_GROUP_ID" -> {
                    // A missing extra falls back to UNSELECTED_GROUP_ID, which means a full reload
                    // below.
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
                    // When location is not granted, it shows the permission summary instead of
                    // asking again.
                    val res = checkLocationPermissions()
                    if (!res) showPermissionResultDialog()
                }
            }
            Log.d(TAG, "BroadcastReceiver: ${intent.action}")
        }
    }
    /**
     * Lazy so layoutInflater is used only once the activity exists. The first use is
     * setContentView in onCreate.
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

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Registered as a field initializer because AndroidX requires registration before the activity
     * reaches STARTED. A snackbar is shown only for RESULT_OK; other results are ignored.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == Activity.RESULT_OK) {
                val message = getString(R.string.snack_request_send_short)
                showSnackPositive(message)
            }
        }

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

    private fun requestBackgroundPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            REQUEST_BACKGROUND_PERMISSION
        )
    }

    private fun requestActivityRecognitionPermission() {

        // ACTIVITY_RECOGNITION became a platform runtime permission in API 29. Earlier versions
        // use the Play services permission string.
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

    private val permissionStatus = HomePermissionStatus()

    /**
     * Runtime permissions are asked one at a time: each result branch asks for the next one. The
     * order is location, then background location (API 29+), then activity recognition, then
     * notifications (API 33+), then the summary dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_LOCATION_PERMISSION -> {

                // Either fine or coarse location is enough. The size checks keep an empty or short
                // result array (a cancelled request) from throwing.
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

                // Background access can only narrow the location flag. If foreground location was
                // denied, the flag stays false whatever this result is.
                if (permissionStatus.isLocationPermission) {
                    permissionStatus.isLocationPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                }
                requestActivityRecognitionPermission()
            }
            REQUEST_ACTIVITY_RECOGNITION_PERMISSION -> {

                val activityGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                permissionStatus.isActivityRecognitionPermission = activityGranted

                if (permissionStatus.isActivityRecognitionPermission) {

                    // The config is changed in place and saved only when the motion flag differs
                    // from the grant result. This avoids a redundant putUserConfig when it already
                    // matches.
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

                // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions
                // count it as granted and go straight to the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestNotificationPermission()
                }
                else {
                    permissionStatus.isNotificationPermission = true
                    permissionStatus.ignoreBatteryOptimisationPermission = AdminHelper.isIgnoreBatteryOptimizationMode(this)

                    showPermissionResultDialog()
                }
            }
            REQUEST_NOTIFICATION_PERMISSION -> {

                permissionStatus.isNotificationPermission = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                permissionStatus.ignoreBatteryOptimisationPermission = AdminHelper.isIgnoreBatteryOptimizationMode(this)

                showPermissionResultDialog()
            }
            // This code is never requested in this class, so this branch only logs.
            REQUEST_LOCATION_FINE_PERMISSION -> {
                Log.d(TAG, "REQUEST_LOCATION_FINE_PERMISSION")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // This blocks the main thread until the stored map type is read, so mapType is set before
        // the views are built.
        this.mapType = runBlocking { viewModel.storeMapType.fetchInitialPreferences() }
        storeUserConfigPreferences = StoreUserConfigPreferences(applicationContext)
        // The preferences object must exist before this read.
        this.lastSelectedGroupId = storeUserConfigPreferences.getLastOpenGroup()

        // Views, adapters, listeners and observers are set up before the intent is handled, so its
        // action finds them ready.
        setContent()
        setAdapters()
        setListeners()
        setObservers()

        parseIntent()
        hideTariffMenu()
        // This starts the permission chain in onRequestPermissionsResult.
        requestLocationPermission()
    }

    companion object {
        private const val EXTRA_ACTION = "extra_action"
        private const val HALF_SLIDE_OFFSET = 0.5f
        private const val MODAL_HALF_EXPANDED_RATIO = 0.41f
        /**
         * Request codes route results in onRequestPermissionsResult and must stay distinct.
         */
        private const val REQUEST_ACTIVITY_RECOGNITION_PERMISSION = 302
        private const val REQUEST_BACKGROUND_PERMISSION = 301
        private const val REQUEST_LOCATION_FINE_PERMISSION = 304
        private const val REQUEST_LOCATION_PERMISSION = 300
        private const val REQUEST_NOTIFICATION_PERMISSION = 303
        const val TAG = "HomeActivity"
        private const val UNSELECTED_GROUP_ID = -1

        /**
         * The action travels as the EXTRA_ACTION string extra.
         */
        fun newIntent(context: Context, action: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra(EXTRA_ACTION, action)
            return intent
        }
    }
}
