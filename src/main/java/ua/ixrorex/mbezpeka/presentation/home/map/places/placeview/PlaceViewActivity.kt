/*
 * Shows one place of a tracking group on a small, fixed map and lets the user rename it, edit it,
 * delete it, flag it as dangerous and toggle per-member entry and exit alerts. Group and place
 * come from the launch intent, and every server action goes through PlaceViewViewModel, whose
 * LiveData results come back to observers registered in setObservers. Each resume reloads the map
 * type and the account, and a loaded account triggers a fresh fetch of the place. Alert toggles
 * only change the adapter's items and set isNeedSave. Leaving through the toolbar arrow or the
 * back press then sends the whole list in one request instead of finishing at once.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlaceSettingsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.placeedit.PlaceEditActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.MapBitmapManager

/**
 * Implements OnMapReadyCallback so the map fragment can hand over the GoogleMap asynchronously;
 * map-dependent code checks isMapReady first.
 */
class PlaceViewActivity : BaseActivity(), OnMapReadyCallback {

    // Map
    private lateinit var map: GoogleMap
    /**
     * After goToPoint this holds exactly the one marker for the place; the dangerous switch
     * listener reaches it as the first element to swap its icon.
     */
    private var markerList: MutableList<Marker> = mutableListOf()
    private var circleList: MutableList<Circle> = mutableListOf()

    // Flags
    private var isMapReady = false
    /**
     * Set by any alert switch toggle and never reset here; while true, the toolbar arrow and back
     * press save instead of finishing.
     */
    private var isNeedSave = false

