/*
 * Holds total and unread notification counts, and can travel in an Android Bundle.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationStat(
    val totalCount: Int,
    val unreadCount: Int,
) : Parcelable
