/*
 * Mutable notification list with total and unread counts and a moreAvailable flag.
 */
package ua.ixrorex.mbezpeka.domain.tracker.entity

data class Notifications(
    var totalCount: Int,
    var unreadCount: Int,
    var moreAvailable: Boolean,
    var data: List<Notification>,
)
