/*
 * Serves the air-quality bottom sheet. A refresh reloads readings around the map's current view,
 * and picking an entry opens a details sheet for that reading.
 */
package ua.ixrorex.mbezpeka.presentation.home

import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapAirQualityDetailsDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetMapAirQualityDialog

internal class AirQualityClickListener(private val homeActivity: HomeActivity) :
    BottomSheetMapAirQualityDialog.OnClickListener {
    override fun onUpdate() {
        // Request air quality around the current camera center
        val target = homeActivity.map.cameraPosition.target
        // The radius is converted to Int, which drops any fractional part, and is then sent as a
        // string along with the coordinates.
        val radius = homeActivity.getMapRadius().toInt().toString()
        // This reads map.cameraPosition, so it expects the map to be initialised by the time the
        // sheet can be refreshed.
        homeActivity.viewModel.getAirQualityAQIList(
            target.latitude.toString(),
            target.longitude.toString(),
            radius
        )
    }

    override fun onDetail(airQuality: AirQuality) {
        // The tag lets the fragment manager identify this sheet among shown dialogs.
        BottomSheetMapAirQualityDetailsDialog.newInstance(homeActivity,airQuality).show(
            homeActivity.supportFragmentManager,
            "BottomSheetMapAirQualityDetailsDialog"
        )
    }
}
