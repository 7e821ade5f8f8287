/*
 * Draws each tracked user as a separate marker, because shouldRenderAsCluster always returns
 * false. A new marker first gets an initials icon, built by AbbreviationManager and
 * MapBitmapManager.bitmapDescriptorFromVector in the user's colour. Once the marker exists,
 * onClusterItemRendered hands it to a CustomMarker builder, adding the avatar path when the user
 * has one. An update redraws the initials icon and then runs the same post-render step, so both
 * paths end with the CustomMarker call, while the cluster hooks use a default user icon.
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
import ua.ixrorex.mbezpeka.presentation.home.map.marker.CustomMarker
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.MapBitmapManager

class UserClusterRender(
    private val context: Context?,
    map: GoogleMap?,
    clusterManager: ClusterManager<UserClusterItem>?,
) : DefaultClusterRenderer<UserClusterItem>(context, map, clusterManager) {
    override fun shouldRenderAsCluster(cluster: Cluster<UserClusterItem>): Boolean {
        return false
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<UserClusterItem>,
        markerOptions: MarkerOptions,
    ) {
        markerOptions
            .icon(MapBitmapManager.getDefaultUserIcon(context))
            .anchor(0.5f, 0.5f)
    }

    override fun onClusterUpdated(
        cluster: Cluster<UserClusterItem>,
        marker: Marker,
    ) {
        marker.setIcon(MapBitmapManager.getDefaultUserIcon(context))
        marker.hideInfoWindow()
        marker.setAnchor(0.5f, 0.5f)
    }

    override fun onBeforeClusterItemRendered(
        item: UserClusterItem,
        markerOptions: MarkerOptions,
    ) {
        // The marker title is the first name alone, whereas the item's getTitle joins the first
        // and last names.
        val title: String = item.user.user.firstName.toString()
        // Like UserClusterItem.getPosition, this reads the first location and throws on an empty
        // list.
        val position = LatLng(item.user.locations.first().lat, item.user.locations.first().lng)
        val abbreviation: String =
            AbbreviationManager.getAbbreviation(
                item.user.user.firstName.toString(),
                item.user.user.lastName.toString(),
            )
        // The anchor is centred here, matching the anchor applied on update.
        markerOptions
            .title(title)
            .position(position)
            .anchor(0.5f, 0.5f)
            .icon(
                MapBitmapManager.bitmapDescriptorFromVector(
                    context,
                    abbreviation,
                    item.user.user.color,
                ),
            )
    }

    override fun onClusterItemRendered(
        clusterItem: UserClusterItem,
        marker: Marker,
    ) {
        // The superclass step runs before the CustomMarker builder is given the marker.
        super.onClusterItemRendered(clusterItem, marker)
        // With a null context no builder runs, so the marker keeps the initials icon set before
        // rendering.
        if (context != null) {
            // An empty avatar string selects the builder without an avatar, and a non-empty one is
            // appended to a fixed preview base path.
            if (clusterItem.user.user.avatar.isNotEmpty()) {
                CustomMarker.Builder()
                    .context(context)
                    .marker(marker)
                    .avatar("https://media.example/preview/" + clusterItem.user.user.avatar)
                    .build()
            } else {
                CustomMarker.Builder()
                    .context(context)
                    .marker(marker)
                    .build()
            }
        }
    }

    override fun onClusterItemUpdated(
        item: UserClusterItem,
        marker: Marker,
    ) {
        // An update redraws the initials icon from the current name and colour. The avatar is then
        // reapplied through the render path.
        val abbreviation: String =
            AbbreviationManager.getAbbreviation(
                item.user.user.firstName.toString(),
                item.user.user.lastName.toString(),
            )
        marker.setIcon(
            MapBitmapManager.bitmapDescriptorFromVector(
                context,
                abbreviation,
                item.user.user.color,
            ),
        )
        marker.hideInfoWindow()
        marker.setAnchor(0.5f, 0.5f)
        // This is called last so the CustomMarker builder gets the marker after its icon has been
        // reset.
        onClusterItemRendered(item, marker)
    }
}
