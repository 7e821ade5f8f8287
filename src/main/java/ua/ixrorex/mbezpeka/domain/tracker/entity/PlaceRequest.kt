/*
 * Gson request body for a place, with each field serialized under its own name and icon sent as a
 * String.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * id defaults to 0 and isOwn to true; Place's groupId and isSelected have no field here, so they
 * are never serialized.
 */
data class PlaceRequest(
    @SerializedName("id") @Expose var id: Int = 0,
    @SerializedName("name") @Expose var name: String,
    @SerializedName("lat") @Expose var lat: Double,
    @SerializedName("lng") @Expose var lng: Double,
    @SerializedName("radius") @Expose var radius: Int,
    @SerializedName("createdAt") @Expose var createdAt: String,
    @SerializedName("isDangerous") @Expose var isDangerous: Boolean,
    @SerializedName("icon") @Expose var icon: String,
    @SerializedName("address") @Expose var address: String,
    @SerializedName("isOwn") @Expose var isOwn: Boolean = true,
    @SerializedName("isBell") @Expose var isBell: Boolean,
)
