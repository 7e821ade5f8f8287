/*
 * Describes one published app build for a platform as read by Gson; isCritical is the only
 * non-null field, and publishedAt has no default.
 */
package ua.ixrorex.mbezpeka.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppVersionsDto(
    @Expose @SerializedName("buildNum") var buildNum: String? = null,
    @Expose @SerializedName("platform") var platform: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("publishedAt") var publishedAt: String?,
    @Expose @SerializedName("isCritical") var isCritical: Boolean
)
