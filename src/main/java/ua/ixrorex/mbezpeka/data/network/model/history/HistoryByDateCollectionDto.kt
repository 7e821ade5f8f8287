/*
 * Holds every route returned for a date, together with the GeoJSON data that draws them.
 */
package ua.ixrorex.mbezpeka.data.network.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistoryByDateCollectionDto(
    @SerializedName("routes") @Expose var routes: List<HistoryDto>,
    @SerializedName("geojson") @Expose var geojson: HistoryGeoJsonDto)
