package ua.ixrorex.mbezpeka.presentation.home

import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.maps.android.collections.GroundOverlayManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolygonManager
import com.google.maps.android.collections.PolylineManager
import com.google.maps.android.data.geojson.GeoJsonLayer
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.alert.enums.EAlertType
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.utils.AlertTypeManager

// Handles the alert map layers (building and refreshing the GeoJSON layers per region)
// and showing, hiding and closing the tariff item of the bottom navigation.
class HomeActivity : BaseActivity(), OnMapReadyCallback {

    companion object {
        private const val TAG = "HomeActivity"
    }

    lateinit var map: GoogleMap
    private lateinit var markerManager: MarkerManager
    private lateinit var polygonManager: PolygonManager
    private lateinit var polylineManager: PolylineManager
    private lateinit var groundOverlayManager: GroundOverlayManager
    var isMapReady = false
    private var mapLayerAirAlertList: List<AirAlert?> = emptyList()
    private var isMapNeedInitLayers = false
    var accountConfig: UserConfig? = null

    /**
     * Builds a layer off the main thread for each alert that has none, colored with both
     * preference flags false, without adding it to the map. checkAlertLayers adds layers later.
     */
    private fun addAlertLayers() {
        doAsync {
            mapLayerAirAlertList.forEach { alert ->
                if (alert != null && alert.layer == null) {
                    // -1 means no GeoJSON resource for this region. Such alerts keep a null layer
                    // and are only logged, so each later pass tries them again.
                    if (AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName) != -1) {
                        val newLayer = GeoJsonLayer(
                            map,
                            AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName),
                            this@HomeActivity,
                            markerManager,
                            polygonManager,
                            polylineManager,
                            groundOverlayManager,
                        )
                        AlertTypeManager.setLayerColorAlert(
                            this@HomeActivity,
                            newLayer,
                            AlertTypeManager.getAlertTypePriority(alert.alertTypes, false, false),
                        )
                        alert.layer = newLayer
                        // Pauses 200 ms after each new layer, so ten new layers hold this
                        // background task for at least two seconds.
                        Thread.sleep(200)
                        Log.d(TAG, "addAlertLayers new layer: ${alert.regionSysName}")
                    } else {
                        Log.d(TAG, alert.regionSysName)
                    }
                }
            }
            // Cleared only after every alert has been visited. Until then checkAlertLayers returns
            // early, and the completion callback runs on the UI thread after this.
            isMapNeedInitLayers = false

            uiThread {
                addAlertLayersDone()
            }
        }
    }

    /**
     * Shows, recolors or hides each alert's layer to match the user's preferences. It does nothing
     * while layers are being built, before the map is ready, or without a config.
     */
    fun checkAlertLayers() {
        if (isMapNeedInitLayers)
            return
        if (!isMapReady)
            return
        val accountConfig = accountConfig ?: return

        val isShowAirAlert = accountConfig.preferences.isAirAlert
        val isShowOtherAlert = accountConfig.preferences.isOtherAlert

        mapLayerAirAlertList.forEach { alert ->
            if (!isShowAirAlert && !isShowOtherAlert) {
                // With both alert kinds turned off, every layer is taken off the map but kept on
                // its alert for reuse.
                alert?.layer?.removeLayerFromMap()
                Log.d(TAG, "checkAlertLayers removeLayerFromMap: ${alert?.regionSysName}")
            } else if (alert != null) {
                val p =
                    AlertTypeManager.getAlertTypePriority(
                        alert.alertTypes,
                        isShowAirAlert,
                        isShowOtherAlert,
                    )

                // NULL means none of the shown alert types applies to this region.
                if (p == EAlertType.NULL) {
                    alert.layer?.removeLayerFromMap()
                    Log.d(TAG, "checkAlertLayers removeLayerFromMap: ${alert.regionSysName}")
                } else {
                    if (alert.layer == null) {
                        if (AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName) != -1) {
                            val newLayer = GeoJsonLayer(
                                map,
                                AlertTypeManager.getGeoJsonFromRegionName(alert.regionSysName),
                                this@HomeActivity,
                                markerManager,
                                polygonManager,
                                polylineManager,
                                groundOverlayManager,
                            )
                            AlertTypeManager.setLayerColorAlert(this@HomeActivity, newLayer, p)
                            alert.layer = newLayer
                            newLayer.addLayerToMap()
                            Log.d(TAG, "checkAlertLayers addLayerToMap: ${alert.regionSysName}")
                        } else {
                            Log.d(TAG, alert.regionSysName)
                        }
                    } else {
                        // A layer already on the map is taken off, recolored and put back. A layer
                        // that is off the map is recolored and added.
                        if (alert.layer?.isLayerOnMap == true) {
                            val layer = alert.layer
                            alert.layer?.removeLayerFromMap()
                            if (layer != null) {
                                AlertTypeManager.setLayerColorAlert(this@HomeActivity, layer, p)
                                layer.addLayerToMap()
                            }
                        } else {
                            alert.layer?.let { layer ->
                                AlertTypeManager.setLayerColorAlert(this@HomeActivity, layer, p)
                                layer.addLayerToMap()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Invalidates only when visibility actually changes. After closeTariffMenu removes the item,
     * this finds nothing and does nothing.
     */
    private fun showTariffMenu() = binding.navBottom.menu.findItem(R.id.navigation_tariff)?.let {
        if (!it.isVisible) {
            it.isVisible = true
            binding.navBottom.invalidate()
        }
    }

    private fun hideTariffMenu() = binding.navBottom.menu.findItem(R.id.navigation_tariff)?.let { m ->
        if (binding.navBottom.selectedItemId == R.id.navigation_tariff) {
            binding.navBottom.selectedItemId = R.id.people
            binding.navBottom.menu.findItem(R.id.people)?.isChecked = true
        }
        if (m.isVisible) {
            m.isVisible = false
        }
        binding.navBottom.invalidate()
    }

    /**
     * Removes the tariff item for good, unlike hideTariffMenu, and selects people even when the
     * item was already gone.
     */
    fun closeTariffMenu() {
        val menu = binding.navBottom.menu.findItem(R.id.navigation_tariff)
        if (menu != null) {
            // Remove the menu item
            binding.navBottom.menu.removeItem(R.id.navigation_tariff)

            // Refresh the bottom navigation view
            binding.navBottom.invalidate()
        }
        // Select the people item
        binding.navBottom.selectedItemId = R.id.people
        binding.navBottom.invalidate()
    }
}
