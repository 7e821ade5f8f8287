package ua.ixrorex.mbezpeka.presentation.services.receivers

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.junit.Rule
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.AcquaintanceVariantBActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun reminderAlarmPostsItsNotification() {
        Host.install()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Host.launch<SplashActivity>(Host.launcherIntent())
        Host.next<AcquaintanceVariantBActivity>()

        val alarms = shadowOf(Host.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .sortedBy { it.triggerAtMs }
        assertEquals(3, alarms.size)
        val inTwoDays = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        val at = Calendar.getInstance().apply { timeInMillis = alarms[0].triggerAtMs }
        assertEquals(listOf(inTwoDays.get(Calendar.DAY_OF_YEAR), 20, 0), listOf(at.get(Calendar.DAY_OF_YEAR), at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE)))

        alarms[0].operation!!.send()
        Host.runUntil { shadowOf(notifications()).allNotifications.isNotEmpty() }
        val notification = shadowOf(notifications()).allNotifications.single()
        assertEquals(Host.app.getString(R.string.notification_registration_2_day_title), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    private fun notifications() = Host.app.getSystemService(NotificationManager::class.java)
}
