package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLayersDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLegendDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.presentation.home.account.SettingsActivity
import ua.ixrorex.mbezpeka.presentation.home.map.notification.NotificationActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlacesListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.GPSHelper

/**
 * Main screen with the map, the bottom navigation, the group panel and three bottom sheets (list,
 * profile, places). Map callbacks come through OnMapReadyCallback.
 */
class HomeActivity : BaseActivity(), OnMapReadyCallback {
    private var accountConfig: UserConfig? = null
    private lateinit var bottomSheetModal: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPlaces: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetProfile: BottomSheetBehavior<ConstraintLayout>
    private var isMapReady = false
    private lateinit var navController: NavController
    private var selectedGroup: Group? = null
    private var selfUser: UserWithLocation? = null
    lateinit var storeUserConfigPreferences: StoreUserConfigPreferences
    private var mapType: EMapType? = null
    /**
     * Created with the activity, so place taps can reach setSelectedPlace before any list arrives.
     */
    private val placesListAdapter = PlacesListAdapter(::setSelectedPlace)

    companion object {
        // The action is stored under "extra_action", and whoever reads it must use the same key.
        fun newIntent(context: Context, action: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("extra_action", action)
            return intent
        }
    }

    /**
     * Uses the lateinit bottom sheet behaviors and navController. Calling it before they are
     * assigned throws UninitializedPropertyAccessException.
     */
    private fun setListeners() {
        // This callback is registered enabled and is never turned off here. Back therefore
        // collapses the group panel and returns to the people tab instead of closing the activity.
        onBackPressedDispatcher.addCallback {
            collapseScene()
            binding.navBottom.selectedItemId = R.id.people
            binding.navBottom.invalidate()
        }

        bindingCollapsedGroup.btnGroup.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_group_list")
            expandScene()
        }

        bindingCollapsedGroup.btnNotification.setOnClickListener {
            selectedGroup?.let { startActivity(NotificationActivity.newIntentItem(this, it)) }
        }

        bindingCollapsedGroup.btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }

        bindingExpandedGroup.btnCreate.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_group_name")
            collapseScene()
            DialogEditText.Builder(this)
                .title(getString(R.string.hint_group_name))
                .hint(getString(R.string.hint_group_edit))
                .buttonOk(getString(R.string.button_next))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(GroupNameListener(this))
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

        binding.btnMapLayers.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_map_settings")
            // Does nothing until the account config has loaded and the map is ready, so early taps
            // are dropped without feedback.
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

        // Without the fine location permission, the map still jumps to the last known self user,
        // if there is one, while the permission is requested.
        binding.btnMyLocation.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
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
            btnAdd.setOnClickListener {
                // The add button acts on the current tab. Tabs other than people and places ignore
                // it, and with no selected group nothing happens.
                when (binding.navBottom.selectedItemId) {
                    R.id.people -> {
                        selectedGroup?.let {
                            AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_send_invite")
                            viewModel.inviteToGroup(it.id, ERole.GUEST)
                            // The first help hint is marked seen once an invite is sent, so
                            // setupHelp can hide it.
                            storeUserConfigPreferences.isMapHelp1Show = false
                            setupHelp()
                        }
                    }

                    R.id.places -> {
                        selectedGroup?.let { group ->
                            val popup = PopupMenu(this@HomeActivity, btnAdd)
                            popup.menuInflater.inflate(R.menu.places_menu, popup.menu)
                            popup.menu.showIcons()

                            popup.setOnMenuItemClickListener { menuItem ->
                                when (menuItem.itemId) {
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

                                    // A custom place needs a name first. The dialog's listener
                                    // carries the group so creation can continue after the name is
                                    // entered.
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
                                            .listener(PlaceNameListener(this@HomeActivity, group))
                                            .show()
                                    }
                                }
                                // Every item, including unlisted ids, is reported as handled.
                                true
                            }
                            popup.show()
                            // The second help hint counts as seen as soon as the menu opens, even
                            // if no item is picked.
                            storeUserConfigPreferences.isMapHelp2Show = false
                            setupHelp()
                        }
                    }
                }
            }
        }
        // Sheet callbacks are added after the click listeners. The behaviors must already be
        // assigned at this point.
        bottomSheetModal.addBottomSheetCallback(ModalSheetCallback(binding, this))

        with(binding.bsProfile) {
            btnClose.setOnClickListener {
                bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
                // Closing the profile restores the list sheet so it can be dragged but not hidden.
                // Its height comes from the stored preference: half expanded if set, collapsed
                // otherwise.
                bottomSheetModal.isHideable = false
                bottomSheetModal.isDraggable = true
                binding.clInfo.visibility = View.VISIBLE
                if (storeUserConfigPreferences.isBottomSheetExpand) {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        bottomSheetProfile.addBottomSheetCallback(ProfileSheetCallback())

        with(binding.bsPlaces) {
            btnClose.setOnClickListener {
                bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
                // Same restore as the profile close above, so both sheets hand back the list sheet
                // in the same state.
                bottomSheetModal.isHideable = false
                bottomSheetModal.isDraggable = true
                binding.clInfo.visibility = View.VISIBLE
                if (storeUserConfigPreferences.isBottomSheetExpand) {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                } else {
                    bottomSheetModal.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
        bottomSheetPlaces.addBottomSheetCallback(PlacesSheetCallback())

        // Every destination change collapses the group panel before the tab-specific setup runs.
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
                    // On these tabs the GPS dialog appears only when the permission is already
                    // granted. A missing permission is not requested here, unlike on the SOS tab.
                    if (checkLocationPermissions()) {
                        if (!GPSHelper.isGPSEnable(this)) {
                            openGPSDialog()
                        }
                    }
                }

                R.id.places -> {
                    AnalyticsManager.sendScreenViewEvent(this, "ft_mb_places_list")
                    binding.bsModal.tvTitle.text = getString(R.string.places_title)
                    // The empty text reflects the adapter's list at the moment of switching. It is
                    // not updated here when the list changes later.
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

                R.id.navigation_sos -> {
                    if (checkLocationPermissions()) {
                        if (!GPSHelper.isGPSEnable(this)) {
                            openGPSDialog()
                        }
                    } else {
                        // SOS needs location, so a missing permission is requested right away.
                        requestLocationPermission()
                    }
                }
            }
        }

        binding.btnHelpClose.setOnClickListener {
            // The help flag to clear follows whichever list is visible. If neither list is
            // visible, the button does nothing.
            if (binding.bsModal.rvPeopleList.visibility == View.VISIBLE) {
                storeUserConfigPreferences.isMapHelp1Show = false
                setupHelp()
            } else if (binding.bsModal.rvPlacesList.visibility == View.VISIBLE) {
                storeUserConfigPreferences.isMapHelp2Show = false
                setupHelp()
            }
        }
    }
}
