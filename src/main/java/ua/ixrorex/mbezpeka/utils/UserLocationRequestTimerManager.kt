package ua.ixrorex.mbezpeka.utils

import android.os.Handler
import android.os.Looper
import ua.ixrorex.mbezpeka.domain.tracker.entity.User

/**
 * The members whose location was requested a moment ago; the request is not offered again for them
 * until their wait is over.
 */
object UserLocationRequestTimerManager {
    private const val REQUEST_WAIT = 60_000L

    val userList = mutableListOf<User>()

    fun startTimerForUserLocationRequest(user: User) {
        userList.add(user)
        Handler(Looper.getMainLooper()).postDelayed({ userList.remove(user) }, REQUEST_WAIT)
    }
}
