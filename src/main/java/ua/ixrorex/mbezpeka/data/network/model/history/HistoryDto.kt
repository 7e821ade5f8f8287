/*
 * Describes one route's summary as sent by the server: start and end points, start and end times
 * kept as raw strings, duration, distance and app-state flags.
 */
package ua.ixrorex.mbezpeka.data.network.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by JSON key, and because this class has no no-argument constructor, Gson
 * skips the constructor. A missing key therefore leaves its field at the JVM zero value rather
 * than the Kotlin default, so isAppExist comes out false.
 */
data class HistoryDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("motionType") @Expose var motionType: String? = null,
    @SerializedName("startAt") @Expose var startAt: String? = null,
    @SerializedName("endAt") @Expose var endAt: String? = null,
    @SerializedName("startLat") @Expose var startLat: Double,
    @SerializedName("startLng") @Expose var startLng: Double,
    @SerializedName("endLat") @Expose var endLat: Double,
    @SerializedName("endLng") @Expose var endLng: Double,
    @SerializedName("duration") @Expose var duration: Int = 0,
    @SerializedName("distance") @Expose var distance: Int = 0,
    @SerializedName("isOutdatedApp") @Expose var isOutdatedApp: Boolean = false,
    @SerializedName("isAppExist") @Expose var isAppExist: Boolean = true,
    @SerializedName("isDetailed") @Expose var isDetailed: Boolean = false
)
