package ua.ixrorex.mbezpeka.data.network.model.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A linked e-mail or social account.
 */
data class SocialNetworkDto(
    @Expose @SerializedName("id") var id: Int,
    @Expose @SerializedName("type") var type: String? = null,
    @Expose @SerializedName("clientId") var clientId: String? = null,
    @Expose @SerializedName("token") var token: String? = null,
    @Expose @SerializedName("refreshToken") var refreshToken: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("nickName") var nickName: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose @SerializedName("isVerified") var isVerified: Boolean,
)
