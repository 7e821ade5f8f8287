/*
 * Describes an OTP method read from JSON: a method name that may be absent and a required flag for
 * allowing a trial.
 */
package ua.ixrorex.mbezpeka.data.network.model.synchronization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OmniCellOtpMethodDto(
    @Expose
    @SerializedName("method")
    var method: String? = null,
    @Expose
    @SerializedName("allowTrial")
    var allowTrial: Boolean,
)
