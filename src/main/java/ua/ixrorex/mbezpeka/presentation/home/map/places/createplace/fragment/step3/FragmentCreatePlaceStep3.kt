/*
 * Shows the last step of creating a place: a fixed map preview of the draft place, a
 * dangerous-place switch and a list of users whose enter and leave alerts can be turned on before
 * saving. The draft is the host CreatePlaceActivity's createPlace object, and the group comes from
 * that activity's intent. Saving posts the place, and on success posts the per-user settings taken
 * from the adapter's current list. Only after the settings call succeeds does a closing dialog
 * choose where to go next. The account loaded in onResume decides whether switches and saving go
 * ahead or open the tariff screen.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.fragment.step3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings
import ua.ixrorex.mbezpeka.databinding.FragmentCreatePlaceStep3Binding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlaceSettingsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.PlaceViewActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.MapBitmapManager

/**
 * Assumes it is hosted by CreatePlaceActivity, whose intent carries the group extra; the casts
 * below throw otherwise.
 */
class FragmentCreatePlaceStep3: Fragment(), OnMapReadyCallback {

    private var _binding: FragmentCreatePlaceStep3Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * instead of returning null.
     */
    private val binding: FragmentCreatePlaceStep3Binding
        get() = _binding ?: throw RuntimeException("FragmentCreatePlaceStep3Binding is null")

    private lateinit var viewModel: CreatePlaceStep3ViewModel
    private lateinit var group: Group

    /**
     * Holds the PlaceSettings items whose trackEnter and trackLeave flags the switch listeners
     * change in place, so currentList is what gets sent on save.
     */
    private val placeSettingsListAdapter: PlaceSettingsListAdapter = PlaceSettingsListAdapter()
    /**
     * Keeps the last map type from the view model so onMapReady can apply it when the setting
     * arrives before the map.
     */
    private var mapType: EMapType = EMapType.TRAFFIC
    private lateinit var map: GoogleMap
    /**
     * Set at the end of onMapReady; until then the map-type observer only stores the value,
     * because map is still uninitialized.
     */
    private var isMapReady: Boolean = false

    /**
     * The place returned by a successful post; showCreatePlaceDialog needs it to open
     * PlaceViewActivity.
     */
    private var savedPlace: Place? = null

    /**
     * Goes back to the previous navigation destination, the earlier creation step, rather than
     * closing the activity.
     */
    private val toolBarClickListener = View.OnClickListener { findNavController().popBackStack() }

    /**
     * Null until onMapReady adds the marker, so dangerous-switch changes before that only update
     * the draft, and onMapReady reads isDangerous when choosing the icon.
     */
    private var markerItem: Marker? = null

    /**
     * Assigned only when loadAccount succeeds; the switch listeners, the save button and the
     * closing dialog all read it.
     */
    private lateinit var userAccount: UserAccount

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreatePlaceStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the view model must exist before parseIntent hands it the group id, and
     * setContent sets the switch before setListeners attaches its listener, so the initial value
     * triggers no analytics event or marker update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_mb_create_places_settings")
        viewModel = ViewModelProvider(this)[CreatePlaceStep3ViewModel::class.java]

