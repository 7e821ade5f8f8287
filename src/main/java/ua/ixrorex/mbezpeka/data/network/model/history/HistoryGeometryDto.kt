/*
 * Holds a GeoJSON geometry, where each inner coordinates list is one position, ordered longitude
 * first and then latitude.
 */
package ua.ixrorex.mbezpeka.data.network.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistoryGeometryDto(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("coordinates") @Expose val coordinates: List<List<Double>>)
