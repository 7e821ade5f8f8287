/*
 * Holds one photo result that Gson reads from JSON, with an optional url string and an optional
 * integer id.
 */
package ua.ixrorex.mbezpeka.data.network.model.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhotoResultDto(
    @Expose
    @SerializedName("url")
    var url: String?,
    @Expose
    @SerializedName("id")
    var id: Int?,
)
