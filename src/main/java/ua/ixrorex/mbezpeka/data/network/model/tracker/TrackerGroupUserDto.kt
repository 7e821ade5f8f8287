/*
 * Holds one member entry of a tracker group as Gson reads it from JSON. It links a user id to a
 * role and to a flag for whether the entry is the user's own.
 */
package ua.ixrorex.mbezpeka.data.network.model.tracker

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * role and joinedAt stay raw strings, and nothing here parses or checks them.
 */
data class TrackerGroupUserDto (@Expose
                                @SerializedName("userId")
                                var userId: Int,

                                @Expose
                                @SerializedName("role")
                                var role: String? = null,

                                @Expose
                                @SerializedName("isOwn")
                                var isOwn: Boolean,

                                @Expose
                                @SerializedName("joinedAt")
                                var joinedAt: String? = null)
