/*
 * Applies the map-layers sheet's choices to the home screen. The alert, threat and air-quality
 * toggles update the account config preferences, save the config through the view model, send an
 * on/off analytics event, and refresh the related map content. The map-type choice updates the
 * live map if it is ready and is always saved.
 */
package ua.ixrorex.mbezpeka.presentation.home

import com.google.android.gms.maps.GoogleMap
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapLayersDialog
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

internal class MapLayersClickListener(private val homeActivity: HomeActivity) :
    BottomSheetMapLayersDialog.OnClickListener {
    override fun onClickAirAlert(isAlertEnable: Boolean) {
        // A null accountConfig skips setting and saving the flag, but the analytics event and the
        // layer check still run.
        homeActivity.accountConfig.let {
            it?.preferences?.isAirAlert = isAlertEnable
            // The whole config object is saved after one field is changed.
            it?.let { homeActivity.viewModel.saveUserConfig(it) }
            if (isAlertEnable) AnalyticsManager.sendScreenViewEvent(
                homeActivity,
                "ft_alerts_switch_on"
            )
            else AnalyticsManager.sendScreenViewEvent(
                homeActivity,
                "ft_alerts_switch_off"
            )
            // Re-checking at once makes the map reflect the new flag without waiting for another
            // update.
            homeActivity.checkAlertLayers()
        }
    }

    override fun onClickOtherAlert(isOtherAlertEnable: Boolean) {
        homeActivity.accountConfig.let {
            // Same flow as the air-alert toggle, but it changes the flag for other alerts.
            it?.preferences?.isOtherAlert = isOtherAlertEnable
            it?.let { homeActivity.viewModel.saveUserConfig(it) }
            if (isOtherAlertEnable) AnalyticsManager.sendScreenViewEvent(
                homeActivity,
                "ft_threat_switch_on"
            )
            else AnalyticsManager.sendScreenViewEvent(
                homeActivity,
                "ft_threat_switch_off"
            )
            homeActivity.checkAlertLayers()
        }
    }

    override fun onClickMapType(type: EMapType) {
        // Stored before the readiness check, so the choice is not lost when the map is not ready
        // yet.
        homeActivity.mapType = type
        if (homeActivity.isMapReady) {
            // Traffic and street both use the normal map, and only traffic turns the traffic
            // overlay on; any other type leaves the map as it is.
            when (homeActivity.mapType) {
                EMapType.TRAFFIC -> {
                    homeActivity.map.isTrafficEnabled = true
                    homeActivity.map.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
                EMapType.STREET -> {
                    homeActivity.map.isTrafficEnabled = false
                    homeActivity.map.mapType = GoogleMap.MAP_TYPE_NORMAL
                }
                EMapType.HYBRID -> {
                    homeActivity.map.isTrafficEnabled = false
                    homeActivity.map.mapType = GoogleMap.MAP_TYPE_HYBRID
                }
                else -> {}
            }
        }
        // Saved whether or not the map could be updated.
        homeActivity.viewModel.saveMapTypeSettings(type)
    }

    override fun onClickAirQuality(isAirQualityEnable: Boolean) {
        homeActivity.accountConfig.let {
            // Same null handling as the alert toggles: with no config, nothing is saved but the
            // event and marker updates still happen.
            it?.preferences?.isAirQuality = isAirQualityEnable
            it?.let { homeActivity.viewModel.saveUserConfig(it) }
            if (isAirQualityEnable) AnalyticsManager.sendScreenViewEvent(
                homeActivity,
                "ft_aqi_switch_on"
            )
            else AnalyticsManager.sendScreenViewEvent(
                homeActivity,
                "ft_aqi_switch_off"
            )
            if (isAirQualityEnable) {
                // Loads data only when no markers are shown and the map is ready, so switching on
                // again over existing markers sends no new request.
                if (homeActivity.airQualityMarkerList.isEmpty() && homeActivity.isMapReady) {
                    // Request air quality around the current camera center
                    val target = homeActivity.map.cameraPosition.target
                    // As with the sheet's refresh, any fractional part of the radius is dropped
                    // before it is sent as a string.
                    val radius = homeActivity.getMapRadius().toInt().toString()
                    homeActivity.viewModel.getAirQualityAQIList(
                        target.latitude.toString(),
                        target.longitude.toString(),
                        radius
                    )
                }
            } else {
                // Switching off passes an empty list, which clears the markers shown.
                homeActivity.updateAirQualityMarkers(ArrayList<AirQualityAIQ>())
            }
        }
    }
}
