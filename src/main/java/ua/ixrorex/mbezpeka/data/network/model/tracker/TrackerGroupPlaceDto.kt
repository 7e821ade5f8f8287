package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupPlaceDto(
    @SerializedName("id") @Expose var id: Int,
    @SerializedName("isDangerous") @Expose var isDangerous: Boolean,
    @SerializedName("name") @Expose var name: String? = null,
    @SerializedName("radius") @Expose var radius: Int,
    @SerializedName("lng") @Expose var lng: Double,
    @SerializedName("lat") @Expose var lat: Double,
    @SerializedName("icon") @Expose var icon: String? = null,
    @SerializedName("address") @Expose var address: String? = null,
    @SerializedName("createdAt") @Expose var createdAt: String? = null,
    @SerializedName("isOwn") @Expose var isOwn: Boolean,
    @SerializedName("isBell") @Expose var isBell: Boolean,
)
