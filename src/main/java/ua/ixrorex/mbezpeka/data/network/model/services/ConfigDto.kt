/*
 * Gathers device and app details that Gson maps to and from JSON: identifiers, system and app
 * versions, device brand and model, camera state, battery and several integer settings.
 */
package ua.ixrorex.mbezpeka.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * flags, preferences, battery and geoLockTimerInterval are non-null Int, so a key missing from the
 * JSON leaves its field at 0 when read.
 */
data class ConfigDto(
    @Expose @SerializedName("regId") var regId: String? = null,
    @Expose @SerializedName("locationRegId") var locationRegId: String? = null,
    @Expose @SerializedName("systemVersion") var systemVersion: String? = null,
    @Expose @SerializedName("appVersion") var appVersion: String? = null,
    @Expose @SerializedName("brandName") var brandName: String? = null,
    @Expose @SerializedName("modelName") var modelName: String? = null,
    @Expose @SerializedName("cameraState") var cameraState: String? = null,
    @Expose @SerializedName("flags") var flags: Int,
    @Expose @SerializedName("preferences") var preferences: Int,
    @Expose @SerializedName("battery") var battery: Int,
    @Expose @SerializedName("geoLockTimerInterval") var geoLockTimerInterval: Int,
    @Expose @SerializedName("referrer") var referrer: String? = null
)
