/*
 * Bundles one JSON response into three parts: a list of tracker groups, a list of user profiles
 * and one invite object, each mapped by its own DTO.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGroupCollectionDto(
    @Expose
    @SerializedName("groups")
    var groups: List<TrackerGroupDto>,
    @Expose
    @SerializedName("profiles")
    var profiles: List<TrackerGroupUserProfileDto>,
    @Expose
    @SerializedName("invite")
    var invite: TrackerGroupInviteDto
)