    // Data
    private var mapType: EMapType = EMapType.TRAFFIC
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityPlaceViewBinding.inflate(layoutInflater)
    }
    /**
     * Public so the separate observer classes given this activity can reach it.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[PlaceViewViewModel::class.java]
    }
    /**
     * Filled in onCreateOptionsMenu; each stays null if the menu or item is absent.
     */
    private var itemMenuRename: MenuItem? = null
    private var itemMenuEdit: MenuItem? = null
    private var itemMenuRemove: MenuItem? = null

    /**
     * Both are set in parseIntent, which onCreate runs before any other step that reads them.
     */
    lateinit var group: Group
    lateinit var place: Place
    /**
     * Null until the account load succeeds; while null, taps on the alert switches do nothing.
     */
    var userAccount: UserAccount? = null
    /**
     * Stays false unless other code sets it; while false, every alert switch tap opens the tariff
     * screen instead of toggling.
     */
    var isSettingsEditable = false

    // Adapter
    val placeSettingsListAdapter = PlaceSettingsListAdapter()

    // Listeners
    private val toolBarClickListener = View.OnClickListener {
        // Unsaved alert changes are sent first; otherwise the screen simply closes.
        if (isNeedSave) {
            savePlaceSettings()
        } else {
            finish()
        }
    }
    /**
     * Rename keeps every field of the current place and replaces only the name with the dialog
     * text.
     */
    private val dialogRenamePlaceListener = object : DialogEditText.OnClickListener {
        override fun onClickOk(text: Editable?) {
            binding.progressBar.root.visibility = View.VISIBLE
            // The progress bar shown just above stays visible until the isEditPlace observer
            // handles the result.
            viewModel.editPlace(
                group.id, Place(
                    place.id,
                    place.groupId,
                    text.toString(),
                    place.lat,
                    place.lng,
                    place.radius,
                    place.createdAt,
                    place.isDangerous,
                    place.icon,
                    place.address,
                    place.isOwn,
                    place.isBell,
                )
            )
        }

        override fun onClickCancel() {

        }
    }
    /**
     * Only a confirmed deletion reaches the view model; the result goes to the isDeletePlace
     * observer.
     */
    private val dialogRemovePlaceListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            AnalyticsManager.sendScreenViewEvent(this@PlaceViewActivity, "ft_btn_delete_place")
            viewModel.deletePlace(
                group.id,
                place.id,
            )
        }

        override fun onClickCancel() {

        }
    }
    /**
     * Registered as a field so it exists before the activity is started, as the Activity Result
     * API requires; a successful tariff result only shows a confirmation snack.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            showSnackPositive(getString(R.string.snack_request_send_short))
        }
    }
    /**
     * Asks the server to grant this user the ADMIN role in the current group.
     */
    private val dialogSendRoleRequestListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            binding.progressBar.root.visibility = View.VISIBLE
            AnalyticsManager.sendScreenViewEvent(this@PlaceViewActivity, "ft_btn_request_admin_rights")
            viewModel.sendRoleRequest(group.id, ERole.ADMIN)
        }

        override fun onClickCancel() {
        }
    }

    /**
     * parseIntent must run before setToolbar, setContent and the listeners, since they all read
     * group or place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync(this)

        AnalyticsManager.sendScreenViewEvent(this, "ft_mb_create_places_settings")

        parseIntent()
        setToolbar()
        setContent()
        setAdapter()
        setObservers()
        setListeners()
    }

    /**
     * Throws and so crashes the launch when an extra is missing or cannot be read; newIntent in
     * the companion is the matching way to build a valid intent.
     */
    private fun parseIntent() {
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        group = intent.getParcelableExtra(EXTRA_GROUP_ITEM) ?: throw RuntimeException("Param group item is absent")

        if (!intent.hasExtra(EXTRA_PLACE_ITEM)) {
            throw RuntimeException("Param place item is absent")
        }
        place = intent.getParcelableExtra(EXTRA_PLACE_ITEM) ?: throw RuntimeException("Param place item is absent")
    }

    /**
     * Zero elevation plus a null outline provider removes the app bar shadow; the navigation icon
     * uses the same save-or-finish listener as back press.
     */
    private fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            appbar.elevation = 0f
            appbar.outlineProvider = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = place.name
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    /**
     * Items are looked up after inflating; with a null menu all three references stay null.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.place_view_menu, menu)
        itemMenuRename = menu?.findItem(R.id.rename)
        itemMenuEdit = menu?.findItem(R.id.edit)
        itemMenuRemove = menu?.findItem(R.id.remove)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Rename, edit and remove share one permission rule: ADMIN may always act, GUEST only on a
     * place with isOwn set and otherwise gets the role request dialog, and any other role does
     * nothing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.rename) {
            DialogEditText.Builder(this)
                .apply {
                    // The builder is created before the role check, so for other roles it is built
                    // but never shown.
                    when (group.myRole) {
                        ERole.ADMIN -> {
                            title(getString(R.string.hint_place_name))
                            hint(getString(R.string.hint_place_name))
                            editText(place.name)
                            buttonOk(getString(R.string.button_next))
                            buttonCancel(getString(R.string.button_cancel))
                            listener(dialogRenamePlaceListener)
                            show()
                        }
                        ERole.GUEST -> {
                            if (place.isOwn) {
                                title(getString(R.string.hint_place_name))
                                hint(getString(R.string.hint_place_name))
                                editText(place.name)
                                buttonOk(getString(R.string.button_next))
                                buttonCancel(getString(R.string.button_cancel))
                                listener(dialogRenamePlaceListener)
                                show()
                            } else {
                                showDialogSendRoleRequest()
                            }
                        }
                        else -> { /*NO_OP*/ }
                    }

                }
        } else if (item.itemId == R.id.edit) {
            // The edit intent is built for every role but started only when the role rule allows
            // it.
            val intent = PlaceEditActivity.newIntentEditItem(this@PlaceViewActivity, group, place)
            when (group.myRole) {
                ERole.ADMIN -> {
                    startActivity(intent)
                }
                ERole.GUEST -> {
                    if (place.isOwn) {
                        startActivity(intent)
                    } else {
                        showDialogSendRoleRequest()
                    }
                }
                else -> { /*NO_OP*/ }
            }
        } else if (item.itemId == R.id.remove) {
            // Deletion always asks for confirmation through dialogRemovePlaceListener before
            // calling the view model.
            DialogYesNo.Builder(this@PlaceViewActivity).apply {
                when (group.myRole) {
                    ERole.ADMIN -> {
                        title(getString(R.string.dialog_title_remove_place))
                        description(getString(R.string.dialog_description_remove_place))
                        buttonOk(getString(R.string.button_delete))
                        buttonCancel(getString(R.string.button_cancel))
                        listener(dialogRemovePlaceListener)
                        show()
                    }
                    ERole.GUEST -> {
                        if (place.isOwn) {
                            title(getString(R.string.dialog_title_remove_place))
                            description(getString(R.string.dialog_description_remove_place))
                            buttonOk(getString(R.string.button_delete))
                            buttonCancel(getString(R.string.button_cancel))
                            listener(dialogRemovePlaceListener)
                            show()
                        } else {
                            showDialogSendRoleRequest()
                        }
                    }
                    else -> { /*NO_OP*/ }
                }
            }
        }
        // Every item, handled or not, still goes through the default handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs before setListeners attaches the switch listener, so this initial value does not touch
     * markers.
     */
    private fun setContent() {
        binding.swDangerous.isChecked = place.isDangerous
    }

    /**
     * Scroll and zoom gestures are off, so the camera stays where goToPoint puts it.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isScrollGesturesEnabled = false
        map.uiSettings.isZoomGesturesEnabled = false
        // Bottom padding moves the map's visual center up by that dimension, so the place is not
        // hidden behind content at the bottom.
        map.setPadding(0, 0, 0, resources.getDimension(R.dimen.sizeX8).toInt())

        // Applies whatever map type has arrived so far; the mapTypeSettings observer applies later
        // changes, so the map is right in either order of arrival.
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
        }

        // From here on goToPoint and the observers may touch map.
        isMapReady = true
        goToPoint()
    }

    /**
     * Public and a no-op before the map is ready; each call redraws from the current place fields.
     */
    fun goToPoint() {
        if (isMapReady) {
            // Clearing the map removes old marker and circle, so the lists are emptied too and
            // stay in step with what is drawn.
            map.clear()
            markerList.clear()
            circleList.clear()

            val latLng = LatLng(place.lat, place.lng)

            val markerOptions = MarkerOptions()
            markerOptions
                .title(place.name)
                .position(latLng)
                .icon(MapBitmapManager.getIconFromPlaceType(this, place.icon, place.isDangerous))
                .anchor(0.5f, 0.5f)
            // Anchor (0.5, 0.5) centers the icon on the coordinate rather than placing its bottom
            // edge there.
            map.addMarker(markerOptions)?.apply { markerList.add(this) }

            val circleOptions = CircleOptions()
            // The circle uses place.radius in meters, as Maps circles do, with no outline, so a
            // radius of 150 draws a filled 150 m disc around the marker.
            circleOptions
                .radius(place.radius.toDouble())
                .fillColor(getColor(R.color.accuracy_map))
                .strokeWidth(0f)
                .center(latLng)
            // The map is then snapped without animation to the place at the fixed
            // Common.MAP_PLACE_ZOOM level.
            circleList.add(map.addCircle(circleOptions))

            val cameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(Common.MAP_PLACE_ZOOM)
                .build()
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
        }
    }

    private fun setAdapter() {
        with(binding.rvPlaceSettingsList) {
            adapter = placeSettingsListAdapter
            // Lets the pool keep up to 20 spare holders of view type 0 instead of the default.
            recycledViewPool.setMaxRecycledViews(0, 20)
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        // Both switch callbacks share one gate: a DEACTIVATED account, a familyTrackerBellsRemains
        // below -1 (say -2; values -1 and 0 or more pass) or non-editable settings open the tariff
        // screen instead of toggling.
        placeSettingsListAdapter.onItemSwitchInClickListener = { placeSettings, switcher, tvCheckIn ->
            userAccount?.let { account ->
                when (account.status) {
                    ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()
                    else -> {
                        if (account.familyTrackerBellsRemains.let { it != -1 && it < 0 } || !isSettingsEditable) {
                            openChangeTariffActivityForResult()
                        } else {
                            // The new state is derived from the item's stored trackEnter, not the
                            // widget, so a tap always flips the model value by one step.
                            switcher.isChecked = !placeSettings.trackEnter
                            if (switcher.isChecked) {
                                tvCheckIn.setTextColor(getColor(R.color.dark))
                            } else {
                                tvCheckIn.setTextColor(getColor(R.color.gray))
                            }
                            // The adapter item is mutated in place; savePlaceSettings later sends
                            // the adapter's current list, so this change is included.
                            placeSettings.trackEnter = switcher.isChecked

                            isNeedSave = true
                        }
                    }
                }
            }
        }
        // Same gate and flow as the entry switch, applied to trackLeave and the check-out label.
        placeSettingsListAdapter.onItemSwitchOutClickListener = { placeSettings, switcher, tvCheckOut ->
            userAccount?.let { account ->
                when (account.status) {
                    ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()
                    else -> {
                        if (account.familyTrackerBellsRemains.let { it != -1 && it < 0 } || !isSettingsEditable) {
                            openChangeTariffActivityForResult()
                        } else {
                            switcher.isChecked = !placeSettings.trackLeave
                            if (switcher.isChecked) {
                                tvCheckOut.setTextColor(getColor(R.color.dark))
                            } else {
                                tvCheckOut.setTextColor(getColor(R.color.gray))
                            }
                            placeSettings.trackLeave = switcher.isChecked

                            isNeedSave = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Any blocked toggle lands here; the result comes back to resultLauncher.
     */
    private fun openChangeTariffActivityForResult() {
        resultLauncher.launch(TariffActivity.newIntent(this, false, "OTHER"))
    }

    private fun setObservers() {
        with(binding) {
            // Caches the type for onMapReady and applies it straight away only if the map already
            // exists.
            viewModel.mapTypeSettings.observe(this@PlaceViewActivity) {
                mapType = it
                if (isMapReady) {
                    when (it) {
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
                        else -> {
                            map.isTrafficEnabled = true
                            map.mapType = GoogleMap.MAP_TYPE_NORMAL
                        }
                    }
                }
            }

            // A successful account load stores the account and only then fetches the place, so
            // place results arrive after userAccount is set.
            viewModel.isLoadAccount().observe(this@PlaceViewActivity) { response ->
                when (response) {
                    is BaseResponse.Success -> {
                        userAccount = response.value
                        viewModel.getPlaceById(place.id)
                    }
                    is BaseResponse.Failure -> {
                        when (response.failure.type) {
                            // LOGOUT failures get the dedicated logout dialog; others offer a
                            // retry through AccountRetryListener.
                            BaseErrorResponse.EError.LOGOUT -> showErrorLogoutDialog(response.failure.title, response.failure.description)
                            else -> {
                                DialogYesNo.Builder(this@PlaceViewActivity)
                                    .image(R.drawable.im_error)
                                    .title(response.failure.title)
                                    .description(response.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(AccountRetryListener(this@PlaceViewActivity))
                                    .show()
                            }
                        }
                    }
                }
            }
            // The remaining results go to separate observer classes that receive both the binding
            // and this activity.
            viewModel.place.observe(this@PlaceViewActivity, PlacesLoadedObserver(this, this@PlaceViewActivity))
            viewModel.getPlaceSettings.observe(this@PlaceViewActivity, PlaceSettingsObserver(this, this@PlaceViewActivity))
            viewModel.isPutPlaceSettings().observe(this@PlaceViewActivity, SavePlaceSettingsObserver(this, this@PlaceViewActivity))
            viewModel.isDeletePlace().observe(this@PlaceViewActivity, FinishOrErrorObserver(this, this@PlaceViewActivity))
            viewModel.isEditPlace().observe(this@PlaceViewActivity, PlaceObserver(this, this@PlaceViewActivity))
            viewModel.isSendRoleRequestResponse().observe(this@PlaceViewActivity, SentRequestObserver(this, this@PlaceViewActivity))
        }
    }

    /**
     * Dangerous flag, marker icon and back press handling are wired here.
     */
    private fun setListeners(): OnBackPressedCallback {
        binding.btnDangerous.setOnClickListener {
            when (group.myRole) {
                ERole.ADMIN -> {
                    binding.progressBar.root.visibility = View.VISIBLE
                    with(binding) {
                        // Sends the opposite of the switch's current state; the switch itself is
                        // not toggled here, so the click only requests the change.
                        viewModel.editPlace(
                            group.id,
                            Place(
                                place.id,
                                place.groupId,
                                place.name,
                                place.lat,
                                place.lng,
                                place.radius,
                                place.createdAt,
                                !swDangerous.isChecked,
                                place.icon,
                                place.address,
                                place.isOwn,
                                place.isBell,
                            )
                        )
                    }
                }
                ERole.GUEST -> {
                    if (place.isOwn) {
                        binding.progressBar.root.visibility = View.VISIBLE
                        with(binding) {
                            viewModel.editPlace(
                                group.id,
                                Place(
                                    place.id,
                                    place.groupId,
                                    place.name,
                                    place.lat,
                                    place.lng,
                                    place.radius,
                                    place.createdAt,
                                    !swDangerous.isChecked,
                                    place.icon,
                                    place.address,
                                    place.isOwn,
                                    place.isBell,
                                )
                            )
                        }
                    } else {
                        showDialogSendRoleRequest()
                    }
                }
                else -> { /*NO_OP*/ }
            }
        }
        // Keeps place.isDangerous in step with the switch, so a later goToPoint draws the matching
        // icon.
        binding.swDangerous.setOnCheckedChangeListener { _, isChecked ->
            place.isDangerous = isChecked
            // Before the map is ready the list is empty and only the stored flag changes.
            if (markerList.isNotEmpty()) {
                markerList.first().apply {
                    setIcon(MapBitmapManager.getIconFromPlaceType(this@PlaceViewActivity, place.icon, isChecked))
                    setAnchor(0.5f, 0.5f)
                }
            }
        }


        // Adds a back press callback with the same save-or-finish choice as the toolbar arrow.
        return onBackPressedDispatcher.addCallback {
            if (isNeedSave) {
                savePlaceSettings()
            } else {
                finish()
            }
        }
    }

    /**
     * Public so observers can call it; shows the progress bar and sends every item of the adapter
     * list, changed or not.
     */
    fun savePlaceSettings() {
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.putPlaceSettings(
            group.id,
            place.id,
            placeSettingsListAdapter.currentList,
        )
    }

    /**
     * Confirming sends an ADMIN role request through dialogSendRoleRequestListener.
     */
    private fun showDialogSendRoleRequest() {
        DialogYesNo.Builder(this)
            .title(getString(R.string.dialog_title_role_request))
            .description(getString(R.string.dialog_description_role_request))
            .buttonOk(getString(R.string.button_request))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(dialogSendRoleRequestListener)
            .show()
    }

    /**
     * Runs on every return to the screen, so map type, account and then place are reloaded each
     * time.
     */
    override fun onResume() {
        super.onResume()
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.fetchMapTypeSettings()
        viewModel.loadAccount()
    }

    /**
     * Clears this activity's ViewModelStore before the normal destroy steps.
     */
    override fun onDestroy() {
        viewModelStore.clear()
        super.onDestroy()
    }

    companion object {

        private const val TAG = "PlaceViewActivity"

        private const val EXTRA_GROUP_ITEM = "extra_group_item"
        private const val EXTRA_PLACE_ITEM = "extra_place_item"

        /**
         * Both extras are written under private keys, so this builder is the way to produce an
         * intent that parseIntent accepts.
         */
        fun newIntent(context: Context, group: Group, place: Place): Intent {
            return Intent(context, PlaceViewActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ITEM, group)
                putExtra(EXTRA_PLACE_ITEM, place)
            }
        }
    }
}