        parseIntent()
        setToolbar()
        setContent()
        setAdapter()
        setObservers()
        setListeners()
    }

    /**
     * Reads the group from the activity's intent, not from fragment arguments, and fails fast when
     * it is missing.
     */
    private fun parseIntent() {
        if (!requireActivity().intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        group = requireActivity().intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM) ?: throw RuntimeException("Param group item is absent")
        viewModel.setCurrentGroupId(group.id)
    }

    private fun setToolbar() {
        binding.apply {

            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            appbar.elevation = 0F
            appbar.outlineProvider = null
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)

            val createPlace = (activity as CreatePlaceActivity).createPlace
            (requireActivity() as AppCompatActivity).supportActionBar?.title = createPlace.name
        }
    }

    private fun setContent() {
        binding.apply {
            // Restores the switch from the draft, so returning to this step shows the earlier
            // choice.
            val createPlace = (activity as CreatePlaceActivity).createPlace
            swDangerous.isChecked = createPlace.isDangerous
        }
    }

    private fun setObservers() {

        // The else branch turns traffic on over a normal map, while onMapReady's else branch
        // leaves the map's defaults in place.
        viewModel.getMapTypeSettings().observe(viewLifecycleOwner) {result ->
            mapType = result
            if(isMapReady) {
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
                    else -> {
                        map.isTrafficEnabled = true
                        map.mapType = GoogleMap.MAP_TYPE_NORMAL
                    }
                }
            }
        }

        // Every account result hides the progress bar shown by onResume or by the retry button.
        viewModel.isLoadAccount().observe(viewLifecycleOwner) { response ->
            binding.progressBar.root.visibility = View.GONE
            when(response) {
                is BaseResponse.Success -> {
                   userAccount = response.value
                }
                is BaseResponse.Failure -> {
                    when (response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            (requireActivity() as BaseActivity).showErrorLogoutDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }
                        else -> {
                            // Other failures offer a retry that shows the progress bar and loads
                            // again, or cancel, which closes the whole creation activity.
                            DialogYesNo.Builder(requireActivity())
                                .image(R.drawable.im_error)
                                .title(response.failure.title)
                                .description(response.failure.description)
                                .buttonOk(getString(R.string.button_retry))
                                .buttonCancel(getString(R.string.button_cancel))
                                .listener(object : DialogYesNo.OnClickListener {
                                    override fun onClickOk() {
                                        binding.progressBar.root.visibility = View.VISIBLE
                                        viewModel.loadAccount()
                                    }

                                    override fun onClickCancel() {
                                        requireActivity().finish()
                                    }
                                })
                                .show()
                        }
                    }
                }
            }
        }

        // Collected in the view lifecycle scope, so collection stops with the view. An empty
        // emission is skipped, leaving the adapter's previous list.
        viewModel.getUserList().onEach { userList ->
            if (userList.isEmpty()) return@onEach

            // Each user starts with both enter and leave tracking off, the last two arguments.
            val placeSettingsList = arrayListOf<PlaceSettings>()
            userList.forEach { user ->
                placeSettingsList.add(
                    PlaceSettings(
                        user.id, user.firstName.toString(), user.lastName.orEmpty(), user.avatar, user.color, false, false
                    )
                )
            }

            placeSettingsListAdapter.submitList(placeSettingsList)

        }.launchIn(viewLifecycleOwner.lifecycleScope)


        // The save chain is post place, then on success put settings for that place's group and id
        // using the adapter's flags. The progress bar stays up between the two calls and is hidden
        // here only if the post fails.
        viewModel.isPostPlace().observe(viewLifecycleOwner) { response ->
            when(response) {
                is BaseResponse.Success -> {
                    savedPlace = response.value
                    viewModel.putPlaceSettings(
                        response.value.groupId,
                        response.value.id,
                        placeSettingsListAdapter.currentList
                    )
                }
                is BaseResponse.Failure -> {
                    binding.progressBar.root.visibility = View.GONE
                    (requireActivity() as BaseActivity).showError(response.failure)
                }
            }
        }

        // The final result of the save chain; only success leads to the closing dialog, while a
        // failure leaves the user on this screen after the place itself was already created.
        viewModel.isPutPlaceSettings().observe(viewLifecycleOwner) { response ->
            binding.progressBar.root.visibility = View.GONE
            when(response) {
                is BaseResponse.Success -> {
                    showCreatePlaceDialog()
                }
                is BaseResponse.Failure -> {
                    (requireActivity() as BaseActivity).showError(response.failure)
                }
            }
        }
    }

    private fun setAdapter() {
        binding.apply {
            rvPlaceSettingsList.adapter = placeSettingsListAdapter
            // Lets the pool of view type 0 keep up to 20 recycled rows.
            rvPlaceSettingsList.recycledViewPool.setMaxRecycledViews(0, 20)
            setupAdapterClickListener()
        }
    }

    private fun setupAdapterClickListener() {
        // A deactivated account, or a limit that is not -1 and is 0 or below, opens the tariff
        // screen and leaves the switch and flag unchanged. For example, with 3 remaining and
        // trackEnter false, the switch becomes checked, the label turns dark and trackEnter
        // becomes true. The new state is derived from the model flag, not from the switch's
        // previous state.
        placeSettingsListAdapter.onItemSwitchInClickListener = { placeSettings, switch, textView ->
            when (userAccount.status) {
                ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()
                else -> {
                    if (userAccount.familyTrackerBellsRemains != -1 && userAccount.familyTrackerBellsRemains <= 0) {
                        openChangeTariffActivityForResult()
                    } else {
                        switch.isChecked = !placeSettings.trackEnter
                        if (switch.isChecked) {
                            textView.setTextColor(requireContext().getColor(R.color.dark))
                        } else {
                            textView.setTextColor(requireContext().getColor(R.color.gray))
                        }
                        placeSettings.trackEnter = switch.isChecked
                    }
                }
            }
        }
        // Same rules as the enter switch, applied to trackLeave.
        placeSettingsListAdapter.onItemSwitchOutClickListener = { placeSettings, switch, textView ->
            when (userAccount.status) {
                ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()
                else -> {
                    if (userAccount.familyTrackerBellsRemains != -1 && userAccount.familyTrackerBellsRemains <= 0) {
                        openChangeTariffActivityForResult()
                    } else {
                        switch.isChecked = !placeSettings.trackLeave
                        if (switch.isChecked) {
                            textView.setTextColor(requireContext().getColor(R.color.dark))
                        } else {
                            textView.setTextColor(requireContext().getColor(R.color.gray))
                        }
                        placeSettings.trackLeave = switch.isChecked
                    }
                }
            }
        }
    }

    private fun setListeners() {
        binding.apply {
            // Writes the choice into the shared draft, so it is included when the place is built
            // on save and kept if the user goes back a step.
            swDangerous.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_dangerous_on")
                } else {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_dangerous_off")
                }

                val createPlace = (activity as CreatePlaceActivity).createPlace
                createPlace.isDangerous = isChecked

                markerItem?.let {
                    // Swaps the marker icon for the dangerous or normal variant of the place type;
                    // the anchor is set again to keep the icon centred on the point.
                    it.setIcon(MapBitmapManager.getIconFromPlaceType(requireContext(), createPlace.type, isChecked))
                    it.setAnchor(0.5f, 0.5f)
                }
            }

            btnSave.setOnClickListener {
                val createPlace = (activity as CreatePlaceActivity).createPlace

                // A deactivated account gets a choice: OK opens the tariff screen without saving,
                // while Cancel still saves the place. Other statuses save at once.
                when (userAccount.status) {
                    ESubscriptionStatus.DEACTIVATED -> {
                        DialogYesNo.Builder(requireActivity())
                            .image(R.drawable.im_place_created)
                            .title(getString(R.string.create_place_create_status_deactivated_dialog_title, createPlace.name))
                            .description(getString(R.string.create_place_create_status_deactivated_dialog_description))
                            .buttonOk(getString(R.string.button_choose))
                            .buttonCancel(getString(R.string.button_cancel))
                            .listener(object : DialogYesNo.OnClickListener {
                                override fun onClickOk() {
                                    openChangeTariffActivityForResult()
                                }

                                override fun onClickCancel() {
                                    // Built from the draft with id 0 and the current time. The
                                    // group id comes from the intent group, not from the draft.
                                    val place = Place(0, group.id, createPlace.name, createPlace.lat, createPlace.lng, createPlace.radius, DateFormatterHelper.getCurrentTime(), createPlace.isDangerous, createPlace.type, createPlace.address, createPlace.isOwn, createPlace.isBell)
                                    viewModel.postPlace(group.id, place)
                                    progressBar.root.visibility = View.VISIBLE
                                }
                            })
                            .show()
                    }
                    else -> {
                        // Same construction as the deactivated-cancel path; the progress bar stays
                        // visible until the settings call or a post failure hides it.
                        val place = Place(0, group.id, createPlace.name, createPlace.lat, createPlace.lng, createPlace.radius, DateFormatterHelper.getCurrentTime(), createPlace.isDangerous, createPlace.type, createPlace.address, createPlace.isOwn, createPlace.isBell)
                        viewModel.postPlace(group.id, place)
                        progressBar.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * The preview is static: scrolling and zooming are off and the camera is placed once on the
     * draft's point. The bottom padding shifts the map's visible centre above the overlaid
     * content.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false
        map.uiSettings.isScrollGesturesEnabled = false
        map.uiSettings.isZoomGesturesEnabled = false
        map.setPadding(0, 0, 0,resources.getDimension(R.dimen.sizeX8).toInt())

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
            else -> {
                // ignore
            }
        }

        // From here on, map-type changes from the observer are applied directly to the map.
        isMapReady = true

        val createPlace = (activity as CreatePlaceActivity).createPlace

        val latLng = LatLng(createPlace.lat, createPlace.lng)
        val marker = MarkerOptions()
            .title(createPlace.name)
            .position(latLng)
            .icon(MapBitmapManager.getIconFromPlaceType(requireContext(), createPlace.type, createPlace.isDangerous))
            .anchor(0.5f, 0.5f)

        // addMarker may return null, in which case markerItem stays null and the dangerous switch
        // updates only the draft.
        map.addMarker(marker)?.let {
            markerItem = it
        }

        // Shades the draft's radius around the point; radius is converted to a double because
        // CircleOptions takes metres as a Double.
        val circle = CircleOptions()
            .radius(createPlace.radius.toDouble())
            .fillColor(requireContext().getColor(R.color.accuracy_map))
            .strokeWidth(0f)
            .center(latLng)

        map.addCircle(circle)

        val cameraPosition = CameraPosition.Builder()
            .target(latLng)
            .zoom(Common.MAP_PLACE_ZOOM).build();
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is started,
     * as the Activity Result API requires. Only RESULT_OK shows a confirmation snackbar.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (requireActivity() as BaseActivity).showSnackPositive(getString(R.string.snack_request_send_short))
            }
        }

    private fun openChangeTariffActivityForResult() {
        val intent = TariffActivity.newIntent(requireContext(), false, "OTHER")
        resultLauncher.launch(intent)
    }

    /**
     * Runs only after both the place and its settings are saved, and picks one of three dialogs,
     * each of which ends by closing the activity.
     */
    private fun showCreatePlaceDialog() {
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_add_place")
        val createPlace = (getActivity() as CreatePlaceActivity).createPlace

        // With exactly 0 remaining, the user is offered a tariff change; OK launches the tariff
        // screen and closes this activity immediately. A value of -1 falls through to the other
        // branches.
        if (userAccount.familyTrackerBellsRemains == 0) {
            DialogYesNo.Builder(requireActivity())
                .image(R.drawable.im_place_created)
                .title(getString(R.string.create_place_create_dialog_title, createPlace.name))
                .description(getString(R.string.create_place_create_status_deactivated_dialog_description))
                .buttonOk(getString(R.string.button_choose))
                .buttonCancel(getString(R.string.button_cancel))
                .closeOnTouchOutside(false)
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        openChangeTariffActivityForResult()
                        requireActivity().finish()
                    }

                    override fun onClickCancel() {
                        requireActivity().finish()
                    }
                })
                .show()
        } else {
            var isSelected: Boolean = false
            // Checks whether any user got an enter or leave alert; for example, one row with
            // trackLeave true makes isSelected true and picks the plain confirmation.
            placeSettingsListAdapter.currentList.forEach { place ->
                if (place.trackEnter || place.trackLeave){
                    isSelected = true
                }
            }
            // With no alerts chosen, the user can go straight to the saved place's view screen or
            // postpone; savedPlace is non-null here because this branch requires it.
            if (!isSelected && savedPlace != null) {
                DialogYesNo.Builder(requireActivity())
                    .image(R.drawable.im_place_created)
                    .title(getString(R.string.create_place_create_dialog_title, createPlace.name))
                    .description(getString(R.string.create_place_create_dialog_description_2))
                    .buttonOk(getString(R.string.button_settings_place))
                    .buttonCancel(getString(R.string.button_later))
                    .closeOnTouchOutside(false)
                    .listener(object : DialogYesNo.OnClickListener {
                        override fun onClickOk() {
                            requireActivity().startActivity(PlaceViewActivity.newIntent(requireContext(), group, savedPlace!!))
                            requireActivity().finish()
                        }

                        override fun onClickCancel() {
                            requireActivity().finish()
                        }
                    })
                    .show()
            } else {
                // Also reached if savedPlace is somehow null, so the user always gets a way to
                // close the screen.
                DialogYes.Builder(requireActivity())
                    .image(R.drawable.im_place_created)
                    .title(getString(R.string.create_place_create_dialog_title, createPlace.name))
                    .description(getString(R.string.create_place_create_dialog_description))
                    .buttonOk(getString(R.string.button_ok))
                    .closeOnTouchOutside(false)
                    .listener(object : DialogYes.OnClickListener {
                        override fun onClickOk() {
                            requireActivity().finish()
                        }
                    })
                    .show()
            }
        }
    }

    /**
     * Reloads the account on every resume, so the status and limits are current after returning
     * from the tariff screen.
     */
    override fun onResume() {
        super.onResume()
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadAccount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears this fragment's view models, so a recreated view gets a fresh
        // CreatePlaceStep3ViewModel and the group id is set again in parseIntent.
        viewModelStore.clear()
        _binding = null
    }

    companion object {
        private const val TAG: String = "FragmentCreatePlaceStep3"
        /**
         * Intent extra key under which the hosting activity receives the parcelable Group.
         */
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
    }
}
