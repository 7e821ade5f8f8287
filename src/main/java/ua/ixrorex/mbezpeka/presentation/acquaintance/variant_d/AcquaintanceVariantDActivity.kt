/*
 * Runs a three-page horizontal onboarding pager and then hands off to AuthorizationActivity. Every
 * page selection, whether from a swipe or the next button, goes through pageListener to
 * setCurrentPage, which updates the three indicator views, the currentPage field and an analytics
 * screen event. The next button reads currentPage to either scroll forward or leave, and skip
 * always leaves. On creation, a stored preference flag gates a one-time scheduling of three exact
 * wake-up alarms, at Common.TIME_HOUR on the days offset by Common.DAY_2, DAY_5 and DAY_10, and
 * the flag is then set so later launches do not schedule them again.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_d

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityAcquaintanceVariantDBinding
import ua.ixrorex.mbezpeka.presentation.acquaintance.AcquaintanceViewPagerAdapter
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_d.fragment.FragmentAcquaintance1VariantD
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_d.fragment.FragmentAcquaintance2VariantD
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_d.fragment.FragmentAcquaintance3VariantD
import ua.ixrorex.mbezpeka.presentation.authorization.AuthorizationActivity
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter10Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter2Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter5Days
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class AcquaintanceVariantDActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityAcquaintanceVariantDBinding.inflate(layoutInflater) }
    /**
     * Mirrors the pager's selected index; only setCurrentPage writes it, and the next button
     * compares it with the last index to choose between scrolling and leaving.
     */
    private var currentPage = PAGE_0

    companion object {
        private const val TAG = "AcquaintanceVariantDActivity"

        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2

        private const val ALPHA_1 = 1.0f
        private const val ALPHA_TRANSPARENT = 0.55f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setPager()
        setListeners()

        // The flag is set straight after setAlarms returns, whether or not any alarm was actually
        // scheduled, so this block runs at most once per stored preference state.
        val prefs = StoreUserConfigPreferences(applicationContext)
        if (!prefs.isNotifyAfterRegistration()){
            setAlarms()
            prefs.setNotifyAfterRegistration(true)
        }
    }

    /**
     * Single callback for swipes and programmatic scrolls alike, so indicator and analytics
     * updates happen in one place.
     */
    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPage(position)
        }
    }

    private fun setPager()  = with(binding) {

        // Page order in this list defines positions 0, 1 and 2, which must match PAGE_0 to PAGE_2
        // and the indicator views in setCurrentPage.
        val adapter = AcquaintanceViewPagerAdapter(
            arrayListOf<Fragment>(
                FragmentAcquaintance1VariantD(),
                FragmentAcquaintance2VariantD(),
                FragmentAcquaintance3VariantD()
            ), this@AcquaintanceVariantDActivity
        )
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = adapter

        // Registered after the adapter is set, so selections on the filled pager reach
        // setCurrentPage.
        viewPager.registerOnPageChangeCallback(pageListener)
    }

    private fun setListeners() = with(binding) {

        btnNext.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantDActivity, "ft_btn_onb_start")

            val viewPagerAdapter = viewPager.adapter
            viewPagerAdapter?.let {
                // With three pages lastItem is 2: a click on page 1 animates to page 2, and a
                // click on page 2 opens authorization; with no adapter the click does nothing.
                val lastItem = viewPagerAdapter.itemCount - 1
                if (lastItem == currentPage) goNext()
                else
                    viewPager.setCurrentItem(currentPage + 1, true)
            }
        }

        // Skip leaves from any page without changing the pager.
        btnSkip.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantDActivity, "ft_btn_onb_skip")
            // No finish call follows, so this activity stays on the back stack beneath
            // AuthorizationActivity.
            goNext()
        }
    }

    /**
     * Indicators fill cumulatively: page 1 makes view1 and view2 opaque and leaves view3 at 0.55.
     * Positions other than 0 to 2 change nothing. Setting currentItem to the already selected
     * position keeps the pager where it is.
     */
    private fun setCurrentPage(position: Int) = with(binding) {

        when (position) {
            PAGE_0 -> {
                viewPager.currentItem = PAGE_0
                view1.alpha = ALPHA_1
                view2.alpha = ALPHA_TRANSPARENT
                view3.alpha = ALPHA_TRANSPARENT
                currentPage = PAGE_0
                AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantDActivity, "ft_mb_onboard_1")
            }
            PAGE_1 -> {
                viewPager.currentItem = PAGE_1
                view1.alpha = ALPHA_1
                view2.alpha = ALPHA_1
                view3.alpha = ALPHA_TRANSPARENT
                currentPage = PAGE_1
                AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantDActivity, "ft_mb_onboard_2")
            }
            PAGE_2 -> {
                viewPager.currentItem = PAGE_2
                view1.alpha = ALPHA_1
                view2.alpha = ALPHA_1
                view3.alpha = ALPHA_1
                currentPage = PAGE_2
                AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantDActivity, "ft_mb_onboard_3")
            }
        }
    }

    /**
     * Shared exit for the last-page next click and for skip.
     */
    private fun goNext() {
        val intent = Intent(this@AcquaintanceVariantDActivity, AuthorizationActivity::class.java)
        startActivity(intent)
    }

    /**
     * The three methods differ only in day offset and receiver, so each alarm is scheduled
     * independently.
     */
    private fun setAlarms() {
        setAlarm2Day()
        setAlarm5Day()
        setAlarm10Day()
    }

    private fun setAlarm2Day() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance()
        // Calendar.add rolls over month and year ends. The hour, minutes and seconds are then
        // overwritten, but milliseconds are not: starting at 15:42:10.250, the alarm time becomes
        // TIME_HOUR:00:00.250 on the day DAY_2 days ahead.
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_2)
        calendar.set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        val alarmIntent = AlarmReceiverAfter2Days.newIntent(this)

        // FLAG_IMMUTABLE is set because the intent needs no changes by the system, and Android 12
        // and later require a mutability flag on PendingIntents.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // From Android 12, exact alarms need the app's exact-alarm permission; without it this
        // branch schedules nothing and reports no error. setExactAndAllowWhileIdle also fires
        // while the device is idle in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Same steps as setAlarm2Day, with the Common.DAY_5 offset and the five-day receiver.
     */
    private fun setAlarm5Day() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_5)
        calendar.set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        val alarmIntent = AlarmReceiverAfter5Days.newIntent(this)

        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Same steps again, using Common.DAY_10 and the ten-day receiver.
     */
    private fun setAlarm10Day() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_10)
        calendar.set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        val alarmIntent = AlarmReceiverAfter10Days.newIntent(this)

        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            alarmIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }
}
