/*
 * Holds the single route returned for an id, paired with the GeoJSON data that draws it.
 */
package ua.ixrorex.mbezpeka.data.network.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistoryByIdCollectionDto(
    @SerializedName("route") @Expose var route: HistoryDto,
    @SerializedName("geojson") @Expose var geojson: HistoryGeoJsonDto
)
