/*
 * Lets the user pick the spot and radius of a new place: the map camera's centre is the chosen
 * point, and a seek bar sets the radius in metres. A translucent preview circle at the camera
 * centre shows the radius. On Next, the camera target, the radius and a geocoded address are
 * written into the host CreatePlaceActivity's shared createPlace, and the app navigates to step 3.
 * Most map work waits for onMapReady, which sets isMapReady, builds the cluster manager, asks for
 * location permission and starts loading the group's places. Those places are drawn clustered,
 * each with a circle of its own radius. The host must be CreatePlaceActivity, and its intent must
 * carry the group extra.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.fragment.step2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.Status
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
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.FragmentCreatePlaceStep2Binding
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLayers2Dialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditTextNumeric
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.GeocoderHelper
import ua.ixrorex.mbezpeka.utils.MapBitmapManager

class FragmentCreatePlaceStep2 : Fragment(), OnMapReadyCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentCreatePlaceStep2Binding? = null
    internal val binding: FragmentCreatePlaceStep2Binding
        get() = _binding ?: throw RuntimeException("FragmentCreatePlaceStep2Binding is null")

    companion object {
        // Key read from the host activity's intent in parseIntent, not from fragment arguments.
        private const val EXTRA_GROUP_ITEM = "extra_group_item"

        private val TAG = FragmentCreatePlaceStep2::class.java.simpleName
    }

    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Last known device location from the fused client; used by the my-location button and stays
     * null until a fix arrives.
     */
    private var lastLocation: Location? = null
    /**
     * Becomes true at the end of onMapReady; until then the lateinit map must not be touched, and
     * most map-related paths check this flag first.
     */
    private var isMapReady = false
    /**
     * Makes the automatic jump to the device location happen at most once.
     */
    private var isMoveToLocation = false
    /**
     * Holds the latest map type from settings, defaulting to traffic; startLocationListener
     * applies it once permission is granted.
     */
    private var mapType = EMapType.TRAFFIC

    private lateinit var group: Group
    private lateinit var autocompleteFragment: AutocompleteSupportFragment
    private lateinit var map: GoogleMap
    private lateinit var viewModel: CreatePlaceStep2ViewModel
    /**
     * Stays null until onMapReady creates it.
     */
    private var clusterManager: ClusterManager<PlaceClusterItem>? = null
    /**
     * Filled once, from the first non-empty place list; it is cleared in onDestroyView so a
     * recreated view loads the list again.
     */
    private val clusterList = ArrayList<PlaceClusterItem>()
    /**
     * The single radius preview circle; addCircle removes it and replaces it.
     */
    private var centerCircleItem: Circle? = null
    /**
     * Reused and changed on each addCircle call, not built fresh.
     */
    private val circleOptions = CircleOptions()
    /**
     * One-slot holder for the camera position at the last re-cluster; the idle listener compares
     * zoom against it.
     */
    private val mPreviousCameraPosition = arrayOfNulls<CameraPosition>(1)


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreatePlaceStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the layout lacks a SupportMapFragment with this id; onMapReady is
        // delivered asynchronously later.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Scoped to this fragment; onDestroyView clears the fragment's viewModelStore, so a new
        // view gets a fresh view model.
        viewModel = ViewModelProvider(this)[CreatePlaceStep2ViewModel::class.java]

        // Initialize the AutocompleteSupportFragment.
        autocompleteFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.NAME,
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
            )
        )
        // Restricts autocomplete predictions to Ukraine.
        autocompleteFragment.setCountries("UA")
        autocompleteFragment.setHint(getString(R.string.menu_search))

        // Location Service Provider
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        // Runs before the asynchronous onMapReady, so group is set by the time onMapReady reads
        // group.id.
        parseIntent()
        setToolbar()
        setContent()
        setObservers()
        setListeners()
    }

    /**
     * Both a missing extra and a null parcel throw, so the screen cannot open without a group.
     */
    private fun parseIntent() {
        if (!requireActivity().intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        @Suppress("DEPRECATION")
        group = requireActivity().intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw RuntimeException("Param group item is absent")
    }

    /**
     * Back finishes the whole activity instead of returning to step 1.
     */
    private fun setToolbar() {
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Shows the icon matching the type and danger flag already stored on the activity's
     * createPlace, and starts the radius at 200 m.
     */
    private fun setContent() = binding.apply {
        val place = (activity as CreatePlaceActivity).createPlace
        val icPlace =
            MapBitmapManager.getImageResourceFromPlaceType(
                requireContext(),
                place.type,
                place.isDangerous
            )
        ivMarker.setImageResource(icPlace)

        // The bar runs from 0 to 5200, but radius values are clamped to 200..5000 elsewhere; the
        // extra range only gives slack at both ends.
        seekBar.max = 5200
        seekBar.progress = 200
        seekBar.setPadding(0, 0, 0, 0)
        // Posted so the label is placed after layout, when the width is known; e.g. width 1040 px,
        // max 5200 and progress 200 give x = 1040 / 5200 * 200 = 40 px.
        seekBar.post {
            try {
                val pos = seekBar.width / seekBar.max.toFloat() * seekBar.progress.toFloat()
                tvValue.x = pos
                tvValue.text = getString(
                    R.string.create_place_radius_meters,
                    seekBar.progress.toString()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // Makes the function return Unit rather than the binding from apply.
        Unit
    }

    private fun setObservers() {
        // If the map is not ready, only mapType is stored for later; any other enum value is
        // treated like traffic.
        viewModel.getMapTypeSettings().observe(viewLifecycleOwner) {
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

        // Only the first non-empty emission fills the clusters; later emissions are logged but
        // ignored while clusterList has items. Collection stops with the view lifecycle.
        viewModel.getPlaceList().onEach { list ->
            if (clusterList.isEmpty() && list.isNotEmpty()) {
                for (place in list) {
                    clusterList.add(PlaceClusterItem(place))
                }
                showMapPlaces(clusterList)
            }
            Log.d(TAG, "placeList: $list.toString()")
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Draws nothing unless the map is ready. map.clear removes every overlay, including the
     * preview circle, so addCircle runs last to restore it.
     */
    private fun showMapPlaces(places: List<PlaceClusterItem>) {
        if (isMapReady) {
            map.clear()
            clusterManager?.clearItems()
            clusterManager?.addItems(places)
            clusterManager?.cluster()
            addCircle()
        }
    }

    private fun setListeners() = binding.apply {
        // Needs permission, a ready map and a known last location; a fix of exactly (0, 0) is
        // treated as no location.
        btnMyLocation.setOnClickListener {
            if (checkPermission() && isMapReady) {
                lastLocation?.let {
                    val moveLoc = LatLng(it.latitude, it.longitude)
                    if (!(moveLoc.latitude == 0.0 && moveLoc.longitude == 0.0)) {
                        val cameraPosition = CameraPosition.Builder()
                            .target(moveLoc).zoom(Common.MAP_PLACE_ZOOM).build()
                        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    }
                }
            }
        }
        // The chosen type reaches dialogAlertListener, which saves it through the view model; the
        // map-type observer then applies it.
        btnMapLayers.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(
                requireActivity(),
                "ft_map_settings"
            )
            if (isMapReady) {
                BottomSheetMapLayers2Dialog.newInstance(
                    requireActivity(),
                    dialogAlertListener,
                    mapType
                ).show(parentFragmentManager, "BottomSheetMapLayers2Dialog")
            }
        }

        // Uses the camera centre, not a tapped point. The radius is the bar progress, which touch
        // release and the dialog keep within 200..5000. A null geocoder result becomes an empty
        // address and replaces any address set by goToPoint.
        btnNext.setOnClickListener {
            if (!isMapReady) return@setOnClickListener
            val centerPoint = map.cameraPosition.target
            val createPlace = (activity as CreatePlaceActivity).createPlace
            createPlace.radius = seekBar.progress
            createPlace.lat = centerPoint.latitude
            createPlace.lng = centerPoint.longitude
            createPlace.address = GeocoderHelper.getAddressFromLocation(
                requireContext(), centerPoint.latitude, centerPoint.longitude
            ) ?: ""
            findNavController().navigate(
                FragmentCreatePlaceStep2Directions.actionCreatePlaceStep2ToCreatePlaceStep3()
            )
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Same label-placement formula as in setContent; if the bar is null, 0 width and
                // the 5200 max are assumed.
                val pos = (seekBar?.width?.toFloat() ?: 0f) /
                        (seekBar?.max?.toFloat() ?: 5200f) *
                        progress.toFloat()
                tvValue.x = pos

                // The label shows the clamped value while dragging; e.g. a drag to 5150 shows
                // 5000, and onStopTrackingTouch then sets the real progress.
                if (progress <= 200f) {
                    tvValue.text = getString(R.string.create_place_radius_meters, 200.toString())
                } else if (progress >= 5000f) {
                    tvValue.text = getString(R.string.create_place_radius_meters, 5000.toString())
                } else {
                    tvValue.text = getString(
                        R.string.create_place_radius_meters,
                        progress.toString()
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Setting progress here fires onProgressChanged again, which moves the label;
            // addCircle then redraws the preview with the clamped radius.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.seekBar.progress <= 200) {
                    seekBar?.progress = 200
                } else if (binding.seekBar.progress >= 5000) {
                    seekBar?.progress = 5000
                }
                addCircle()
            }
        })

        // Opens a numeric input dialog prefilled with the current radius.
        tvValue.setOnClickListener {
            DialogEditTextNumeric.Builder(requireActivity())
                .title(getString(R.string.create_place_radius_title))
                .hint(getString(R.string.create_place_radius_hint))
                .editText(binding.seekBar.progress.toString())
                .buttonOk(getString(R.string.button_ok))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogEditTextNumeric.OnClickListener {
                    override fun onClickOk(text: Editable?) {
                        // Empty or non-numeric text falls back to 200, and values are clamped;
                        // e.g. "12000" becomes 5000 and "abc" becomes 200 after the caught
                        // exception.
                        val dist = if (text.isNullOrEmpty()) {
                            200
                        } else {
                            try {
                                text.toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                200
                            }
                        }
                        binding.seekBar.progress = if (dist <= 200) {
                            200
                        } else if (dist >= 5000) {
                            5000
                        } else {
                            dist
                        }
                        addCircle()
                    }

                    override fun onClickCancel() = Unit
                })
                .show()
        }

        // Shows the selected address and moves the camera there; a place without coordinates only
        // updates the text.
        this@FragmentCreatePlaceStep2.autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(googlePlace: Place) {
                val address = googlePlace.address ?: ""
                autocompleteResponseContent.text = address
                googlePlace.latLng?.let {
                    goToPoint(it, address)
                }
            }

            // Autocomplete errors are ignored without feedback.
            override fun onError(status: Status) {}
        })
    }

    /**
     * Does nothing before the map is ready or for (0, 0). Otherwise it stores the address on
     * createPlace and biases later searches toward the point, using a zero-size rectangle at it.
     */
    private fun goToPoint(coordinates: LatLng, address: String) {
        if (isMapReady) {
            if (!(coordinates.latitude == 0.0 && coordinates.longitude == 0.0)) {
                (activity as CreatePlaceActivity).createPlace.address = address

                val cameraPosition = CameraPosition.Builder()
                    .target(coordinates).zoom(Common.MAP_PLACE_ZOOM).build()
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                autocompleteFragment.setLocationBias(
                    RectangularBounds.newInstance(
                        LatLngBounds(
                            coordinates, coordinates
                        )
                    )
                )
            }
        }
    }

    /**
     * Draws a circle at the current camera centre with radius equal to the bar progress in metres,
     * removing the previous one first so only one preview exists.
     */
    internal fun addCircle() {
        if (isMapReady) {
            circleOptions.radius(binding.seekBar.progress.toDouble())
                .fillColor(requireContext().getColor(R.color.accuracy_map))
                .strokeWidth(0f).center(map.cameraPosition.target)
            centerCircleItem?.remove()
            centerCircleItem = map.addCircle(circleOptions)
        }
    }

    /**
     * Setup order matters: the cluster manager must exist before the listeners use it, and
     * isMapReady is set before the place list is requested.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = true
        // Bottom padding shifts the map's visible centre and controls upward by the sizeX20
        // dimension.
        map.setPadding(0, 0, 0, resources.getDimension(R.dimen.sizeX20).toInt())
        clusterManager = ClusterManager(requireActivity(), map)
        clusterManager?.renderer =
            PlaceClusterRender(requireActivity(), map, clusterManager!!)
        // This listener handles idle events itself, so clustering is triggered manually and only
        // when zoom changes; e.g. panning at zoom 14 just redraws the preview circle, while a
        // change from 14 to 15 re-clusters first.
        map.setOnCameraIdleListener {
            val position: CameraPosition = this.map.cameraPosition
            if (mPreviousCameraPosition[0] == null || mPreviousCameraPosition[0]?.zoom != position.zoom) {
                mPreviousCameraPosition[0] = this.map.cameraPosition
                clusterManager?.cluster()
            }
            addCircle()
        }
        // Hides the preview while the camera moves so it does not lag behind the centre; the idle
        // listener draws it again.
        map.setOnCameraMoveStartedListener {
            centerCircleItem?.remove()
        }
        // Returning true marks place and cluster taps as handled, so they trigger no further
        // default action.
        clusterManager?.renderer?.setOnClusterItemClickListener {
            true
        }
        clusterManager?.renderer?.setOnClusterClickListener {
            true
        }
        // Requests permission or starts location; then loads this group's places, whose flow feeds
        // setObservers.
        startLocationPermissionRequest()
        isMapReady = true
        viewModel.getPlaceList(group.id)
    }

    /**
     * Both SDK branches request the same coarse and fine pair.
     */
    private fun startLocationPermissionRequest() {
        if (checkPermission()) {
            startLocationListener()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            } else {
                requestMultiplePermissions.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            }
        }
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val requestMultiplePermissions: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            when {
                // The request succeeds only when every requested permission is granted.
                permissions.entries.size == permissions.entries
                    .count { it.value } -> {
                    startLocationListener()
                }

                else -> {
                    // Any denial offers to open app settings through dialogSettingsListener.
                    DialogYesNo.Builder(requireActivity())
                        .title(getString(R.string.location_permission_denied))
                        .description(getString(R.string.location_permission_denied_description))
                        .buttonOk(getString(R.string.button_settings))
                        .buttonCancel(getString(R.string.button_cancel))
                        .listener(dialogSettingsListener)
                        .show()
                }
            }
        }

    private fun checkPermission(): Boolean {
        // Coarse and fine location must both be granted; background location is not required.
        val hasLocationPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val coarse = ContextCompat.checkSelfPermission(
                requireContext().applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val fine = ContextCompat.checkSelfPermission(
                requireContext().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            coarse && fine
        } else {
            val coarse = ContextCompat.checkSelfPermission(
                requireContext().applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            val fine = ContextCompat.checkSelfPermission(
                requireContext().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            coarse && fine
        }
        return hasLocationPermission
    }

    /**
     * The lint warning is suppressed because permission is rechecked on the next line.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationListener() {
        if (checkPermission()) {
            // Applies the stored map type. Unlike the observer, an unlisted value leaves the map
            // unchanged here.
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

                else -> {} /* ignore */
            }

            // A null last location leaves the camera where it is. The first usable fix geocodes an
            // address and moves there once, guarded by isMoveToLocation.
            fusedLocationClient.lastLocation.addOnSuccessListener { location ->
                lastLocation = location
                if (!isMoveToLocation) {
                    if (isMapReady) {
                        lastLocation?.let {
                            val moveLoc = LatLng(it.latitude, it.longitude)
                            if (!(moveLoc.latitude == 0.0 && moveLoc.longitude == 0.0)) {
                                val address = GeocoderHelper.getAddressFromLocation(
                                    requireContext(), moveLoc.latitude, moveLoc.longitude
                                )
                                goToPoint(moveLoc, address ?: "")
                                isMoveToLocation = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * OK opens this app's system settings; Cancel only shows a one-button notice.
     */
    private val dialogSettingsListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            ActivityHelper.openApplicationSettings(requireActivity())
        }

        override fun onClickCancel() {
            DialogYes.Builder(requireActivity())
                .title(getString(R.string.location_permission_denied))
                .buttonOk(getString(R.string.button_ok))
                .show()
        }
    }

    private val dialogAlertListener = object :
        BottomSheetMapLayers2Dialog.OnClickListener {
        // Saving the type makes the map-type observer apply it to the map.
        override fun onClickMapType(type: EMapType) {
            viewModel.saveMapTypeSettings(type)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the stored map type on each resume, so a setting changed while away is applied
        // again.
        viewModel.fetchMapTypeSettings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the store discards the view model with the view. Emptying clusterList lets the
        // next place-list emission redraw the places.
        viewModelStore.clear()
        clusterList.clear()
        _binding = null
    }

    /**
     * Draws each unclustered place as a marker plus a circle of that place's own radius.
     * placeItemsList pairs each circle with its item so the circle can be removed once the item
     * joins a cluster.
     */
    private class PlaceClusterRender(
        private val activity: Activity,
        private val map: GoogleMap,
        clusterManager: ClusterManager<PlaceClusterItem>,
    ) : DefaultClusterRenderer<PlaceClusterItem>(activity, map, clusterManager) {

        /**
         * At most one entry per item id, kept so by the lookup in onBeforeClusterItemRendered.
         */
        private val placeItemsList = ArrayList<Pair<Circle, PlaceClusterItem>>()

        override fun onBeforeClusterRendered(
            cluster: Cluster<PlaceClusterItem>,
            markerOptions: MarkerOptions,
        ) {
            // Removes the circles of items that are now shown as a cluster. Breaking right after
            // removal avoids iterating a changed list, and each id has at most one entry.
            for (clusterItem in cluster.items) {
                for (placeItem in placeItemsList) {
                    if (placeItem.second.id == clusterItem.id) {
                        placeItem.first.remove()
                        placeItemsList.remove(placeItem)
                        break
                    }
                }
            }

            super.onBeforeClusterRendered(cluster, markerOptions)
        }

        /**
         * Same cleanup as onBeforeClusterRendered, for clusters whose marker is reused and
         * updated.
         */
        override fun onClusterUpdated(cluster: Cluster<PlaceClusterItem>, marker: Marker) {
            for (clusterItem in cluster.items) {
                for (placeItem in placeItemsList) {
                    if (placeItem.second.id == clusterItem.id) {
                        placeItem.first.remove()
                        placeItemsList.remove(placeItem)
                        break
                    }
                }
            }

            super.onClusterUpdated(cluster, marker)
        }

        /**
         * Without a type icon, the default marker keeps only the title; with one, the icon is
         * centred on the point.
         */
        override fun onBeforeClusterItemRendered(
            item: PlaceClusterItem,
            markerOptions: MarkerOptions,
        ) {
            val icon = MapBitmapManager.getIconFromPlaceType(
                activity, item.type, item.isDangerous
            )
            if (icon != null) {
                markerOptions
                    .icon(icon)
                    .title(item.title)
                    .anchor(0.5f, 0.5f)
            } else {
                markerOptions.title(item.title)
            }

            val circleListener = CircleOptions()
            circleListener.radius(item.radius.toDouble())
                .fillColor(activity.getColor(R.color.accuracy_map))
                .strokeWidth(0f)
                .center(item.position)

            // Reuses an existing circle for the same id by updating its radius and centre instead
            // of adding a duplicate.
            val item2 = placeItemsList.firstOrNull { it.second.id == item.id }
            if (item2 != null) {
                item2.first.radius = item.radius.toDouble()
                item2.first.center = item.position
            } else {
                placeItemsList.add(Pair(map.addCircle(circleListener), item))
            }
        }

        /**
         * Refreshes only the marker; the item's circle is not touched here.
         */
        override fun onClusterItemUpdated(item: PlaceClusterItem, marker: Marker) {
            val icon = MapBitmapManager.getIconFromPlaceType(
                activity, item.type, item.isDangerous
            )
            if (icon != null) {
                marker.setIcon(icon)
                marker.title = item.title
                marker.setAnchor(0.5f, 0.5f)
            } else {
                marker.title = item.title
            }
        }

        /**
         * Any two or more nearby places merge into one cluster marker.
         */
        override fun shouldRenderAsCluster(cluster: Cluster<PlaceClusterItem>): Boolean =
            cluster.size > 1

    }

}
