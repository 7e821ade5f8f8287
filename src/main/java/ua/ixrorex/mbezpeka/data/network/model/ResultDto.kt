package ua.ixrorex.mbezpeka.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reply of the notification calls. Gson bypasses the constructor, so a missing "result"
 * reads as false.
 */
data class ResultDto(
    @Expose
    @SerializedName("result")
    var result: Boolean,
)
