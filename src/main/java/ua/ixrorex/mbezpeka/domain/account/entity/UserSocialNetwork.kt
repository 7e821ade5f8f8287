package ua.ixrorex.mbezpeka.domain.account.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.ixrorex.mbezpeka.domain.account.enums.ESocialNetworkType

/**
 * An e-mail or social account linked to the user; Parcelable so it can travel as a navigation
 * argument.
 */
@Parcelize
data class UserSocialNetwork(
    val id: Int,
    val type: ESocialNetworkType,
    val clientId: String?,
    val token: String?,
    val refreshToken: String?,
    val name: String?,
    val nickName: String?,
    val email: String?,
    val isVerified: Boolean,
) : Parcelable
