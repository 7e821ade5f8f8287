package ua.ixrorex.mbezpeka.utils

import java.util.concurrent.atomic.AtomicInteger

object NotificationIDGenerator {
    /**
     * Starts above the fixed notification ids in Common, so a new notification never replaces one
     * of those.
     */
    private val id = AtomicInteger(100)

    fun getID(): Int = id.incrementAndGet()
}
