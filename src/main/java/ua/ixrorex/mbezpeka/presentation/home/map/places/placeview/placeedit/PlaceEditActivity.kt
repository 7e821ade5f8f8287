/*
 * Lets the user edit an existing place of a group: the map centre picks the new location, and a
 * seek bar or a numeric dialog sets the radius in metres. onCreate reads the Group and Place
 * passed in by newIntentEditItem, then wires the toolbar, content, observers and listeners. The
 * map arrives later through onMapReady, which sets up a cluster manager whose renderer draws the
 * group's other places with their own radius circles, then centres the camera on the edited place.
 * The isMapReady flag gates all later map access. On save, the camera target and the seek bar
 * progress are written into place and sent to the view model, and the activity finishes once the
 * edit succeeds.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.placeedit

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.SeekBar

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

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
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceEditBinding
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLayers2Dialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditTextNumeric
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.fragment.step2.PlaceClusterItem
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.GeocoderHelper
import ua.ixrorex.mbezpeka.utils.MapBitmapManager

/**
 * The GoogleMap reaches this activity only through onMapReady, so map and clusterManager stay
 * unset until that callback has run.
 */
class PlaceEditActivity : BaseActivity(), OnMapReadyCallback {
    private val binding: ActivityPlaceEditBinding by lazy {
        ActivityPlaceEditBinding.inflate(layoutInflater)
    }

    private val viewModel: PlaceEditViewModel by lazy {
        ViewModelProvider(this)[PlaceEditViewModel::class.java]
    }

    private var uuid: String? = null

    private lateinit var autocompleteFragment: AutocompleteSupportFragment

    /**
     * Stays TRAFFIC until mapTypeSettings emits. It is applied to the map in startLocationListener
     * and in the observer, and is passed to the layers dialog so it can show the current choice.
     */
    private var mapType: EMapType = EMapType.TRAFFIC

    /**
     * Turns true at the end of onMapReady, after the cluster manager and camera listeners exist.
     * Map-touching methods check it because reading the lateinit map before onMapReady throws.
     */
    private var isMapReady: Boolean = false
    private var clusterManager: ClusterManager<PlaceClusterItem>? = null
    private lateinit var group: Group
    /**
     * Taken from the intent and changed in place: goToPoint sets its address, and savePlace sets
     * radius, lat, lng and address before passing it to editPlace.
     */
    lateinit var place: Place
    private lateinit var map: GoogleMap
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var lastLocation: Location? = null
    /**
     * Records the point goToPoint last moved to; savePlace reads the camera target instead of this
     * field.
     */
    private var currentLocation: LatLng? = null
    /**
     * The single radius circle drawn at the camera centre. It is removed when the camera starts
     * moving and redrawn on idle or when the radius changes.
     */
    private var centerCircleItem: Circle? = null
    /**
     * A single options object reused by addCircle, which overwrites its radius and centre on each
     * call.
     */
    private val circleOptions: CircleOptions = CircleOptions()
    /**
     * A one-slot array holding the camera position seen at the last re-cluster, so the idle
     * listener can compare zoom levels.
     */
    private val mPreviousCameraPosition = arrayOfNulls<CameraPosition>(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before the map and autocomplete fragments can be found by
        // id below.
        setContentView(binding.root)
        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)

        AnalyticsManager.sendScreenViewEvent(this, "ft_place_edit")

        // Places API
        autocompleteFragment =
            supportFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // Only name, coordinates and address are requested; onPlaceSelected reads just address and
        // latLng.
        autocompleteFragment.setPlaceFields(
            listOf(
                com.google.android.libraries.places.api.model.Place.Field.NAME,
                com.google.android.libraries.places.api.model.Place.Field.LAT_LNG,
                com.google.android.libraries.places.api.model.Place.Field.ADDRESS
            )
        )
        // Restricts autocomplete predictions to Ukraine.
        autocompleteFragment.setCountries("UA")
        autocompleteFragment.setHint(getString(R.string.menu_search))

