package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.maps.android.clustering.ClusterManager
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.domain.tracker.entity.LastLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetLocationBatteryRequestDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.AirQualityClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.PlaceClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.UserClusterItem
import ua.ixrorex.mbezpeka.presentation.services.location.LocationService
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences

/**
 * Lint's permission check is off for the whole class; location calls rely on the runtime checks in
 * startLocationService.
 */
@SuppressLint("MissingPermission")
class HomeActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * onResume reads these sheets, so they must be set before the first resume.
     */
    private lateinit var bottomSheetModal: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetProfile: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPlaces: BottomSheetBehavior<ConstraintLayout>

    private lateinit var map: GoogleMap
    private var isMapReady = false
    private var cancelUpdate = false

    // Locations
    private var currentLocation: LastLocation? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var clusterUserManager: ClusterManager<UserClusterItem>? = null
    private var clusterAirQualityManager: ClusterManager<AirQualityClusterItem>? = null
    private var clusterPlaceManager: ClusterManager<PlaceClusterItem>? = null

    private val clusterUserList = arrayListOf<UserClusterItem>()
    private val clusterAirQualityList = arrayListOf<AirQualityClusterItem>()
    private val clusterPlaceList = arrayListOf<PlaceClusterItem>()
    private var accountConfig: UserConfig? = null

    // Storage
    private lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    // Update
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var mGroupChecker: Runnable
    private lateinit var mMapIdleChecker: Runnable
    private lateinit var mAlertChecker: Runnable
    private var isRunningGroupChecker = false
    private var isRunningAlertChecker = false
    private var isRunningMapIdleChecker = false
    private var timerMapIdle = 0

    // Dialogs
    private var isShownAndClosePermissionResultDialog = false

    /**
     * Each circle is kept with its place so it can be removed on the next update.
     */
    private var placesCircleList = mutableListOf<Pair<Circle, Place>>()

    private lateinit var receiver: BroadcastReceiver

    private fun updateUserMarkers(list: List<UserWithLocation>) {
        // Updates arriving before the map is ready are dropped, not queued; the next update must
        // carry the full list.
        if (isMapReady) {
            clusterUserList.clear()
            list.forEach {
                if (it.locations.isNotEmpty()) {
                    // Users with no locations are left off the map.
                    clusterUserList.add(UserClusterItem(it))
                }
            }
            clusterUserManager?.clearItems()
            clusterUserManager?.addItems(clusterUserList)
            // cluster() is needed for the cleared and re-added items to be redrawn.
            clusterUserManager?.cluster()
        }
    }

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

    private fun updatePlaceMarkers(list: List<Place>) {
        if (isMapReady) {
            // Old circles must be removed from the map before the list is cleared, or they stay
            // drawn with no reference left to remove them.
            placesCircleList.forEach {
                it.first.remove()
            }
            placesCircleList.clear()
            clusterPlaceList.clear()
            list.forEach {
                clusterPlaceList.add(PlaceClusterItem(it))
                // Circles
                val latLng = LatLng(it.lat, it.lng)
                // Circles are drawn only when both coordinates are non-zero, so a place on the
                // equator or prime meridian gets a cluster marker but no circle. Its cluster item
                // is still added above either way.
                if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                    val circleOptions = CircleOptions()
                        .center(latLng)
                        .radius(it.radius)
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

    private fun startLocationService() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // The last known location may be null; in that case nothing is stored or sent.
            val mLastLocation = fusedLocationClient.lastLocation
            mLastLocation.addOnSuccessListener {
                it?.let { location ->
                    val latLng = LatLng(location.latitude, location.longitude)
                    // Unlike the place check, a fix is rejected only when both coordinates are
                    // exactly zero. Accuracy is truncated to an Int, so 12.8 m is stored as 12.
                    if (latLng.latitude != 0.0 || latLng.longitude != 0.0) {
                        currentLocation = LastLocation(
                            location.latitude,
                            location.longitude,
                            location.accuracy.toInt()
                        )
                        getViewModel().sendMyCurrentLocation(location)
                        Log.d("HomeActivity", "startLocationService: $currentLocation")
                    }
                }
            }
        }

        // The service start depends on its own permission check, not on the coarse-location check
        // above.
        if (checkLocationPermissions()) {
            val locationServiceIntent = Intent(this, LocationService::class.java)
            startService(locationServiceIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!cancelUpdate) {
            getViewModel().loadAppVersion()
        }
        // On these tabs resume stops here, so groups are not loaded and the group and alert tasks,
        // stopped in onPause, stay stopped.
        if (getBinding().navBottom.selectedItemId == R.id.navigation_tariff ||
            getBinding().navBottom.selectedItemId == R.id.navigation_protection ||
            getBinding().navBottom.selectedItemId == R.id.navigation_sos
        ) {
            bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
            bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
            if (!getBinding().navBottom.menu.findItem(R.id.navigation_tariff).isVisible) {
                hideTariffMenu()
            }
            return
        }

        // This flag triggers one request. It is reset first so later resumes do not ask again.
        if (isShownAndClosePermissionResultDialog) {
            isShownAndClosePermissionResultDialog = false
            requestLocationPermission()
        }

        getViewModel().loadGroups()

        // start update
        if (!isRunningGroupChecker) startGroupUpdateRepeatingTask()
        if (!isRunningAlertChecker) startAlertUpdateRepeatingTask()
        if (!isRunningMapIdleChecker) startMapIdleUpdateRepeatingTask()

        // Air quality is fetched only when the map is ready and the user enabled it. The radius is
        // truncated to whole units, e.g. 1234.7 becomes "1234".
        if (isMapReady && accountConfig != null && accountConfig?.preferences?.isAirQuality == true) {
            val mapCenter = map.cameraPosition.target
            val radius = getMapRadius().toInt().toString()
            getViewModel().getAirQualityAQIList(
                mapCenter.latitude.toString(),
                mapCenter.longitude.toString(),
                radius
            )
            Log.d("HomeActivity", "getAirQualityAQIList")
        }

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

    override fun onStart() {
        super.onStart()
        // The receiver is registered here and unregistered in onStop, so these three actions are
        // handled only while the activity is started. Senders must use the same action strings.
        val intentFilterGroupId = IntentFilter("INTENT_ACTION_GROUP_ID")
        intentFilterGroupId.addAction("INTENT_ACTION_ALERT")
        intentFilterGroupId.addAction("INTENT_ACTION_LOCATION_REQUEST")
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilterGroupId)
    }

    /**
     * The map idle task keeps running across pauses; only onDestroy stops it.
     */
    override fun onPause() {
        super.onPause()
        stopGroupUpdateRepeatingTask()
        stopAlertUpdateRepeatingTask()
        // The dialog is found by tag and dismissed only if it is attached, so a pause never leaves
        // it showing.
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

    override fun onDestroy() {
        viewModelStore.clear()
        // Empty lists clear markers and circles, but only if the map is ready.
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
     * The flag keeps a second start from scheduling a duplicate chain. run() executes the first
     * tick at once on the calling thread.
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
        // Clearing the flag lets the next start begin a new chain.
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

    private fun startMapIdleUpdateRepeatingTask() {
        if (isRunningMapIdleChecker) {
            return
        }
        // The counter restarts at 4 on every start instead of carrying over from the last run.
        timerMapIdle = 4
        isRunningMapIdleChecker = true
        mMapIdleChecker.run()
    }

    private fun stopMapIdleUpdateRepeatingTask() {
        isRunningMapIdleChecker = false
        handler.removeCallbacks(mMapIdleChecker)
    }

    companion object {
        /**
         * The action is passed under the "extra_action" key.
         */
        fun newIntent(context: Context, action: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("extra_action", action)
            return intent
        }
    }

}
