/*
 * Wraps a single battery integer for Gson under the key battery.
 */
package ua.ixrorex.mbezpeka.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BatteryDto(
    @Expose @SerializedName("battery") var battery: Int
)
