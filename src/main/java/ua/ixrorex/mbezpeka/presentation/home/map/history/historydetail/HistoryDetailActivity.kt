/*
 * Shows the detail screen for one tracked trip: a header with a motion icon, the start and end
 * addresses, and the duration and distance, above a Google Map with the route drawn. onCreate
 * reads the User and History extras that newIntent puts in, loads the saved map type, fills the
 * header, wires the listeners and the observer, and then asks for the map asynchronously.
 * onMapReady applies the map type, sets isMapReady, and only then asks the view model for the trip
 * by id, so the observer normally finds the map ready. On success the observer takes the first
 * returned History, fills the header again, clears the map, and draws the GeoJSON route with its
 * markers. A map layer choice changes both the live map and the stored preference, and leaving by
 * back sets RESULT_OK before finishing.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.history.historydetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityHistoryDetailBinding
import ua.ixrorex.mbezpeka.domain.history.entity.History
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryGeoJson
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryPoint
import ua.ixrorex.mbezpeka.domain.history.enums.EHistoryPointType
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLayers2Dialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.GeocoderHelper
import ua.ixrorex.mbezpeka.utils.SizeManager

class HistoryDetailActivity : BaseActivity(), OnMapReadyCallback {

    private val binding by lazy {
        ActivityHistoryDetailBinding.inflate(layoutInflater)
    }

    private var user: User? = null
    /**
     * Starts as the intent extra and is replaced by the first item of each non-empty successful
     * response; its id is also the one re-requested on retry.
     */
    var history: History? = null
    lateinit var viewModel: HistoryDetailViewModel
    /**
     * Assigned only in onMapReady; every later access is guarded by isMapReady, because reading it
     * earlier would throw for an uninitialized lateinit.
     */
    lateinit var map: GoogleMap
    var isMapReady: Boolean = false

    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Holds TRAFFIC only until onCreate overwrites it with the stored preference; after that it
     * follows each choice made in the layers dialog.
     */
    var mapType: EMapType = EMapType.TRAFFIC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        parseIntent()
        AnalyticsManager.sendScreenViewEvent(
            this,
            "ft_traffic_history_detailed"
        )
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // initial of view model
        viewModel = ViewModelProvider(this)[HistoryDetailViewModel::class.java]
        // Read here, before the map exists, so that onMapReady can apply the stored type; the call
        // blocks until the preference value is returned.
        mapType = runBlocking { viewModel.storeMapType.fetchInitialPreferences() }
        // set up content of the views
        setContent()
        // set up the listener
        setListeners()
        // set up the observers
        setObservers()

        val mapFragment =
            supportFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment
        // The safe cast means that if the fragment is missing or of another type, onMapReady never
        // runs, so no history is requested and no route is drawn.
        mapFragment?.getMapAsync(this)

    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Hide the built-in map controls
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false

        // The bottom inset also shrinks the area used by camera updates, so the route fit in
        // zoomToRoute keeps the route above that strip.
        map.setPadding(
            0,
            0,
            0,
            resources.getDimension(R.dimen.sizeX20).toInt(),
        )

        isMapReady = true
        Log.d(TAG, "isMapReady: true")

        // Apply the saved map type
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
                // Do nothing
            }
        }

        // The request is made here rather than in onCreate so the success branch of the observer
        // can draw on a ready map; if history is null, nothing is ever loaded.
        history?.let { it -> viewModel.getHistoryList(it.id) }

    }

    /**
     * Each missing extra key throws and stops the launch; hasExtra checks only the key, so a null
     * value can still come through, and setContent and onMapReady then skip their work.
     */
    private fun parseIntent() {
        // Check if the user exists in the Intent
        if (!intent.hasExtra(EXTRA_USER_ITEM)) {
            throw RuntimeException("Param user item is absent")
        }
        user = intent.getParcelableExtra(EXTRA_USER_ITEM)

        // Check if the history exists in the Intent
        if (!intent.hasExtra(EXTRA_HISTORY_ITEM)) {
            throw RuntimeException("Param history item is absent")
        }
        history = intent.getParcelableExtra(EXTRA_HISTORY_ITEM)
    }

    /**
     * Runs from onCreate and again after each successful response. Both placeholders are shown
     * first, and each geocoding coroutine hides its own placeholder when it finishes, so the two
     * addresses can appear in either order. A null address is shown as empty text. Both coroutines
     * run in lifecycleScope and are cancelled with the activity.
     */
    private fun setContent() = with(binding) {
        placeholderAddressStart.visibility = View.VISIBLE
        placeholderAddressEnd.visibility = View.VISIBLE

        history?.let { item ->

            when (item.motionType) {
                EMotionType.STILL -> {
                    ivIcon.setImageResource(R.drawable.ic_history_still_white)
                }

                EMotionType.WALKING, EMotionType.RUNNING -> {
                    ivIcon.setImageResource(R.drawable.ic_history_walking_white)
                }

                EMotionType.BICYCLE -> {
                    ivIcon.setImageResource(R.drawable.ic_history_bicycle_white)
                }

                EMotionType.AUTOMOTIVE -> {
                    ivIcon.setImageResource(R.drawable.ic_history_auto_white)
                }

                else -> {
                    ivIcon.setImageResource(R.drawable.ic_history_move_white)
                }
            }

            lifecycleScope.launch {
                val address = GeocoderHelper.getAddressFromLocation(
                    root.context,
                    item.startPont.latitude,
                    item.startPont.longitude
                )
                tvAddressStart.text = address ?: ""
                placeholderAddressStart.visibility = View.GONE
            }

            lifecycleScope.launch {
                val address = GeocoderHelper.getAddressFromLocation(
                    root.context,
                    item.endPoint.latitude,
                    item.endPoint.longitude
                )
                tvAddressEnd.text = address ?: ""
                placeholderAddressEnd.visibility = View.GONE
            }

            // Stays empty when the duration is zero or negative, so only the distance part, if
            // any, is shown.
            var sepInterval = ""

            if (item.duration > 0) {
                // The pair picks the format: if first is positive, format_1 gets both parts, so
                // (1, 5) passes "1" and "5"; if first is 0 and second is positive, format_2 gets
                // only second, so (0, 7) passes "7"; (0, 0) gives an empty string.
                val formattedDuration = DateFormatterHelper.formatDuration(item.duration)

                sepInterval = if (formattedDuration.first > 0) {
                    root.context.getString(
                        R.string.history_details_duration_format_1,
                        formattedDuration.first.toString(),
                        formattedDuration.second.toString()
                    )
                } else if (formattedDuration.first == 0 && formattedDuration.second > 0) {
                    root.context.getString(
                        R.string.history_details_duration_format_2,
                        formattedDuration.second.toString()
                    )

                } else {
                    ""
                }
            }

            // The distance is in meters, and anything under 10 m is left out, so 9 shows only the
            // duration while 1234 appends " · " plus the km text; with an empty duration the text
            // then starts with the separator.
            if (item.distance >= 10) {
                tvTime.text = "$sepInterval \u00B7 ${formatDistance(item.distance)}"
            } else {
                tvTime.text = sepInterval
            }
        }
    }

    private fun formatDistance(meters: Int): String {
        // Divides by 1000.0 and rounds to two decimals, so 1234 becomes 1.23 followed by a space
        // and the km string; String.format without a Locale uses the default locale, so the
        // decimal separator may be a comma.
        return String.format("%.2f " + getString(R.string.history_details_km), meters / 1000.0)
    }

    /**
     * The back callback replaces the default system back handling, and btnBack goes through the
     * same dispatcher, so both ways out set the result before finish.
     */
    private fun setListeners() = with(binding) {
        onBackPressedDispatcher.addCallback {
            sendResultHistory()
            finish()
        }

        btnBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        btnMapLayers.setOnClickListener {
            // The dialog opens only once the map is ready, because its callback writes to map
            // directly.
            if (isMapReady) {
                BottomSheetMapLayers2Dialog.newInstance(this@HistoryDetailActivity,
                    object :
                        BottomSheetMapLayers2Dialog.OnClickListener {
                        override fun onClickMapType(type: EMapType) {
                            // The field is updated first so that the when below, and a later
                            // reopening of the dialog, both see the new choice.
                            mapType = type

                            if (isMapReady) {
                                // Change the map type based on the user's selection.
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
                                        // Do nothing
                                    }
                                }
                            }

                            // Saved even when the map is not ready, so the next onCreate loads
                            // this type.
                            viewModel.saveMapTypeSettings(type)
                        }
                    }, mapType)
                    .show(supportFragmentManager, "BottomSheetMapLayers2Dialog")
            }
        }
    }

    private fun sendResultHistory() {
        // Only the result code is sent, with no data Intent; leaving through the failure dialog's
        // cancel skips this, so the caller then gets the default canceled result.
        setResult(Activity.RESULT_OK)
    }

    private fun setObservers() = with(binding) {
        // The observer is tied to the activity's lifecycle, so it stops delivering once the
        // activity is destroyed.
        viewModel.historyCollection.observe(this@HistoryDetailActivity) { response ->
            when (response) {
                is BaseResponse.Success -> {
                    // An empty list keeps the current history and header as they are, while the
                    // route below is still redrawn from the geoJson.
                    if (response.value.historyList.isNotEmpty()) {
                        // get the first history
                        history = response.value.historyList.first()
                        // reset content
                        setContent()
                    }

                    // When the map is not ready, this response's route is not drawn at all; it is
                    // not replayed later by onMapReady.
                    if (isMapReady) {
                        // Removes the previous polyline and markers so a retry or repeated
                        // delivery does not stack routes on top of each other.
                        map.clear()
                        parseGeoJsonAndDrawRoute(this@HistoryDetailActivity, map, response.value.geoJson)
                    }
                }

                is BaseResponse.Failure -> { // Show ERROR dialog
                    // Retry asks again with the current history id; cancel closes the screen
                    // without setting a result.
                    DialogYesNo.Builder(this@HistoryDetailActivity)
                        .image(R.drawable.im_error)
                        .title(response.failure.title)
                        .description(response.failure.description)
                        .buttonOk(getString(R.string.button_retry))
                        .buttonCancel(getString(R.string.button_cancel))
                        .closeOnTouchOutside(false)
                        .listener(object : DialogYesNo.OnClickListener {
                            override fun onClickOk() {
                                history?.let {
                                    viewModel.getHistoryList(it.id)
                                }
                            }

                            override fun onClickCancel() {
                                finish()
                            }
                        })
                        .show()
                }
            }
        }
    }

    override fun onDestroy() {
        // Clears the view models held by this activity's store before the base class finishes its
        // teardown.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Joins the coordinates of every feature, in order, into one route list, and collects the
     * marker points. The first coordinate of the first feature is START, the last coordinate of
     * the last feature is END, and the first coordinate of each other feature is CONTROL, each
     * taking its id and motion type from its own feature. With three features this gives START,
     * CONTROL, CONTROL, END. With no features nothing is drawn and the camera stays where it is.
     */
    private fun parseGeoJsonAndDrawRoute(
        context: Context,
        map: GoogleMap,
        geoJson: HistoryGeoJson
    ) {
        if (geoJson.features.isNotEmpty()) {
            val routeCoordinates = mutableListOf<LatLng>()
            val controlPoints = mutableListOf<HistoryPoint>()

            geoJson.features.forEachIndexed { index, feature ->
                val motion = feature.properties
                // Each coordinate is in GeoJSON order, longitude then latitude, so the LatLng
                // below swaps the indices.
                val latlngs = feature.geometry.coordinates

                // START is tested first, so a single feature with one coordinate gives only a
                // START point and no END; a feature with no coordinates adds no point.
                latlngs.forEachIndexed { i, latlng ->
                    val latLng = LatLng(latlng[1], latlng[0])
                    routeCoordinates.add(latLng)

                    // Add Start Control Point
                    if (index == 0 && i == 0) {
                        controlPoints.add(
                            HistoryPoint(
                                motion.id,
                                EMotionType.fromString(motion.motionType),
                                latLng,
                                "",
                                EHistoryPointType.START
                            )
                        )
                    } else if (index == geoJson.features.size - 1 && i == latlngs.size - 1) {
                        // Add End Control Point
                        controlPoints.add(
                            HistoryPoint(
                                motion.id,
                                EMotionType.fromString(motion.motionType),
                                latLng,
                                "",
                                EHistoryPointType.END
                            )
                        )
                    } else if (i == 0) {
                        // Add a control point at the start of each segment
                        controlPoints.add(
                            HistoryPoint(
                                motion.id,
                                EMotionType.fromString(motion.motionType),
                                latLng,
                                "",
                                EHistoryPointType.CONTROL
                            )
                        )
                    }
                }
            }

            // With only START and END at the same position, for example a trip that never moved,
            // START is dropped so that one END marker is drawn instead of two overlapping ones.
            if (controlPoints.size == 2
                && controlPoints.first().startLocation.latitude == controlPoints.last().startLocation.latitude
                && controlPoints.first().startLocation.longitude == controlPoints.last().startLocation.longitude
            ) {
                controlPoints.removeFirst()
            }

            // Draws the polyline before the markers, then fits the camera to every route
            // coordinate, not only to the markers.
            drawRoutes(map, routeCoordinates)
            drawMarkers(context, map, controlPoints)

            // Move the camera to fit the entire route
            zoomToRoute(map, routeCoordinates)
        }
    }

    /**
     * One polyline runs through all coordinates, so consecutive features are joined end to start;
     * it is dash_blue and 4 dp wide.
     */
    private fun drawRoutes(map: GoogleMap, routeCoordinates: List<LatLng>) {
        val polyline = PolylineOptions()
            .color(getColor(R.color.dash_blue))
            .width(SizeManager.dpToPx(this, 4f))
        polyline.addAll(routeCoordinates)
        map.addPolyline(polyline)
    }

    /**
     * The z-index rises from 1 in list order, so later points draw above earlier ones where they
     * overlap, and END sits on top.
     */
    private fun drawMarkers(context: Context, map: GoogleMap, controlPoints: List<HistoryPoint>) {
        var zIndex = 1f
        controlPoints.forEach { history ->
            addControlMarkers(context, map, history, zIndex)
            zIndex += 1f
        }
    }

    /**
     * START is a white circle with a blue stroke and a blue icon, CONTROL is the inverse (a blue
     * circle with a white stroke and a white icon), and END uses the ic_history_marker image. Each
     * marker is tagged with its feature's id.
     */
    private fun addControlMarkers(
        context: Context,
        map: GoogleMap,
        history: HistoryPoint,
        zIndex: Float
    ) {
        when (history.pointType) {
            EHistoryPointType.START -> {
                val drawable = when (history.motionType) {
                    EMotionType.FAILURE -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_failure_blue)
                    }

                    EMotionType.STILL -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_still_blue)
                    }

                    EMotionType.WALKING, EMotionType.RUNNING -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_walking_blue)
                    }

                    EMotionType.BICYCLE -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_bicycle_blue)
                    }

                    EMotionType.AUTOMOTIVE -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_auto_blue)
                    }

                    else -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_move_blue)
                    }
                }

                val markerOptions = MarkerOptions()
                    .position(history.startLocation)
                    .anchor(0.5f, 0.5f)
                    .zIndex(zIndex)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            createCircleMarkerWithIcon(
                                size = SizeManager.dpToPx(this, 24f),
                                fillColor = Color.WHITE,
                                strokeSize = SizeManager.dpToPx(this, 1f),
                                strokeColor = getColor(R.color.dash_blue),
                                drawable
                            )
                        )
                    )
                val marker = map.addMarker(markerOptions)
                marker?.tag = history.id
            }

            EHistoryPointType.END -> {
                val markerOptions = MarkerOptions()
                    .position(history.startLocation)
                    .zIndex(zIndex)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            getBitmapFromVectorDrawable(
                                context,
                                R.drawable.ic_history_marker
                            )
                        )
                    )
                val marker = map.addMarker(markerOptions)
                marker?.tag = history.id
            }

            EHistoryPointType.CONTROL -> {
                val drawable = when (history.motionType) {
                    EMotionType.FAILURE -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_failure_white)
                    }

                    EMotionType.STILL -> {
                        // This return leaves addControlMarkers entirely, so segments that start
                        // STILL get no marker; drawMarkers still raises the z-index for them.
                        return
                    }

                    EMotionType.WALKING, EMotionType.RUNNING -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_walking_white)
                    }

                    EMotionType.BICYCLE -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_bicycle_white)
                    }

                    EMotionType.AUTOMOTIVE -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_auto_white)
                    }

                    else -> {
                        ContextCompat.getDrawable(context, R.drawable.ic_history_move_white)
                    }
                }

                val markerOptions = MarkerOptions()
                    .position(history.startLocation)
                    .anchor(0.5f, 0.5f)
                    .zIndex(zIndex)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            createCircleMarkerWithIcon(
                                size = SizeManager.dpToPx(this, 24f),
                                fillColor = getColor(R.color.dash_blue),
                                strokeSize = SizeManager.dpToPx(this, 1f),
                                strokeColor = Color.WHITE,
                                drawable
                            )
                        )
                    )
                val marker = map.addMarker(markerOptions)
                marker?.tag = history.id
            }
        }
    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap, because a marker icon has
     * to be a bitmap; the !! throws if the resource cannot be loaded.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)!!
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Draws the same ring as createCircleMarkerWithIcon but with no icon. The radius is size/2 -
     * strokeSize and the stroke is centered on it, so with size 24 and stroke 1 the radius is 11
     * and the stroke covers 10.5 to 11.5, leaving a 0.5 px margin.
     */
    private fun createCircleMarker(
        size: Float,
        fillColor: Int,
        strokeSize: Float,
        strokeColor: Int
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Define paint for filling the circle
        val fillPaint = Paint().apply {
            color = fillColor // Fill color for the inside
            style = Paint.Style.FILL
        }

        // Define paint for the stroke (border)
        val strokePaint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = strokeSize // Stroke width
        }

        // Draw the filled circle
        canvas.drawCircle(size / 2, size / 2, size / 2 - strokeSize, fillPaint)

        // Draw the stroke around the filled circle
        canvas.drawCircle(size / 2, size / 2, size / 2 - strokeSize, strokePaint)

        return bitmap
    }

    /**
     * The fill is drawn before the stroke, so the stroke covers the fill's edge; a null drawable
     * gives a plain circle. The icon is centered at 60% of the size: at 72 px, size * 0.6 is 43.2,
     * which truncates to 43, and left = 36 - 21 = 15, so the icon spans 15 to 58 on both axes.
     */
    private fun createCircleMarkerWithIcon(
        size: Float,
        fillColor: Int,
        strokeSize: Float,
        strokeColor: Int,
        drawable: Drawable?
    ): Bitmap {
        val bitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Create and draw the filled circle
        val fillPaint = Paint().apply {
            color = fillColor
            style = Paint.Style.FILL
        }

        canvas.drawCircle(size / 2, size / 2, size / 2 - strokeSize, fillPaint)

        val strokePaint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = strokeSize
        }

        canvas.drawCircle(size / 2, size / 2, size / 2 - strokeSize, strokePaint)

        // Set the bounds of the drawable and draw it in the center of the canvas
        if (drawable != null) {
            val iconSize = (size * 0.6).toInt() // Adjust the icon size as needed
            val left = size.toInt() / 2 - iconSize / 2
            val top = size.toInt() / 2 - iconSize / 2
            val right = left + iconSize
            val bottom = top + iconSize
            drawable.setBounds(left, top, right, bottom)
            drawable.draw(canvas)
        }
        return bitmap
    }

    private fun zoomToRoute(map: GoogleMap, routeCoordinates: List<LatLng>) {
        // LatLngBounds.Builder.build throws when no point was included, so an empty route must
        // return here.
        if (routeCoordinates.isEmpty()) return

        val boundsBuilder = LatLngBounds.Builder()
        routeCoordinates.forEach { boundsBuilder.include(it) }
        val bounds = boundsBuilder.build()

        // The 100 px edge padding is added to the map padding set in onMapReady.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
    }

    companion object {

        private const val EXTRA_USER_ITEM = "extra_user_item"
        private const val EXTRA_HISTORY_ITEM = "extra_history_item"

        private const val TAG = "HistoryDetailActivity"

        /**
         * Builds the only launch intent that parseIntent accepts: both extras are required, and
         * the key constants are private, so callers should start this screen through this method.
         */
        fun newIntent(context: Context, user: User, history: History): Intent {
            return Intent(context, HistoryDetailActivity::class.java).apply {
                putExtra(EXTRA_USER_ITEM, user)
                putExtra(EXTRA_HISTORY_ITEM, history)
            }
        }
    }
}
