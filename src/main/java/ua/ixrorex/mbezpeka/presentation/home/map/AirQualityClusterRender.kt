/*
 * Draws air-quality items on the map and lets any two or more nearby items merge into one cluster
 * marker. Single items and clusters both get a circle icon from
 * MapBitmapManager.bitmapDescriptorCircleFromVector, keyed by an AQI value: an item's own aiq, or
 * a cluster's mean aiq. The before-render hooks set the icon on new markers. The update hooks
 * reset it on reused markers, close any info window and recentre the anchor.
 */
package ua.ixrorex.mbezpeka.presentation.home.map

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import ua.ixrorex.mbezpeka.utils.MapBitmapManager

class AirQualityClusterRender(
    private val context: Context?,
    map: GoogleMap?,
    clusterManager: ClusterManager<AirQualityClusterItem>?,
) : DefaultClusterRenderer<AirQualityClusterItem>(context, map, clusterManager) {
    override fun shouldRenderAsCluster(cluster: Cluster<AirQualityClusterItem>): Boolean {
        // A lone item is never drawn as a cluster, so one reading shows its own value rather than
        // a one-item average.
        return cluster.size > 1
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<AirQualityClusterItem>,
        markerOptions: MarkerOptions,
    ) {
        // A cluster shows the average AQI of its items.
        val aqi: Int =
            if (cluster.items.isNotEmpty()) cluster.items.sumOf { it.aiq } / cluster.items.size else 0
        markerOptions
            .icon(MapBitmapManager.bitmapDescriptorCircleFromVector(context, aqi))
            .anchor(0.5f, 0.5f)
    }

    override fun onClusterUpdated(
        cluster: Cluster<AirQualityClusterItem>,
        marker: Marker,
    ) {
        // This uses the same mean as the first render. Integer division truncates, so readings 40
        // and 55 give 95 / 2 = 47, and an empty cluster falls back to 0 rather than dividing by
        // zero.
        val aqi: Int =
            if (cluster.items.isNotEmpty()) cluster.items.sumOf { it.aiq } / cluster.items.size else 0
        marker.setIcon(MapBitmapManager.bitmapDescriptorCircleFromVector(context, aqi))
        marker.hideInfoWindow()
        marker.setAnchor(0.5f, 0.5f)
    }

    override fun onBeforeClusterItemRendered(
        item: AirQualityClusterItem,
        markerOptions: MarkerOptions,
    ) {
        val aqi: Int = item.aiq
        markerOptions
            .icon(MapBitmapManager.bitmapDescriptorCircleFromVector(context, aqi))
            .anchor(0.5f, 0.5f)
    }

    override fun onClusterItemUpdated(
        item: AirQualityClusterItem,
        marker: Marker,
    ) {
        val aqi: Int = item.aiq
        marker.setIcon(MapBitmapManager.bitmapDescriptorCircleFromVector(context, aqi))
        marker.hideInfoWindow()
        marker.setAnchor(0.5f, 0.5f)
    }
}
