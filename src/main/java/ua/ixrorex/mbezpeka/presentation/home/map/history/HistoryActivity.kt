/*
 * Shows one user's movement history for a chosen day as a bottom-sheet list and as routes and
 * markers on a Google map. onCreate reads the user from the intent, creates the ViewModel, loads
 * the saved map type, wires views, listeners and observers, and then requests the map
 * asynchronously. onMapReady styles the map and passes a date to the ViewModel. The pickDate
 * observer shows placeholder rows and requests that day's history, and the historyCollection
 * observer fills the list and draws the GeoJSON route. Because the map can arrive after the data,
 * every map access is guarded by isMapReady.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.history

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.dimen
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityHistoryBinding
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
import ua.ixrorex.mbezpeka.presentation.home.map.history.historydetail.HistoryDetailActivity
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.SizeManager
import java.util.Calendar
import java.util.Date

/**
 * Implements OnMapReadyCallback so the map fragment hands its GoogleMap back through onMapReady.
 */
class HistoryActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate; every later access
     * reuses that same binding.
     */
    private val binding: ActivityHistoryBinding by lazy {
        ActivityHistoryBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreate right after parseIntent; the observers and click handlers all depend on
     * it being set first.
     */
    internal lateinit var viewModel: HistoryViewModel
    /**
     * Created in parseIntent rather than in setAdapter because it needs the user, so setAdapter
     * must run after parseIntent.
     */
    private lateinit var historyAdapter: HistoryListAdapter

    internal lateinit var user: User
    /**
     * The TRAFFIC default is replaced in onCreate by the stored preference and later by the layers
     * dialog.
     */
    internal var mapType = EMapType.TRAFFIC
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Assigned only in onMapReady; reading it before then throws, so callers check isMapReady
     * first.
     */
    internal lateinit var map: GoogleMap
    private lateinit var bottomSheetHistory: BottomSheetBehavior<ConstraintLayout>
    internal var isMapReady = false

    /**
     * The last requested day as "yyyy-MM-dd". The retry button in the failure dialog reuses it,
     * and it stays empty until the first request.
     */
    internal var lastPickDate = ""

    /**
     * Registered as a property initializer so it exists before the activity is started, as the
     * Activity Result API requires. It receives the result of the detail screen opened from a list
     * item.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_CANCELED -> {
                    Log.d(TAG, "RESULT_CANCELED")
                }

                Activity.RESULT_OK -> {

                    // On RESULT_OK the current day is reloaded the same way the pickDate observer
                    // does it; when pickDate holds no value, nothing reloads.
                    viewModel.pickDate.value?.let {
                        if (isMapReady) map.clear()
                        submitHistoryList(getSkeletonHistoryList())

                        // Stored before the request so that a failure dialog's retry asks for this
                        // same day.
                        lastPickDate = DateFormatterHelper.formatDate(it, "yyyy-MM-dd")
                        viewModel.getHistoryList(
                            userId = user.id,
                            date = DateFormatterHelper.formatDate(it, "yyyy-MM-dd")
                        )
                    }

                    Log.d(TAG, "RESULT_OK")
                }
            }
        }

    /**
     * The order is required: parseIntent sets user and historyAdapter, which setAdapter and
     * setObservers use, and viewModel must exist before setObservers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        parseIntent()

        AnalyticsManager.sendScreenViewEvent(this, "ft_traffic_history")

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        viewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        // runBlocking holds the main thread until the stored map type is read, so onMapReady
        // always sees the saved value, not the TRAFFIC default.
        mapType = runBlocking { viewModel.storeMapType.fetchInitialPreferences() }

        setContent()
        setAdapter()
        setListeners()
        setObservers()

        (supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?)?.getMapAsync(
            this
        )
    }

    /**
     * Finishes by handing the current pickDate, or today when none is set, to postCurrentDate, so
     * that call happens only after the map exists.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        map.apply {
            uiSettings.isMyLocationButtonEnabled = false
            uiSettings.isMapToolbarEnabled = false
            uiSettings.isCompassEnabled = false
        }

        isMapReady = true

        Log.d(TAG, "isMapReady: $isMapReady")

        // Marker tags hold the history id set in addControlMarkers. A click expands the sheet,
        // scrolls the list to the row with that id and flashes its pressed state.
        googleMap.setOnMarkerClickListener { marker ->
            val markerId = marker.tag

            historyAdapter.currentList.forEachIndexed { index, history ->
                if (markerId == history.id) {
                    bottomSheetHistory.state = BottomSheetBehavior.STATE_EXPANDED

                    val tempRecyclerView = binding.bsHistory.rvHistoryList
                    val tempNestedScrollView = binding.bsHistory.nestedScrollView
                    val tempView =
                        binding.bsHistory.rvHistoryList.layoutManager?.findViewByPosition(
                            index
                        )

                    tempView?.let {
                        // The RecyclerView's top inside the scroll content plus the row's top
                        // inside the RecyclerView gives the row's offset. For example, 120 px plus
                        // 300 px scrolls to 420 px. findViewByPosition returns null for rows that
                        // are not laid out, and then nothing scrolls.
                        val totalMove = tempRecyclerView.top + it.top
                        tempNestedScrollView.scrollY = totalMove
                        triggerSelectorEffect(it)
                    }
                }
            }

            // Returning true consumes the click, so the map's default marker behaviour (camera
            // move, info window) does not run.
            true
        }

        // Other EMapType values fall to else and leave the map's current settings unchanged.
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

            else -> Unit
        }

        viewModel.postCurrentDate(viewModel.pickDate.value ?: Date())
    }

    /**
     * Turns on the row's pressed state so its selector shows as a highlight, and turns it off
     * after 2.5 seconds.
     */
    private fun triggerSelectorEffect(view: View) {
        view.isPressed = true

        // Remove the effect after a short delay
        view.postDelayed({ view.isPressed = false }, 2500)
    }

    /**
     * Works only when the background is a RippleDrawable: it centres the hotspot, sets the pressed
     * and enabled states, and resets the state after 2.5 seconds. Any other background is left
     * untouched.
     */
    private fun triggerRippleEffect(view: View) {
        val background = view.background

        if (background is RippleDrawable) {
            background.setHotspot(view.width / 2f, view.height / 2f)

            background.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)

            view.postDelayed({ background.state = intArrayOf() }, 2500)
        }
    }

    private fun parseIntent() {
        // A missing extra throws. An extra that is present but reads back as null calls finish
        // instead.
        if (!intent.hasExtra(EXTRA_USER_ITEM)) throw RuntimeException("Param user item is absent")
        intent.getParcelableExtra<User>(EXTRA_USER_ITEM)?.let {
            user = it
            historyAdapter = HistoryListAdapter(lifecycleScope, user)
        } ?: finish()
    }

    /**
     * isFitToContents must be false for halfExpandedRatio to take effect. The sheet opens half
     * expanded at 41% of the parent height and collapses to a 64-size dimension peek.
     */
    private fun setContent() {
        binding.apply {
            bottomSheetHistory = BottomSheetBehavior.from(binding.bsHistory.bottomSheet)
            bottomSheetHistory.isFitToContents = false
            bottomSheetHistory.halfExpandedRatio = MODAL_HALF_EXPANDED_RATIO
            bottomSheetHistory.peekHeight = dimen(R.dimen.sizeX64)
            bottomSheetHistory.state = BottomSheetBehavior.STATE_HALF_EXPANDED

            bottomSheetHistory.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                }

                // slideOffset runs from 0 when collapsed to 1 when fully expanded. Above 0.5,
                // clInfo fades linearly: at 0.75 the alpha is 1 - 0.25 / 0.5 = 0.5, and at 1.0 it
                // is 0. At or below 0.5, clInfo stays fully opaque.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    if (slideOffset > HALF_SLIDE_OFFSET)
                        clInfo.alpha = 1 - (slideOffset - HALF_SLIDE_OFFSET) / HALF_SLIDE_OFFSET
                    else clInfo.alpha = 1f
                }
            })
        }
    }

    private fun setAdapter() {
        binding.bsHistory.rvHistoryList.apply {
            adapter = historyAdapter
            setupAdapterClickListener()
        }
    }

    private fun setupAdapterClickListener() {
        // Only items whose motion type is neither STILL nor FAILURE open HistoryDetailActivity,
        // and the result returns to resultLauncher.
        historyAdapter.onItemClickListener = { item ->
            if (!(item.motionType == EMotionType.STILL || item.motionType == EMotionType.FAILURE)) {
                val intent = HistoryDetailActivity.newIntent(this, user, item)
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * The system back action and the on-screen back button both just finish the activity.
     */
    private fun setListeners() {
        binding.apply {
            onBackPressedDispatcher.addCallback {
                finish()
            }

            btnBack.setOnClickListener {
                finish()
            }

            // The layers dialog opens only once the map exists. The chosen type is applied to the
            // map at once and then saved through saveMapTypeSettings.
            btnMapLayers.setOnClickListener {
                if (isMapReady) {
                    BottomSheetMapLayers2Dialog.newInstance(
                        activityContext = this@HistoryActivity,
                        callbackListener = object : BottomSheetMapLayers2Dialog.OnClickListener {
                            override fun onClickMapType(type: EMapType) {
                                mapType = type

                                if (isMapReady) {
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

                                        else -> Unit
                                    }
                                }

                                viewModel.saveMapTypeSettings(type)
                            }
                        },
                        targetMapType = mapType
                    ).show(supportFragmentManager, "BottomSheetMapLayers2Dialog")
                }
            }

            // Sends an analytics screen event for the calendar button before opening the picker.
            binding.bsHistory.btnCalendar.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@HistoryActivity,
                    "ft_btn_history_select_date"
                )
                showDatePickerDialog()

            }
        }
    }

    /**
     * Every new pickDate updates the sheet title, clears the map, shows placeholder rows and
     * requests that day's history. date!! throws if a null date is ever posted.
     */
    private fun setObservers() {
        binding.apply {
            viewModel.pickDate.observe(this@HistoryActivity) { date ->
                bsHistory.tvTitle.text = DateFormatterHelper.formatDate(date!!, "EEE, dd MMM")

                if (isMapReady) map.clear()
                submitHistoryList(getSkeletonHistoryList())

                lastPickDate = DateFormatterHelper.formatDate(date, "yyyy-MM-dd")
                viewModel.getHistoryList(
                    userId = user.id,
                    date = DateFormatterHelper.formatDate(date, "yyyy-MM-dd")
                )
            }

            // On Failure, a dialog that cannot be dismissed by touching outside offers a retry for
            // lastPickDate or closes the screen. On Success, the list is filled, and the route is
            // drawn only if the map is ready when the data arrives.
            viewModel.historyCollection.observe(this@HistoryActivity) { historyCollection ->
                when (historyCollection) {
                    is BaseResponse.Failure -> {
                        DialogYesNo.Builder(this@HistoryActivity)
                            .image(R.drawable.im_error)
                            .title(historyCollection.failure.title)
                            .description(historyCollection.failure.description)
                            .buttonOk(getString(R.string.button_retry))
                            .buttonCancel(getString(R.string.button_cancel))
                            .closeOnTouchOutside(false)
                            .listener(object : DialogYesNo.OnClickListener {
                                override fun onClickOk() {
                                    viewModel.getHistoryList(
                                        userId = user.id,
                                        date = lastPickDate
                                    )
                                }

                                override fun onClickCancel() {
                                    finish()
                                }
                            })
                            .show()

                        Log.d(TAG, historyCollection.failure.responseString)
                    }

                    is BaseResponse.Success -> {
                        // A successful but empty history shows the empty-list label and draws
                        // nothing on the map.
                        if (historyCollection.value.historyList.isNotEmpty()) {
                            submitHistoryList(historyCollection.value.historyList)

                            if (isMapReady) {
                                parseGeoJsonAndDrawRoute(
                                    this@HistoryActivity,
                                    map,
                                    historyCollection.value.geoJson
                                )
                            }
                        } else {
                            submitHistoryList(emptyList())
                        }
                    }
                }
            }
        }
    }

    /**
     * When the first item is a SKELETON placeholder, the empty label is hidden. Otherwise the
     * label is shown only when the submitted list is empty.
     */
    internal fun submitHistoryList(historyList: List<History>) {
        if (historyList.isNotEmpty()) {
            val firstItem = historyList.first()
            if(firstItem.motionType == EMotionType.SKELETON) {
                historyAdapter.submitList(historyList)
                binding.bsHistory.tvListEmpty.visibility = View.GONE
            } else {
                historyAdapter.submitList(historyList)
                binding.bsHistory.tvListEmpty.visibility =  if (historyList.isEmpty()) View.VISIBLE else View.GONE
            }
        } else {
            historyAdapter.submitList(historyList)
            binding.bsHistory.tvListEmpty.visibility =  if (historyList.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Builds two placeholder rows with id -1, SKELETON motion, zero coordinates, empty times and
     * zero duration and distance. They are shown while a day's history loads.
     */
    internal fun getSkeletonHistoryList() : List<History> {
        val tempList = mutableListOf<History>()
        repeat(2) {
            tempList.add(
                History(
                    id = -1,
                    motionType = EMotionType.SKELETON,
                    startPont = LatLng(0.0, 0.0),
                    endPoint = LatLng(0.0, 0.0),
                    startAt = "",
                    endAt = "",
                    duration = 0,
                    distance = 0,
                    isOutdatedApp = false,
                    isAppExist = true
                )
            )
        }

        return tempList
    }

    /**
     * The picker opens on the current pickDate, or on today when none is set. Selection is limited
     * to between one calendar month back from now and the present moment.
     */
    private fun showDatePickerDialog() {
        val calendar = Calendar.getInstance().apply {
            viewModel.pickDate.value?.let {
                time = it
            }
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            this,
            { _, selectedYear, selectedMonth, selectedDay ->
                calendar.set(selectedYear, selectedMonth, selectedDay)
                val selectedDate = calendar.time
                viewModel.postCurrentDate(selectedDate)

                Log.d(TAG, "Выбранная дата: ${calendar.time}")
            },
            year,
            month,
            day
        )

        // This calendar, moved one month back from now, supplies the picker's earliest selectable
        // date.
        val maxDateCalendar = Calendar.getInstance().apply {
            add(Calendar.MONTH, -1)
        }
        datePickerDialog.datePicker.minDate = maxDateCalendar.timeInMillis
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

        datePickerDialog.show()
    }

    override fun onDestroy() {
        // Clearing the store drops the ViewModels when the activity really goes away. On a
        // configuration change they are kept, so the recreated activity reuses HistoryViewModel.
        if (!isChangingConfigurations) viewModelStore.clear()

        super.onDestroy()
    }

    /**
     * Each GeoJSON feature becomes its own polyline: solid when isDetailed is true, dashed
     * otherwise. Coordinates arrive as [longitude, latitude] and are swapped into LatLng. Dashed
     * bridges join the last point of one feature to the first point of the next. For three
     * features A, B and C, this gives START at A's first point, CONTROL at B's and C's first
     * points, END at C's last point, and bridges A→B and B→C.
     */
    private fun parseGeoJsonAndDrawRoute(
        context: Context,
        googleMap: GoogleMap,
        geoJson: HistoryGeoJson
    ) {
        if (geoJson.features.isEmpty()) {
            return
        }

        val allCoordinates: MutableList<LatLng> = mutableListOf()
        val controlIndexes: MutableList<HistoryPoint> = mutableListOf()

        val continuityPoints = mutableListOf<LatLng>()

        geoJson.features.forEachIndexed { index, feature ->
            val properties = feature.properties
            val coordinates = feature.geometry.coordinates
            val isHistory = properties.isDetailed

            val routeCoordinates = mutableListOf<LatLng>()

            coordinates.forEachIndexed { indexCoordinates, coordinate ->
                val latLng = LatLng(coordinate[1], coordinate[0])

                // continuityPoints holds the previous feature's last point. Adding this feature's
                // first point makes a two-point dashed bridge, which is drawn and then cleared. A
                // feature with no coordinates passes the stored point on to the next feature.
                if (indexCoordinates == 0 && continuityPoints.isNotEmpty()) {
                    continuityPoints.add(latLng)
                    drawContinuationRoute(googleMap, continuityPoints)

                    continuityPoints.clear()
                }

                // Stores this feature's last point for the next bridge. In a one-point feature,
                // both steps run on the same point.
                if (indexCoordinates == coordinates.size - 1) {
                    continuityPoints.add(latLng)
                }

                allCoordinates.add(latLng)
                routeCoordinates.add(latLng)

                // The first matching case wins. A lone single-point feature gets only START. A
                // single-point last feature gets END instead of CONTROL. Points other than the
                // first and last of each feature get no marker.
                when {
                    index == 0 && indexCoordinates == 0 -> {
                        controlIndexes.add(
                            HistoryPoint(
                                properties.id,
                                EMotionType.fromString(properties.motionType),
                                latLng,
                                "",
                                EHistoryPointType.START
                            )
                        )
                    }

                    index == geoJson.features.size - 1 && indexCoordinates == coordinates.size - 1 -> {
                        controlIndexes.add(
                            HistoryPoint(
                                properties.id,
                                EMotionType.fromString(properties.motionType),
                                latLng,
                                "",
                                EHistoryPointType.END
                            )
                        )
                    }

                    indexCoordinates == 0 -> {
                        controlIndexes.add(
                            HistoryPoint(
                                properties.id,
                                EMotionType.fromString(properties.motionType),
                                latLng,
                                "",
                                EHistoryPointType.CONTROL
                            )
                        )
                    }
                }


            }

            drawRoutes(googleMap, routeCoordinates, isHistory)
            routeCoordinates.clear()
        }

        // A start and an end at the same spot collapse into a single marker
        if (controlIndexes.size == 2) {
            val first = controlIndexes.first()
            val last = controlIndexes.last()

            if(first.startLocation.latitude == last.startLocation.latitude
                && first.startLocation.longitude == last.startLocation.longitude) {
                controlIndexes.removeFirst()
            }
        }

        drawMarkers(context, googleMap, controlIndexes)

        // The camera fits every drawn coordinate, including the points of undetailed dashed
        // features.
        zoomToRoute(googleMap, allCoordinates)
    }

    /**
     * Width is 4 dp converted to pixels. The dash pattern of 10 px dash and 10 px gap is applied
     * only when isDetailed is false.
     */
    private fun drawRoutes(
        googleMap: GoogleMap,
        routeCoordinates: List<LatLng>,
        isDetailed: Boolean
    ) {
        val polylineOptions = PolylineOptions()
            .color(getColor(R.color.dash_blue))
            .width(SizeManager.dpToPx(this, 4f))

        // Если не детализованный (isDetailed = false), отображать как пунктирную линию
        if (!isDetailed) {
            polylineOptions.pattern(
                listOf(
                    Dash(10f), // Рисуем тире длиной 10 пикселей
                    Gap(10f)   // Пробел между тире 10 пикселей
                )
            )
        }

        // Добавляем маршрутные точки
        polylineOptions.addAll(routeCoordinates)

        // Добавляем полилинию на карту
        googleMap.addPolyline(polylineOptions)
    }

    /**
     * Draws a bridge between features in the same colour and width as a route, but always dashed.
     */
    private fun drawContinuationRoute(
        googleMap: GoogleMap,
        routeCoordinates: List<LatLng>,
    ) {
        val polylineOptions = PolylineOptions()
            .color(getColor(R.color.dash_blue))
            .width(SizeManager.dpToPx(this, 4f))

        polylineOptions.pattern(
            listOf(
                Dash(10f), // Рисуем тире длиной 10 пикселей
                Gap(10f)   // Пробел между тире 10 пикселей
            )
        )

        // Добавляем маршрутные точки
        polylineOptions.addAll(routeCoordinates)

        // Добавляем полилинию на карту
        googleMap.addPolyline(polylineOptions)
    }

    /**
     * Z-index rises with list order starting at 1, so later markers draw above earlier ones and
     * the END marker, added last, sits on top.
     */
    private fun drawMarkers(
        context: Context,
        googleMap: GoogleMap,
        controlIndexes: List<HistoryPoint>,
    ) {
        var index = 1f
        for (control in controlIndexes) {
            addControlMarkers(context, googleMap, control, index)
            index++
        }
    }

    /**
     * START draws a white circle with a blue outline and a blue icon. CONTROL swaps the colours to
     * a blue fill with a white outline and white icon. END uses the pin drawable at the default
     * anchor. A CONTROL point with STILL motion returns without adding a marker. Each added marker
     * gets the history id as its tag for the click handler in onMapReady.
     */
    private fun addControlMarkers(
        context: Context,
        googleMap: GoogleMap,
        history: HistoryPoint,
        zIndex: Float
    ) {

        when (history.pointType) {
            EHistoryPointType.START -> {
                val drawable = when (history.motionType) {
                    EMotionType.AUTOMOTIVE -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_auto_blue
                    )

                    EMotionType.BICYCLE -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_bicycle_blue
                    )

                    EMotionType.WALKING,
                    EMotionType.RUNNING -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_walking_blue
                    )

                    EMotionType.STILL -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_still_blue
                    )

                    EMotionType.FAILURE -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_failure_blue
                    )

                    else -> ContextCompat.getDrawable(context, R.drawable.ic_history_move_blue)
                }

                val markerOptions = MarkerOptions()
                    .position(history.startLocation)
                    .anchor(0.5f, 0.5f)
                    .zIndex(zIndex)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            createCircleMarkerWithIcon(
                                SizeManager.dpToPx(this, 32f).toFloat(),
                                Color.WHITE,
                                SizeManager.dpToPx(this, 1f).toFloat(),
                                getColor(R.color.dash_blue),
                                drawable
                            )
                        )
                    )

                googleMap.addMarker(markerOptions)?.apply {
                    tag = history.id
                }
            }

            EHistoryPointType.END -> {
                val marker = MarkerOptions()
                    .position(history.startLocation)
                    .zIndex(zIndex)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            getBitmapFromVectorDrawable(context, R.drawable.ic_history_marker)
                        )
                    )

                googleMap.addMarker(marker)?.apply {
                    tag = history.id
                }
            }

            EHistoryPointType.CONTROL -> {

                val drawable = when (history.motionType) {
                    EMotionType.AUTOMOTIVE -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_auto_white
                    )

                    EMotionType.BICYCLE -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_bicycle_white
                    )

                    EMotionType.WALKING,
                    EMotionType.RUNNING -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_walking_white
                    )

                    EMotionType.STILL -> return

                    EMotionType.FAILURE -> ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_history_failure_white
                    )

                    else -> ContextCompat.getDrawable(context, R.drawable.ic_history_move_white)
                }


                val marker = MarkerOptions()
                    .position(history.startLocation)
                    .zIndex(zIndex)
                    .anchor(0.5f, 0.5f)
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            createCircleMarkerWithIcon(
                                SizeManager.dpToPx(this, 32f).toFloat(),
                                getColor(R.color.dash_blue),
                                SizeManager.dpToPx(this, 1f).toFloat(),
                                Color.WHITE,
                                drawable
                            )
                        )
                    )

                googleMap.addMarker(marker)?.apply {
                    tag = history.id
                }
            }
        }

    }

    /**
     * The bitmap takes the drawable's intrinsic size, and the drawable is drawn to fill it. The !!
     * throws if the resource cannot be loaded.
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
     * The radius is size / 2 - strokeSize. With a 96 px size and a 3 px stroke, this gives centre
     * 48 and radius 45. A stroke centred on that radius spans 43.5 to 46.5 px, so it stays inside
     * the bitmap.
     */
    private fun createCircleMarker(
        size: Float,
        fillColor: Int,
        strokeSize: Float,
        strokeColor: Int
    ): Bitmap {
        val intSize = size.toInt()
        val bitmap = Bitmap.createBitmap(intSize, intSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Заливка
        val fillPaint = Paint().apply {
            color = fillColor
            style = Paint.Style.FILL
        }

        // Обводка
        val strokePaint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = strokeSize
        }

        val radius = (size / 2) - strokeSize
        canvas.drawCircle((size / 2), (size / 2), radius, fillPaint)
        canvas.drawCircle((size / 2), (size / 2), radius, strokePaint)

        return bitmap
    }

    /**
     * This uses the same circle geometry as createCircleMarker, plus an icon centred at 60% of the
     * size. For size 96: iconSize = (57.6).toInt() = 57, and 57 / 2 = 28 by integer division, so
     * left = top = 48 - 28 = 20 and the bounds run from 20 to 77. A null icon leaves a plain
     * circle.
     */
    private fun createCircleMarkerWithIcon(
        size: Float,
        fillColor: Int,
        strokeSize: Float,
        strokeColor: Int,
        icon: Drawable?
    ): Bitmap {
        val intSize = size.toInt()
        val bitmap = Bitmap.createBitmap(intSize, intSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Заливка
        val fillPaint = Paint().apply {
            color = fillColor
            style = Paint.Style.FILL
        }
        val radius = (size / 2) - strokeSize
        canvas.drawCircle((size / 2), (size / 2), radius, fillPaint)

        // Обводка
        val strokePaint = Paint().apply {
            color = strokeColor
            style = Paint.Style.STROKE
            strokeWidth = strokeSize
        }
        canvas.drawCircle((size / 2), (size / 2), radius, strokePaint)

        // Иконка
        icon?.let {
            val iconSize = (size * 0.6).toInt() // Иконка занимает 60% от размера маркера
            val iconLeft = (size / 2 - iconSize / 2).toInt()
            val iconTop = (size / 2 - iconSize / 2).toInt()

            it.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
            it.draw(canvas)
        }

        return bitmap
    }

    /**
     * An empty list returns early because LatLngBounds.Builder.build throws when no point was
     * included. The camera uses 100 px padding when the sheet is collapsed and 200 px in any other
     * state.
     */
    private fun zoomToRoute(googleMap: GoogleMap, routeCoordinates: List<LatLng>) {
        if (routeCoordinates.isEmpty()) return

        val boundsBuilder = LatLngBounds.Builder()
        for (coordinate in routeCoordinates) {
            boundsBuilder.include(coordinate)
        }

        val bounds = boundsBuilder.build()

        with(bottomSheetHistory) {
            when(state) {
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds, 100)
                    )
                }

                else -> {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds, 200)
                    )
                }
            }
        }


    }

    companion object {

        /**
         * Tag used by every Log call in this activity.
         */
        private const val TAG = "HistoryActivity"

        /**
         * Key under which newIntent stores the user and parseIntent requires it.
         */
        private const val EXTRA_USER_ITEM = "extra_user_item"
        /**
         * Fraction of the parent height the sheet occupies in its half-expanded state.
         */
        private const val MODAL_HALF_EXPANDED_RATIO = 0.41f
        /**
         * Slide offset at which clInfo starts to fade; it also serves as the divisor that makes
         * the fade reach zero at full expansion.
         */
        private const val HALF_SLIDE_OFFSET = 0.5f

        /**
         * Puts the user as a parcelable extra under EXTRA_USER_ITEM; starting the activity without
         * it makes parseIntent throw.
         */
        fun newIntent(context: Context, user: User): Intent = Intent(
            context,
            HistoryActivity::class.java
        ).apply {
            putExtra(EXTRA_USER_ITEM, user)
        }
    }
}
