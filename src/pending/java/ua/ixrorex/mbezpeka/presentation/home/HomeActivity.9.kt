package ua.ixrorex.mbezpeka.presentation.home

import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.home.map.AirQualityClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.AirQualityClusterRender
import ua.ixrorex.mbezpeka.presentation.home.map.PlaceClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.PlaceClusterRender
import ua.ixrorex.mbezpeka.presentation.home.map.UserClusterItem
import ua.ixrorex.mbezpeka.presentation.home.map.UserClusterRender
import ua.ixrorex.mbezpeka.store.EMapType

class HomeActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        const val TAG = "HomeActivity"
    }

    private lateinit var map: GoogleMap
    private lateinit var markerManager: MarkerManager
    private lateinit var polygonManager: PolygonManager
    private lateinit var polylineManager: PolylineManager
    private lateinit var groundOverlayManager: GroundOverlayManager
    private var clusterAirQualityManager: ClusterManager<AirQualityClusterItem>? = null
    private var clusterPlaceManager: ClusterManager<PlaceClusterItem>? = null
    private var clusterUserManager: ClusterManager<UserClusterItem>? = null

    private lateinit var mapType: EMapType

    private var isRunningMapIdleChecker = false
    private var accountConfig: UserConfig? = null
    /**
     * A one-slot array holds the last camera position whose zoom triggered reclustering; it starts
     * empty, so the first idle always reclusters.
     */
    private val mPreviousCameraPosition = arrayOfNulls<CameraPosition>(1)
    private var isMapReady = false

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        map.uiSettings.isMyLocationButtonEnabled = false
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isCompassEnabled = false

        markerManager = MarkerManager(map)
        groundOverlayManager = GroundOverlayManager(map)
        polygonManager = PolygonManager(map)
        polylineManager = PolylineManager(map)

        // All three cluster managers share one MarkerManager so their markers live on the same
        // map.
        clusterAirQualityManager = ClusterManager<AirQualityClusterItem>(this, map, markerManager).apply {
            renderer = AirQualityClusterRender(this@HomeActivity, map, this)
            // Zooms in two levels over 1000 ms, centred on the tapped cluster. Returning true
            // consumes the tap even for an empty cluster.
            renderer?.setOnClusterClickListener {
                if (!it?.items.isNullOrEmpty()) {
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(it.position)
                                .zoom(map.cameraPosition.zoom + 2f).build()
                        ),
                        1000, null
                    )
                }
                true
            }

            renderer?.setOnClusterItemClickListener {
                it?.let { item -> viewModel.getAirQuality(item.id) }
                true
            }
        }

        clusterPlaceManager = ClusterManager<PlaceClusterItem>(this, map, markerManager).apply {
            renderer = PlaceClusterRender(this@HomeActivity, map, this)
            renderer?.setOnClusterClickListener {
                if (!it?.items.isNullOrEmpty()) {
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(it.position)
                                .zoom(map.cameraPosition.zoom + 2f).build()
                        ),
                        1000, null
                    )
                }
                true
            }

            renderer?.setOnClusterItemClickListener {
                it?.let { item -> openPlaceProfile(item.place) }
                true
            }
        }

        clusterUserManager = ClusterManager<UserClusterItem>(this, map, markerManager).apply {
            renderer = UserClusterRender(this@HomeActivity, map, this)
            renderer?.setOnClusterClickListener {
                if (!it?.items.isNullOrEmpty()) {
                    map.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.builder().target(it.position)
                                .zoom(map.cameraPosition.zoom + 2f).build()
                        ),
                        1000, null
                    )
                }
                true
            }
            renderer?.setOnClusterItemClickListener {
                it?.let { item -> openUserProfile(item.user) }
                true
            }
        }
        map.setOnCameraIdleListener {
            val newCameraPosition = map.cameraPosition
            // Reclusters air-quality markers only on the first idle or when the zoom changes, so
            // pans alone do not regroup them. The place and user managers are not reclustered
            // here.
            if (mPreviousCameraPosition[0] == null || mPreviousCameraPosition[0]?.zoom != newCameraPosition.zoom) {
                mPreviousCameraPosition[0] = map.cameraPosition
                clusterAirQualityManager?.cluster()
            }
            // The air-quality fetch runs only while the checker flag is false, so it does not fire
            // on every idle.
            if (!isRunningMapIdleChecker) {
                startMapIdleUpdateRepeatingTask()
                // Requires the map to be ready, a loaded config and the air-quality preference
                // enabled. A null config skips the fetch.
                if (isMapReady && accountConfig != null && accountConfig!!.preferences.isAirQuality) {
                    val pos = map.cameraPosition.target
                    val lat = pos.latitude.toString()
                    val lng = pos.longitude.toString()
                    // The radius is truncated to whole units, so 1234.7 is sent as "1234".
                    val radius = mapRadius.toInt().toString()
                    viewModel.getAirQualityAQIList(lat, lng, radius)
                    Log.d(TAG, "getAirQualityAQIList")
                }
            }
        }
        isMapReady = true
        Log.d(TAG, "isMapReady: true")
        // mapType is lateinit and must be assigned before the map is ready, or reading it here
        // throws UninitializedPropertyAccessException.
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

        viewModel.loadAirAlertList()

        // The first camera move is set after the idle listener and isMapReady, so the idle that
        // follows it can request air-quality data.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    48.3794,
                    31.1656
                ), 5f
            )
        )
    }
}
