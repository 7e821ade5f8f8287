package ua.ixrorex.mbezpeka.domain.tracker.entity

import ua.ixrorex.mbezpeka.domain.tracker.enums.EEventType

/**
 * One group event. eventData holds the push entity that eventType names (JoinLeaveGroup,
 * EnterLeavePlace, CreateDeletePlace or RenameGroup), or "" for NULL.
 */
data class Notification(
    val id: Int,
    val groupId: Int,
    val eventType: EEventType,
    val eventData: Any,
    val createdAt: String,
    var isSeen: Boolean,
)
