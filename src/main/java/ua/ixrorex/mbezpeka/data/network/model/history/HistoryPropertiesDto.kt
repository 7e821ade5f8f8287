/*
 * Carries one history record's properties, which Gson maps from the JSON keys named in each
 * @SerializedName; startAt and endAt stay as unparsed text.
 */
package ua.ixrorex.mbezpeka.data.network.model.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class has no no-argument constructor, so Gson skips the Kotlin constructor, and absent keys
 * leave fields at 0, false or null rather than the declared defaults.
 */
data class HistoryPropertiesDto(
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("motionType") var motionType: String? = null,
    @Expose @SerializedName("startAt") var startAt: String? = null,
    @Expose @SerializedName("endAt") var endAt: String? = null,
    @Expose @SerializedName("duration") var duration: Int,
    @Expose @SerializedName("distance") var distance: Int,
    @Expose @SerializedName("isIncomplete") var isIncomplete: Boolean = false,
    @Expose @SerializedName("isOutdatedApp") var isOutdatedApp: Boolean = false,
    @Expose @SerializedName("isAppExist") var isAppExist: Boolean = false,
    @Expose @SerializedName("hasAlerts") var hasAlerts: Boolean = false,
    @Expose @SerializedName("isDetailed") var isDetailed: Boolean = false
)
