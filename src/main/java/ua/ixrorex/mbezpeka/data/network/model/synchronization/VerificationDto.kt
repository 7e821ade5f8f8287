/*
 * Maps a verification response from JSON into an optional uuid and two required flags,
 * forceSubscription and allowTrial.
 */
package ua.ixrorex.mbezpeka.data.network.model.synchronization

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationDto(
    @Expose
    @SerializedName("uuid")
    var uuid: String? = null,
    @Expose
    @SerializedName("forceSubscription")
    var forceSubscription: Boolean,
    @Expose
    @SerializedName("allowTrial")
    var allowTrial: Boolean,
)
