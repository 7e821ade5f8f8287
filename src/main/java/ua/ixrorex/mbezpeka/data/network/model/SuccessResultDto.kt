package ua.ixrorex.mbezpeka.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply of calls that only report success. A missing "success" reads as false.
 */
data class SuccessResultDto(
    @Expose
    @SerializedName("success")
    var success: Boolean,
)
