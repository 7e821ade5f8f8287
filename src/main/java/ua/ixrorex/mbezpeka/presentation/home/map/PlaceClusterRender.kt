/*
 * Draws each place as its own marker, because shouldRenderAsCluster always returns false. An
 * item's icon comes from MapBitmapManager.getIconFromPlaceType, chosen by the place's icon field
 * and its isDangerous flag, while the cluster hooks use one default place icon. New markers get
 * their title, position and icon before rendering. Reused markers only have their icon refreshed,
 * their info window closed and their anchor recentred.
 */
package ua.ixrorex.mbezpeka.presentation.home.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import ua.ixrorex.mbezpeka.utils.MapBitmapManager

class PlaceClusterRender(
    private val context: Context?,
    map: GoogleMap?,
    clusterManager: ClusterManager<PlaceClusterItem>?,
) : DefaultClusterRenderer<PlaceClusterItem>(context, map, clusterManager) {
    override fun shouldRenderAsCluster(cluster: Cluster<PlaceClusterItem>): Boolean {
        return false
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<PlaceClusterItem>,
        markerOptions: MarkerOptions,
    ) {
        markerOptions
            .icon(MapBitmapManager.getDefaultPlaceIcon(context))
            .anchor(0.5f, 0.5f)
    }

    override fun onClusterUpdated(
        cluster: Cluster<PlaceClusterItem>,
        marker: Marker,
    ) {
        marker.setIcon(MapBitmapManager.getDefaultPlaceIcon(context))
        marker.hideInfoWindow()
        marker.setAnchor(0.5f, 0.5f)
    }

    override fun onBeforeClusterItemRendered(
        item: PlaceClusterItem,
        markerOptions: MarkerOptions,
    ) {
        // Title and position come straight from the place, the same values the item reports
        // through getTitle and getPosition.
        val title = item.place.name
        val position = LatLng(item.place.lat, item.place.lng)
        markerOptions
            .title(title)
            .position(position)
            .icon(
                MapBitmapManager.getIconFromPlaceType(
                    context,
                    item.place.icon,
                    item.place.isDangerous,
                ),
            ).anchor(0.5f, 0.5f)
    }

    override fun onClusterItemUpdated(
        item: PlaceClusterItem,
        marker: Marker,
    ) {
        // Only the icon is recomputed here, so a changed isDangerous flag or icon field shows on
        // the existing marker, while the title set at first render stays as it was.
        marker.setIcon(
            MapBitmapManager.getIconFromPlaceType(
                context,
                item.place.icon,
                item.place.isDangerous,
            ),
        )
        marker.hideInfoWindow()
        marker.setAnchor(0.5f, 0.5f)
    }
}
