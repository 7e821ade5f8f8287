package ua.ixrorex.mbezpeka.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserProfileImageDto(
    @Expose @SerializedName("url") var url: String? = null,
    @Expose @SerializedName("hash") var hash: String? = null,
)
