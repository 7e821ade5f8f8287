/*
 * Carries an SOS response parsed by Gson: a required success flag, plus optional hash and link
 * strings.
 */
package ua.ixrorex.mbezpeka.data.network.model.sos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SosDto(
    @Expose
    @SerializedName("success")
    var success: Boolean,
    @Expose
    @SerializedName("hash")
    var hash: String? = null,
    @Expose
    @SerializedName("link")
    var link: String? = null,
)
