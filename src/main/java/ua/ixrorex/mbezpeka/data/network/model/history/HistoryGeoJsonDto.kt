/*
 * Holds a GeoJSON collection: an optional type tag and the list of features to draw.
 */
package ua.ixrorex.mbezpeka.data.network.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistoryGeoJsonDto(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("features") @Expose var features: List<HistoryFeatureDto>)
