package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.transition.MaterialContainerTransform
import org.jetbrains.anko.dimen
import ua.ixrorex.mbezpeka.R as Resources
import ua.ixrorex.mbezpeka.domain.permission.HomePermissionStatus
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetHelpDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetLocationBatteryRequestDialog
import ua.ixrorex.mbezpeka.presentation.home.map.GroupsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.UsersListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.history.HistoryActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlacesListAdapter
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class HomeActivity : BaseActivity(),
    OnMapReadyCallback {

    companion object {
        /**
         * The action string is carried under the "extra_action" key; a reader must use the same
         * key.
         */
        fun newIntent(context: Context, action: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("extra_action", action)
            return intent
        }
    }

    lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    private lateinit var bottomSheetProfile: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPlaces: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetModal: BottomSheetBehavior<ConstraintLayout>
    private lateinit var navController: NavController
    private val groupsAdapter = GroupsListAdapter()
    private val usersAdapter = UsersListAdapter()
    private val placesListAdapter = PlacesListAdapter()
    private var selfUser: UserWithLocation? = null
    private lateinit var collapsedScene: Scene
    private lateinit var expandedScene: Scene
    /**
     * One transform instance is shared by both the collapse and expand transitions.
     */
    private val transition: Transition = MaterialContainerTransform()
    private var isShownAndClosePermissionResultDialog = false
    private val permissionStatus = HomePermissionStatus()

    private fun showPermissionResultDialog() {
        val status = permissionStatus
        // From API 33 the location service starts only once notifications are granted as well as
        // location. Below that, location alone is enough.
        if (Build.VERSION.SDK_INT >= 33) {
            if (status.isLocationPermission() && status.isNotificationPermission()) {
                startLocationService()
            }
        } else {
            if (status.isLocationPermission()) {
                startLocationService()
            }
        }

        // The help dialog is shown directly only when all four statuses pass. Any missing one
        // routes through the request sheet first.
        if (status.isLocationPermission() &&
            status.isIgnoreBatteryOptimisationPermission() &&
            status.isActivityRecognitionPermission() &&
            status.isNotificationPermission()
        ) {
            Log.d("HomeActivity", "Все разрешения в порядке")
            showHelpDialog()
        } else {
            // Cleared before each request sheet. Only a dismissal that went to settings sets it
            // again.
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

                    // If the user left for settings, the help dialog is not shown now; the flag
                    // records that instead. A plain dismissal goes straight on to the help dialog.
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

    private fun showHelpDialog() {
        // The preference gates the dialog, so it appears until it is dismissed or its button is
        // used while the own user is known.
        if (!storeUserConfigPreferences.isHistoryHelpShow()) return
        BottomSheetHelpDialog.newInstance(
            this,
            object : BottomSheetHelpDialog.OnClickListener {
                override fun onDismiss() {
                    storeUserConfigPreferences.setHistoryHelpShow(false)
                }

                override fun onClickButton() {
                    // With no own user yet, a tap does nothing: the preference stays set and no
                    // history screen opens.
                    selfUser?.let {
                        storeUserConfigPreferences.setHistoryHelpShow(false)
                        AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_traffic_history")
                        startActivity(HistoryActivity.newIntent(this@HomeActivity, it.user))
                    }
                }
            }
        ).show(supportFragmentManager, "BottomSheetHelpDialog")
    }

    private fun checkLocationPermissions(): Boolean {
        return when {
            // API 34 and later also require FOREGROUND_SERVICE_LOCATION. API 29 and later require
            // background location. Every branch checks coarse location only, never fine.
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

    private fun checkActivityRecognitionPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Below API 29 the Play services permission string is checked instead of the platform
            // one.
            ActivityCompat.checkSelfPermission(
                this,
                "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun setContent() {
        // Both scenes share one scene root, so switching replaces its content. The first go has no
        // transition and just sets the collapsed state.
        collapsedScene = Scene(binding.btnExpandableGroup, bindingCollapsedGroup.root)
        expandedScene = Scene(binding.btnExpandableGroup, bindingExpandedGroup.root)

        TransitionManager.go(collapsedScene)

        bottomSheetModal = BottomSheetBehavior.from(binding.bsModal.bottomSheet)
        // Half-expanded only applies when fit-to-contents is off. With it off, the sheet stops at
        // 41% of the parent's height.
        bottomSheetModal.isFitToContents = false
        bottomSheetModal.halfExpandedRatio = 0.41f
        bottomSheetModal.peekHeight = dimen(Resources.dimen.sizeX87)

        binding.bsModal.apply {
            tvTitle.text = getString(Resources.string.map_people_title)
            tvPlacesEmpty.visibility = View.GONE
            rvPeopleList.visibility = View.VISIBLE
            rvPlacesList.visibility = View.GONE
        }

        // The profile and places sheets can't be dragged, so only code changes their state.
        bottomSheetProfile = BottomSheetBehavior.from(binding.bsProfile.bottomSheet)
        bottomSheetProfile.isFitToContents = true
        bottomSheetProfile.isDraggable = false

        bottomSheetPlaces = BottomSheetBehavior.from(binding.bsPlaces.bottomSheet)
        bottomSheetPlaces.isFitToContents = true
        bottomSheetPlaces.isDraggable = false

        val navHostFragment = supportFragmentManager
            .findFragmentById(
                Resources.id.fragment_container
            ) as NavHostFragment
        navController = navHostFragment.navController
        binding.navBottom.setupWithNavController(navController)

        (supportFragmentManager.findFragmentById(Resources.id.map_fragment)
                as SupportMapFragment?)?.getMapAsync(this)

        binding.btnLegend.visibility = View.GONE
        bindingCollapsedGroup.notificationBadge.visibility = View.GONE
    }

    internal fun collapseScene() {
        binding.clInfo.visibility = View.VISIBLE
        TransitionManager.go(collapsedScene, transition)
    }

    private fun expandScene() {
        // The profile and places sheets are hidden so only the modal list remains. It is made
        // non-hideable so it can't go below its peek height.
        bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetModal.isHideable = false
        bottomSheetModal.isDraggable = true
        binding.clInfo.visibility = View.GONE
        bottomSheetModal.state = BottomSheetBehavior.STATE_COLLAPSED
        storeUserConfigPreferences.setBottomSheetExpand(false)
        TransitionManager.go(expandedScene, transition)
    }

    private fun setAdapters() {
        bindingExpandedGroup.rvGroupList.apply {
            adapter = groupsAdapter
            // Recycled-view caps are per view type. This list caps types 100 and 101 at 20 each,
            // and the other two lists cap type 0.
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

        // Runs after all three adapters are attached.
        setupAdapterClickListener()
    }

}
