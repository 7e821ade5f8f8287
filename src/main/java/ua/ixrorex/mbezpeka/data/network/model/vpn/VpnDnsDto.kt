/*
 * Gson model mapping the JSON keys ip and enabled to a nullable string and a boolean.
 */
package ua.ixrorex.mbezpeka.data.network.model.vpn

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VpnDnsDto (
    @SerializedName("ip")
    @Expose
    var ip: String?,
    @SerializedName("enabled")
    @Expose
    var enabled: Boolean = false
)
