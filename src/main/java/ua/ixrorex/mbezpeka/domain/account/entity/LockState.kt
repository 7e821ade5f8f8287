package ua.ixrorex.mbezpeka.domain.account.entity

/**
 * Lock state sent to the server: whether the device is locked and the device timestamp.
 */
data class LockState(
    var locked: Boolean,
    var deviceTimestamp: Int,
)
