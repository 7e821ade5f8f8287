package ua.ixrorex.mbezpeka.domain.services.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The ids of the notifications to mark as seen.
 */
data class NotificationIdsBody(
    @SerializedName("ids") @Expose var ids: List<Int>,
)
