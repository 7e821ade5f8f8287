package ua.ixrorex.mbezpeka.domain.tracker.entity

import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionEventType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType

/**
 * A detected activity transition of this device.
 */
data class Motion(
    val id: Int,
    val userId: Int,
    val startAt: String?,
    val motionType: EMotionType,
    val eventType: EMotionEventType,
    val probability: Int,
)
