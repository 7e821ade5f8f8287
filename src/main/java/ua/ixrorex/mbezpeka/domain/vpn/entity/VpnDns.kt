/*
 * Parcelable, mutable DNS entry pairing an IP string with an enabled flag.
 */
package ua.ixrorex.mbezpeka.domain.vpn.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VpnDns (
    var ip: String,
    var isEnabled: Boolean
): Parcelable
