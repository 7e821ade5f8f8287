/*
 * Adapts a tracker Place to a cluster item, placing it at the place's lat and lng and showing its
 * name as title and snippet.
 */
package ua.ixrorex.mbezpeka.presentation.home.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place

data class PlaceClusterItem(
    val place: Place,
) : ClusterItem {
    override fun getPosition(): LatLng = LatLng(place.lat, place.lng)

    override fun getTitle(): String = place.name

    override fun getSnippet(): String = place.name

    override fun getZIndex(): Float = 1.0f
}