        // Must run before setContent, which reads place for the icon and the starting radius.
        parseIntent()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        setToolbar()
        setContent()
        setObservers()
        setListeners()
    }

    /**
     * Both extras are required. A missing key or a null parcel throws a RuntimeException, so
     * onCreate crashes instead of showing an empty editor. The keys match the ones
     * newIntentEditItem writes.
     */
    private fun parseIntent() {
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param group item is absent")
        }
        val groupItem = intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw RuntimeException("Param group item is absent")
        group = groupItem

        if (!intent.hasExtra(EXTRA_PLACE_ITEM)) {
            throw RuntimeException("Param place item is absent")
        }
        val placeItem = intent.getParcelableExtra<Place>(EXTRA_PLACE_ITEM)
            ?: throw RuntimeException("Param place item is absent")
        place = placeItem
    }

    private fun setToolbar() = binding.apply {
        // Back asks whether to save. Save calls savePlace, which leaves the activity open until
        // the edit observer sees Success. Leave finishes at once and discards the edits.
        btnBack.setOnClickListener {
            DialogYesNo.Builder(this@PlaceEditActivity)
                .title(getString(R.string.dialog_title_save_place))
                .description(getString(R.string.dialog_description_save_place))
                .buttonOk(getString(R.string.button_save))
                .buttonCancel(getString(R.string.button_leave))
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        savePlace()
                    }

                    override fun onClickCancel() {
                        finish()
                    }
                })
                .show()
        }
    }

    private fun setContent() = binding.apply {
        ivMarker.setImageResource(
            MapBitmapManager.getImageResourceFromPlaceType(
                this@PlaceEditActivity, place.icon, place.isDangerous
            )
        )
        // The max is 5200, but the listeners below keep the usable radius within 200 to 5000.
        seekBar.max = 5200
        seekBar.progress = place.radius
        seekBar.setPadding(0, 0, 0, 0)
        // Delayed so the seek bar has had a layout pass; before layout its width is 0 and the
        // label would sit at x 0. The label x is width / max * progress, e.g. 1040 px / 5200 *
        // 1000 = 200 px.
        tvValue.postDelayed({
            val newValue: Float =
                seekBar.width.toFloat() / seekBar.max * seekBar.progress
            tvValue.x = newValue
            tvValue.text = getString(R.string.create_place_radius_meters, place.radius.toString())
        }, 100)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = true
        // The bottom padding moves the map's visible centre, and so the camera target, which both
        // the centre circle and savePlace use.
        map.setPadding(0, 0, 0, this.resources.getDimension(R.dimen.sizeX20).toInt())

        clusterManager = ClusterManager(this, map)
        // The cluster manager was created on the line above, so the non-null assertion holds here.
        clusterManager?.renderer = PlaceClusterRender(this, map, clusterManager!!)
        // Ignored until setup ends. Re-clustering happens only on the first idle or after a zoom
        // change, so a plain pan does not re-cluster. The centre circle is redrawn on every idle
        // at the new target.
        map.setOnCameraIdleListener {
            if (!isMapReady) return@setOnCameraIdleListener
            val position: CameraPosition = this.map.cameraPosition
            if (mPreviousCameraPosition[0] == null || mPreviousCameraPosition[0]!!.zoom != position.zoom) {
                mPreviousCameraPosition[0] = this.map.cameraPosition
                clusterManager?.cluster()
            }
            addCircle()
        }
        // Removes the centre circle as soon as the camera starts moving, so no circle stays at the
        // old centre during a drag.
        map.setOnCameraMoveStartedListener {
            centerCircleItem?.remove()
        }
        // Returning true consumes marker and cluster clicks, so the default click handling does
        // not run.
        clusterManager?.renderer?.setOnClusterItemClickListener { _ ->
            true
        }
        clusterManager?.renderer?.setOnClusterClickListener { _ ->
            true
        }
        startLocationPermissionRequest()
        // Set only after listeners and the cluster manager exist, so the idle listener and
        // showMapPlaces work from here on.
        isMapReady = true
        // After 100 ms the camera is centred on the stored place. Coordinates of exactly 0,0 are
        // treated as unset and skipped. When the geocoder gives no address, an empty string is
        // passed, and goToPoint copies it into place.address.
        binding.seekBar.postDelayed({
            if (isMapReady) {
                val currentLocation = LatLng(place.lat, place.lng)
                if (!(currentLocation.latitude == 0.0 && currentLocation.longitude == 0.0)) {
                    val address = GeocoderHelper.getAddressFromLocation(
                        this, currentLocation.latitude, currentLocation.longitude
                    )
                    goToPoint(
                        currentLocation,
                        address ?: ""
                    )

                }
            }
        }, 100)
    }

    private fun setObservers() {
        viewModel.userAccount.observe(this) {
            uuid = it.uuid
        }
        // The type is stored even before the map is ready, so startLocationListener and the layers
        // dialog use the latest value. Any other enum value falls back to the normal map with
        // traffic on.
        viewModel.mapTypeSettings.observe(this) { eMapType ->
            mapType = eMapType
            if (isMapReady) {
                when (eMapType) {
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
        // The progress bar is hidden for any response. Success closes the screen, Failure shows
        // the error, and other states are ignored.
        viewModel.isEditPlace().observe(this) {
            binding.progressBar.root.visibility = View.GONE
            when (it) {
                is BaseResponse.Success ->
                    finish()

                is BaseResponse.Failure ->
                    showError(it.failure)

                else -> {}
            }
        }
        // The edited place is left out so it is not drawn as another marker and circle beneath the
        // centre circle. An empty list skips the update and leaves the previous items on the map.
        viewModel.placeList.onEach {
            binding.progressBar.root.visibility = View.GONE
            if (it.isNotEmpty()) {
                val arrayList: ArrayList<PlaceClusterItem> = ArrayList<PlaceClusterItem>()
                for (item in it) {
                    if (item.id != place.id)
                        arrayList.add(PlaceClusterItem(item))
                }
                showMapPlaces(arrayList)
            }

            Log.d(TAG, "placeList: $it.toString()")
        }.launchIn(lifecycleScope)
    }

    /**
     * Replaces all cluster items, re-clusters and redraws the centre circle. If the map is not
     * ready yet, the list is dropped; onResume fetches it again on the next resume.
     */
    internal fun showMapPlaces(places: List<PlaceClusterItem>) {
        if (isMapReady) {
            clusterManager?.clearItems()
            clusterManager?.addItems(places)
            clusterManager?.cluster()
            addCircle()
        }
    }

    private fun setListeners() = binding.apply {
        // Uses the cached lastLocation from startLocationListener. It does nothing without
        // permission, before the map is ready, with a null location or at 0,0. moveCamera then
        // fires the idle listener, which redraws the circle.
        btnMyLocation.setOnClickListener {
            if (checkPermission() && isMapReady) {
                if (lastLocation != null) {
                    val currentLocation =
                        LatLng(lastLocation!!.latitude, lastLocation!!.longitude)
                    if (!(currentLocation.latitude == 0.0 && currentLocation.longitude == 0.0)) {
                        val cameraPosition = CameraPosition.Builder()
                            .target(currentLocation)
                            .zoom(Common.MAP_PLACE_ZOOM)
                            .build()
                        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                    }
                }
            }
        }
        btnMapLayers.setOnClickListener {
            // The analytics event is sent even when the map is not ready and the dialog is not
            // opened.
            AnalyticsManager.sendScreenViewEvent(
                this@PlaceEditActivity,
                "ft_map_settings"
            )
            if (!isMapReady) return@setOnClickListener
            val dialog =
                BottomSheetMapLayers2Dialog.newInstance(
                    this@PlaceEditActivity, dialogAlertListener, mapType
                )
            // The chosen type goes to dialogAlertListener.
            dialog.show(supportFragmentManager, "BottomSheetMapLayers2Dialog")
        }
        btnSave.setOnClickListener {
            savePlace()
        }


        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Moves the label with the thumb, using the same width / max * progress formula as
            // setContent. The text is clamped to 200..5000 even while progress sits outside that
            // range, e.g. progress 100 shows 200 and 5100 shows 5000.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val newValue: Float =
                    (seekBar?.width?.toFloat() ?: 0F) /
                            (seekBar?.max?.toFloat() ?: 5200F) *
                            progress.toFloat()
                tvValue.x = newValue
                if (progress.toFloat() <= 200)
                    tvValue.text =
                        getString(R.string.create_place_radius_meters, 200F.toInt().toString())
                else if (progress.toFloat() >= 5000)
                    tvValue.text =
                        getString(R.string.create_place_radius_meters, 5000F.toInt().toString())
                else tvValue.text =
                    getString(R.string.create_place_radius_meters, progress.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // When the drag ends, progress snaps into 200..5000. Setting progress fires
            // onProgressChanged again, which moves the label, and then the circle is redrawn with
            // the final radius.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (binding.seekBar.progress <= 200)
                    seekBar?.progress = 200
                else if (binding.seekBar.progress >= 5000)
                    seekBar?.progress = 5000
                addCircle()
            }
        })
        // Tapping the label lets the user type a radius.
        tvValue.setOnClickListener {
            DialogEditTextNumeric.Builder(this@PlaceEditActivity)
                .title(getString(R.string.create_place_radius_title))
                .hint(getString(R.string.create_place_radius_hint))
                .editText(seekBar.progress.toString())
                .buttonOk(getString(R.string.button_ok))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogEditTextNumeric.OnClickListener {
                    override fun onClickOk(editText: Editable?) {
                        // Empty or non-numeric input falls back to 200. The result is clamped to
                        // 200..5000, e.g. "7000" becomes 5000 and "abc" becomes 200, and setting
                        // progress updates the label through the seek bar listener.
                        val radius = if (!editText.isNullOrEmpty()) {
                            try {
                                editText.toString().toInt()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                200
                            }
                        } else {
                            200
                        }
                        this@PlaceEditActivity.binding.seekBar.progress =
                            if (radius <= 200) 200 else if (radius >= 5000) 5000 else radius
                        addCircle()
                    }

                    override fun onClickCancel() {}

                })
                .show()
        }
        // A selected place shows its address and moves the map there. A place without coordinates
        // only updates the text.
        this@PlaceEditActivity.autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: com.google.android.libraries.places.api.model.Place) {
                val address = place.address ?: ""
                autocompleteResponseContent.text = address
                place.latLng?.let { goToPoint(it, address) }
            }

            override fun onError(status: Status) {}
        })
    }

    /**
     * Does nothing before the map is ready or for exactly 0,0. The address stored here is replaced
     * by a fresh geocoder lookup in savePlace. The zero-size bounds bias later autocomplete
     * results toward this point.
     */
    private fun goToPoint(
        currentLatLng: LatLng,
        address: String
    ) {
        if (isMapReady) {
            if (currentLatLng.latitude == 0.0 && currentLatLng.longitude == 0.0) return
            currentLocation = currentLatLng
            place.address = address
            val cameraPosition = CameraPosition.Builder()
                .target(currentLatLng)
                .zoom(Common.MAP_PLACE_ZOOM)
                .build()
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

            autocompleteFragment.setLocationBias(
                RectangularBounds.newInstance(
                    LatLngBounds(currentLatLng, currentLatLng)
                )
            )
        }
    }

    /**
     * This listener only saves the type; the map is changed where mapTypeSettings is observed.
     */
    private val dialogAlertListener =
        object : BottomSheetMapLayers2Dialog.OnClickListener {

            override fun onClickMapType(type: EMapType) {
                viewModel.saveMapTypeSettings(type)
            }
        }

    /**
     * Draws the circle at the current camera target with the seek bar progress as its radius in
     * metres. The previous circle is removed first, so at most one centre circle exists.
     */
    internal fun addCircle() {
        if (isMapReady) {
            circleOptions.radius(binding.seekBar.progress.toDouble())
                .fillColor(getColor(R.color.accuracy_map))
                .strokeWidth(0F)

            circleOptions.center(map.cameraPosition.target)
            centerCircleItem?.remove()
            centerCircleItem = map.addCircle(circleOptions)
        }
    }

    /**
     * Starts the location listener right away when both permissions are already held; otherwise
     * both branches request the same two permissions.
     */
    private fun startLocationPermissionRequest() {
        if (checkPermission()) {
            startLocationListener()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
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

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * registerForActivityResult requires. The result counts as granted only when every requested
     * entry is true; denying either one shows the settings dialog.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions.size == permissions.filter { it.value }.size) {
                startLocationListener()
            } else {
                DialogYesNo.Builder(this)
                    .title(getString(R.string.location_permission_denied))
                    .description(getString(R.string.location_permission_denied_description))
                    .buttonOk(getString(R.string.button_settings))
                    .buttonCancel(getString(R.string.button_cancel))
                    .listener(dialogSettingsListener)
                    .show()
            }
        }

    /**
     * Both coarse and fine location must be granted; the two branches perform the same check.
     */
    private fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        applicationContext,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }

    private val dialogSettingsListener: DialogYesNo.OnClickListener =
        object : DialogYesNo.OnClickListener {
            // Settings opens this app's system settings page; Cancel shows a plain notice that
            // location is denied.
            override fun onClickOk() {
                ActivityHelper.openApplicationSettings(this@PlaceEditActivity)
            }

            override fun onClickCancel() {
                DialogYes.Builder(this@PlaceEditActivity)
                    .title(getString(R.string.location_permission_denied))
                    .buttonOk(getString(R.string.button_ok))
                    .show()
            }
        }

    /**
     * Reads map, so it is reached only from onMapReady or the permission result that onMapReady
     * starts. An unmatched map type leaves the map unchanged. The last known location is read once
     * and may be null, in which case the my-location button does nothing.
     */
    private fun startLocationListener() {
        if (checkPermission()) {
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
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                lastLocation = location
            }
        }
    }

    /**
     * The camera target becomes the new coordinates and the seek bar progress the new radius. The
     * address is looked up again, or left empty if not found. The progress bar stays visible until
     * the isEditPlace observer hides it, and the view model receives the group id with the changed
     * place.
     */
    internal fun savePlace() {
        if (!isMapReady) return
        binding.progressBar.root.visibility = View.VISIBLE
        place.radius = binding.seekBar.progress
        // This local shadows the currentLocation field, which is left unchanged here.
        var currentLocation = map.cameraPosition.target
        place.lat = currentLocation.latitude
        place.lng = currentLocation.longitude
        place.address = GeocoderHelper.getAddressFromLocation(
            this, currentLocation.latitude, currentLocation.longitude
        ) ?: ""
        viewModel.editPlace(group.id, place)
    }

    /**
     * Runs on every resume, including a return from the settings page, so the map type and the
     * other places are refetched.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchMapTypeSettings()
        viewModel.getPlaceList(group.id)
    }

    /**
     * Draws each unclustered place marker together with a circle of its own radius. It tracks each
     * circle by item id in placeItemsList and removes the circle when the item is folded into a
     * cluster.
     */
    private class PlaceClusterRender(
        private val activity: Activity,
        private val map: GoogleMap,
        clusterManager: ClusterManager<PlaceClusterItem>?
    ) : DefaultClusterRenderer<PlaceClusterItem>(activity, map, clusterManager) {

        /**
         * Pairs each drawn circle with its item. An id appears at most once, because
         * onBeforeClusterItemRendered reuses an existing entry instead of adding a second one.
         */
        private val placeItemsList = mutableListOf<Pair<Circle, PlaceClusterItem>>()

        override fun onBeforeClusterRendered(
            cluster: Cluster<PlaceClusterItem>,
            markerOptions: MarkerOptions
        ) {
            // For each item now shown inside a cluster, its standalone circle is removed. The
            // break right after the removal stops the inner loop before the modified list is
            // iterated again.
            val items = cluster.items
            for (item in items) {
                for (item1 in placeItemsList) {
                    if (item != null && item1.second.id == item.id) {
                        item1.first.remove()
                        placeItemsList.remove(item1)
                        break
                    }
                }
            }
            super.onBeforeClusterRendered(cluster, markerOptions)
        }

        override fun onClusterUpdated(
            cluster: Cluster<PlaceClusterItem>,
            marker: Marker
        ) {
            // Same cleanup as onBeforeClusterRendered, run when an existing cluster marker is
            // updated.
            val items: Collection<PlaceClusterItem> = cluster.items
            for (item in items) {
                for (item1 in placeItemsList) {
                    if (item != null && item1.second.id == item.id) {
                        item1.first.remove()
                        placeItemsList.remove(item1)
                        break
                    }
                }
            }
            super.onClusterUpdated(cluster, marker)
        }

        override fun onBeforeClusterItemRendered(
            item: PlaceClusterItem,
            markerOptions: MarkerOptions
        ) {
            // Falls back to the default marker with only a title when no icon is found for the
            // type.
            val icon =
                MapBitmapManager.getIconFromPlaceType(activity, item.type, item.isDangerous)
            if (icon != null) {
                markerOptions
                    .icon(icon)
                    .title(item.title)
                    .anchor(0.5f, 0.5f)
            } else {
                markerOptions.title(item.title)
            }
            val options = CircleOptions()
            options.radius(item.radius.toDouble())
                .fillColor(activity.getColor(R.color.accuracy_map))
                .strokeWidth(0F)
                .center(item.position)
            // When a circle for this id already exists, it is moved and resized instead of adding
            // a duplicate.
            val firstOrNull: Pair<Circle, PlaceClusterItem>? =
                placeItemsList.firstOrNull { placeCircleItem -> placeCircleItem.second.id == item.id }
            if (firstOrNull != null) {
                firstOrNull.first.radius = item.radius.toDouble()
                firstOrNull.first.center = item.position
            } else {
                val addCircle = map.addCircle(options)
                placeItemsList.add(Pair(addCircle, item))
            }
        }

        override fun onClusterItemUpdated(
            item: PlaceClusterItem,
            marker: Marker
        ) {
            // Only the marker is refreshed here; the item's circle is left as it is.
            val icon =
                MapBitmapManager.getIconFromPlaceType(activity, item.type, item.isDangerous)
            if (icon != null) {
                marker
                    .setIcon(icon)
                marker.title = item.title
                marker.setAnchor(0.5F, 0.5F)
            } else {
                marker.title = item.title
            }
        }

        override fun shouldRenderAsCluster(cluster: Cluster<PlaceClusterItem>): Boolean {
            // Two or more items are drawn as a cluster; a single item is drawn as its own marker
            // and circle.
            return cluster.size > 1
        }
    }


    companion object {
        private const val TAG = "PlaceViewActivity"
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
        private const val EXTRA_PLACE_ITEM = "extra_place_item"


        /**
         * Builds the launch intent with both Parcelable extras that parseIntent requires. Starting
         * this activity without them crashes onCreate.
         */
        fun newIntentEditItem(
            context: Context,
            group: Group,
            place: Place
        ): Intent {
            val intent = Intent(context, PlaceEditActivity::class.java)
            intent.putExtra(EXTRA_GROUP_ITEM, group)
            intent.putExtra(EXTRA_PLACE_ITEM, place)
            return intent
        }

    }
}
