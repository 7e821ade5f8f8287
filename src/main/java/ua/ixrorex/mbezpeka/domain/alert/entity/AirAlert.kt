package ua.ixrorex.mbezpeka.domain.alert.entity

import com.google.maps.android.data.geojson.GeoJsonLayer
import ua.ixrorex.mbezpeka.domain.alert.enums.EAlertType

/**
 * The alerts in one region. layer is the region's map layer, made by the map when it is first
 * shown.
 */
data class AirAlert(
    val alertTypes: List<EAlertType>,
    val regionSysName: String,
    val regionId: Int,
    val regionGeoJsonId: Int,
    var layer: GeoJsonLayer?,
)
