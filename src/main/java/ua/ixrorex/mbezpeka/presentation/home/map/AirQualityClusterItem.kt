/*
 * Wraps one AirQualityAIQ reading as a map cluster item, taking its position from the reading's
 * lat and lng and using its id as both title and snippet.
 */
package ua.ixrorex.mbezpeka.presentation.home.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQualityAIQ

data class AirQualityClusterItem(
    val airQualityAIQ: AirQualityAIQ,
) : ClusterItem {
    override fun getPosition(): LatLng = LatLng(airQualityAIQ.lat, airQualityAIQ.lng)
    override fun getTitle(): String = "${airQualityAIQ.id}"

    override fun getSnippet(): String = "${airQualityAIQ.id}"

    /**
     * Z-index 0 keeps air-quality markers below place items (1) and user items (3 by default).
     */
    override fun getZIndex(): Float = 0.0f

    val id: Int
        get() = airQualityAIQ.id
    val lat: Double
        get() = airQualityAIQ.lat
    val lng: Double
        get() = airQualityAIQ.lng
    val aiq: Int
        get() = airQualityAIQ.aqi
}
