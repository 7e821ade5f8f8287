/*
 * Places a tracked user on the map at the first entry of their locations, titled and described by
 * first and last name.
 */
package ua.ixrorex.mbezpeka.presentation.home.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation

data class UserClusterItem(
    val user: UserWithLocation,
) : ClusterItem {
    /**
     * This is not a constructor property, so the data class's equals, hashCode and copy ignore it.
     */
    private var zIndex: Float = 3.0f

    /**
     * locations must not be empty, because first() throws NoSuchElementException on an empty list.
     */
    override fun getPosition(): LatLng = LatLng(user.locations.first().lat, user.locations.first().lng)

    override fun getTitle(): String = user.user.firstName + " " + user.user.lastName

    override fun getSnippet(): String = user.user.firstName + " " + user.user.lastName

    override fun getZIndex(): Float = zIndex

    fun setZIndex(index: Float) {
        zIndex = index
    }
}
