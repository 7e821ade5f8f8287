package ua.ixrorex.mbezpeka.data.network.model.alerts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AirAlertTypeDto(
    @Expose @SerializedName("alertType") var alertType: String? = null,
    @Expose @SerializedName("updatedAt") var updatedAt: String? = null,
)
