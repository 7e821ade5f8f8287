/*
 * Describes one tracker group read from JSON: a required integer id, an optional name and role,
 * and nested lists of users and places.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupDto(
    @Expose
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("name")
    var name: String? = null,
    @Expose
    @SerializedName("role")
    var role: String? = null,
    @Expose
    @SerializedName("users")
    var users: List<TrackerGroupUserDto>,
    @Expose
    @SerializedName("places")
    var places: List<TrackerGroupPlaceDto>,
)
