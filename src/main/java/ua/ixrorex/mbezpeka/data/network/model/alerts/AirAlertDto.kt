package ua.ixrorex.mbezpeka.data.network.model.alerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The alerts in one region.
 */
data class AirAlertDto(
    @Expose @SerializedName("alertType") var alertType: List<AirAlertTypeDto?>,
    @Expose @SerializedName("regionSysName") var regionSysName: String? = null,
    @Expose @SerializedName("regionId") var regionId: Int,
    @Expose @SerializedName("regionGeoJsonId") var regionGeoJsonId: Int,
)
