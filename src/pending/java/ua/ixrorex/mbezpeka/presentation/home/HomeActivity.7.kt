package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.text.Editable
import android.util.Log
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.LastLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.GroupsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.UsersListAdapter
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.GPSHelper

class HomeActivity : BaseActivity(), OnMapReadyCallback {

    var isMapReady = false
    lateinit var map: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var mapLayerAirAlertList: List<AirAlert> = emptyList()

    private val groupsAdapter: GroupsListAdapter
    private val usersAdapter: UsersListAdapter

    /**
     * -1 means no group is selected; setSelectedGroup does not save it as the last open group.
     */
    private var selectedGroupId = -1
    private var selectedGroup: Group? = null

    private var currentLocation: LastLocation? = null

    private var selectedUser: UserWithLocation? = null
    private var selfUser: UserWithLocation? = null

    private var accuracyCircle: Circle? = null

    /**
     * Set when the user cancels the optional update dialog, so it is not shown again by this
     * instance. Critical updates ignore it.
     */
    private var cancelUpdate = false

    var accountConfig: UserConfig? = null

    @Inject
    lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    /**
     * Returns Any because the branches produce different types. A missing or unknown extra_action
     * only logs.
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
            // Requests the latest group before the tab switch.
            viewModel.getGroupLast()
            binding.navBottom.selectedItemId = R.id.places
            binding.navBottom.invalidate()
        }
        else -> {
            Log.d("HomeActivity", "parseIntent: action is empty")
        }
    }

    private fun showUpdateDialog(isCritical: Boolean, text: String) {
        val description = text.ifEmpty { getString(R.string.dialog_update_description) }
        // A critical update dialog has no cancel button and does not close on an outside touch.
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
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=ua.ixrorex.mbezpeka")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    private fun setSelectedGroup(group: Group) {
        group.isSelected = true
        selectedGroupId = group.id
        selectedGroup = group

        bindingCollapsedGroup.tvGroup.text = group.name.toString()
        bindingExpandedGroup.tvGroup.text = group.name.toString()

        // Flags are matched by id, and every row is notified, so the list shows only this group as
        // selected.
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
        // A real group id is saved as the last open group, so -1 never overwrites it.
        if (selectedGroupId != -1) {
            storeUserConfigPreferences.setLastOpenGroup(selectedGroupId)
        }
        Log.d("HomeActivity", "setSelectedGroup: selectedGroupId=$selectedGroupId")
    }

    private fun moveToMarker(lat: Double, lng: Double) {
        val location = LatLng(lat, lng)
        // (0, 0) is treated as "no location", and the camera stays where it is.
        if (location.latitude == 0.0 && location.longitude == 0.0) return

        // The target is moved 0.0008° of latitude south, about 89 m. The marker therefore sits
        // above the screen centre at zoom 17.
        val cameraPosition: CameraPosition = CameraPosition.builder()
            .target(LatLng(lat - 0.0008f, lng))
            .zoom(17f)
            .build()

        // Jump without animation while an alert layer is shown on the map
        val config = accountConfig
        if (config != null && (config.preferences.isAirAlert || config.preferences.isOtherAlert)
            && mapLayerAirAlertList.isNotEmpty()
        ) {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        } else {
            // Animates over 1000 ms with no completion callback.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000, null)
        }
    }

    private fun setSelectedUser(user: UserWithLocation, isMoveToPoint: Boolean) {
        // The user is marked selected before the (0, 0) check, so this still holds when that check
        // returns.
        user.isSelected = true
        selectedUser = user
        user.lastLocation?.let {
            val location = LatLng(it.lat, it.lng)
            // This return leaves setSelectedUser itself, not just let, so row highlighting and the
            // camera move are skipped.
            if (location.latitude == 0.0 && location.longitude == 0.0) return

            // The previous circle is removed first, so at most one accuracy circle is drawn. If
            // the map isn't ready, the old circle is left as is.
            if (isMapReady) {
                accuracyCircle?.remove()

                val circleOptions = CircleOptions()
                    .center(LatLng(it.lat, it.lng))
                    .radius(it.accuracy.toDouble())
                    .fillColor(getColor(R.color.accuracy_map))
                    .strokeWidth(0f)
                accuracyCircle = map.addCircle(circleOptions)
            }
        }

        // Clear every highlight first, then set it by id. Reversing these loops would leave the
        // new row unselected.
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

    private fun mapMoveToUser() {
        val selectedUser = selectedUser
        if (selectedUser != null && isMapReady) {
            selectedUser.lastLocation?.let {
                val location = LatLng(it.lat, it.lng)
                // The (0, 0) check exits the whole method.
                if (location.latitude == 0.0 && location.longitude == 0.0) return

                val cameraPosition: CameraPosition = CameraPosition.builder()
                    .target(LatLng(it.lat - 0.0008f, it.lng))
                    .zoom(17f)
                    .build()

                val config = accountConfig
                // Same alert-layer rule as moveToMarker: an instant move while alerts are enabled
                // and listed, otherwise a 1 s animation.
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
            val distanceWidth = FloatArray(2)
            // Width is measured between the midpoints of the left and right edges. Height is
            // measured between the midpoints of the far and near edges. results[0] holds the
            // distance in metres.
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
            return if (distanceWidth[0] > distanceHeight[0]) {
                distanceWidth[0]
            } else {
                distanceHeight[0]
            }
        }
        // Returns 0 when the map isn't ready yet.
        return 0f
    }

    @SuppressLint("MissingPermission")
    private fun selectMyLocation() {
        if (!GPSHelper.isGPSEnable(this)) {
            // The dialog is shown but the location request still runs.
            openGPSDialog()
        }
        // Only coarse location permission is checked. Without it, nothing happens and no user is
        // selected.
        if ((ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED)
        ) {
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        val latLng = LatLng(location.latitude, location.longitude)
                        // A (0, 0) fix is dropped: currentLocation is not updated, nothing is
                        // sent, and the self user is not selected.
                        if (latLng.latitude == 0.0 && latLng.longitude == 0.0) return@addOnSuccessListener

                        currentLocation = LastLocation(location.latitude, location.longitude, location.accuracy.toInt())
                        viewModel.sendMyCurrentLocation(location)
                        Log.d("HomeActivity", "selectMyLocation: $currentLocation")
                        selfUser?.let {
                            it.lastLocation = currentLocation
                            // The self user is selected without moving to it, because
                            // moveToCoordinates moves the camera to the fresh device fix.
                            setSelectedUser(it, false)
                            moveToCoordinates()
                        }
                    } else {
                        Log.d("HomeActivity", "lastLocation location == null")
                        selfUser?.let {
                            // With no last known fix, the camera goes to the self user's stored
                            // location.
                            setSelectedUser(it, true)
                        }
                    }
                }
                .addOnFailureListener { ex: Exception ->
                    selfUser?.let {
                        // On failure the code falls back the same way as when there is no fix.
                        setSelectedUser(it, true)
                    }
                    Log.d("HomeActivity", ex.message.toString())
                }
        }
    }

    private fun moveToCoordinates() {
        if (isMapReady && currentLocation != null) {
            // currentLocation is a var, so it is read again here after the null check above.
            val latLng = LatLng(currentLocation!!.lat, currentLocation!!.lng)
            if (latLng.latitude == 0.0 && latLng.longitude == 0.0) return

            val cameraPosition: CameraPosition = CameraPosition.builder()
                .target(LatLng(currentLocation!!.lat - 0.0008f, currentLocation!!.lng))
                .zoom(17f)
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
