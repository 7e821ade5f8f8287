/*
 * Holds one GeoJSON feature, pairing the geometry that draws a route with its properties object
 * and type tag.
 */
package ua.ixrorex.mbezpeka.data.network.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistoryFeatureDto(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("properties") @Expose var properties: HistoryPropertiesDto,
    @SerializedName("geometry") @Expose var geometry: HistoryGeometryDto)
