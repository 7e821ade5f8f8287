/*
 * Wraps a Place so the maps clustering library can position and label it, and exposes the place's
 * id, radius, icon type and danger flag for drawing.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.fragment.step2

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType

data class PlaceClusterItem(
    val place: Place
) : ClusterItem {

    override fun getPosition() = LatLng(place.lat, place.lng)

    override fun getTitle() = place.name

    override fun getSnippet() = place.address

    override fun getZIndex() = 0f

    val id get() = place.id

    val radius get() = place.radius

    /**
     * The place's icon field serves as its type.
     */
    val type: EPlaceType get() = place.icon

    val isDangerous get() = place.isDangerous

}
