package ua.ixrorex.mbezpeka.utils

import android.os.Handler
import android.os.Looper
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.domain.tracker.entity.User

/**
 * Users asked for their location lately. Each stays in userList for Common.updateLocation, so a
 * new request to the same user waits that long.
 */
object UserLocationRequestTimerManager {

    val userList: MutableList<User> = mutableListOf()

    private val handler = Handler(Looper.getMainLooper())

    fun startTimerForUserLocationRequest(user: User) {
        userList.add(user)
        handler.postDelayed({ userList.remove(user) }, Common.updateLocation)
    }
}
