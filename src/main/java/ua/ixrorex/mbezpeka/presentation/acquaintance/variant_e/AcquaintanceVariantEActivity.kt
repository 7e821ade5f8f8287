/*
 * Runs a three-page horizontal onboarding carousel that advances itself on a main-thread timer,
 * and on first launch schedules three one-shot reminder alarms. onCreate sets the content, builds
 * the pager, wires the button and schedules alarms, in that order. The pager's page callback is
 * the one place that sets the indicator alpha, logs the page view and records currentPage. The
 * timer reads currentPage to pick the next page, so swipes and automatic moves share that state.
 * onResume starts the timer and onPause stops it.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_e

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityAcquaintanceVariantEBinding
import ua.ixrorex.mbezpeka.presentation.acquaintance.AcquaintanceViewPagerAdapter
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_e.fragment.FragmentAcquaintance1VariantE
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_e.fragment.FragmentAcquaintance2VariantE
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_e.fragment.FragmentAcquaintance3VariantE
import ua.ixrorex.mbezpeka.presentation.authorization.AuthorizationActivity
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter10Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter2Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter5Days
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class AcquaintanceVariantEActivity : BaseActivity() {

    /**
     * Lazy because layoutInflater needs an attached context, which a plain initializer run at
     * construction would not yet have.
     */
    private val binding: ActivityAcquaintanceVariantEBinding by lazy {
        ActivityAcquaintanceVariantEBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setPager()
        setListeners()
        // Runs on every onCreate, including recreation; the stored flag checked inside keeps the
        // alarms to a single scheduling.
        setNotifications()
    }

    private fun setPager() {
        // The order of this list fixes page indices 0, 1 and 2, which setCurrentPage and the three
        // indicator views rely on.
        val listOfFragments: ArrayList<Fragment> = ArrayList()
        listOfFragments.add(FragmentAcquaintance1VariantE())
        listOfFragments.add(FragmentAcquaintance2VariantE())
        listOfFragments.add(FragmentAcquaintance3VariantE())
        val adapter = AcquaintanceViewPagerAdapter(listOfFragments, this)
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.viewPager.adapter = adapter
        // Every selection, whether from a swipe, the timer or setCurrentItem, goes through this
        // callback to setCurrentPage.
        binding.viewPager.registerOnPageChangeCallback(pageListener)
    }

    private fun setListeners() {
        binding.btnNext.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_onb_start")
            goNext()
        }
    }

    private val pageListener: ViewPager2.OnPageChangeCallback = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPage(position)
        }
    }

    /**
     * The indicator shows progress: for page n, views 1 to n+1 get full alpha and the rest stay
     * dimmed. For example, page 1 lights view1 and view2 and dims view3. A position outside 0 to 2
     * matches no branch and changes nothing.
     */
    private fun setCurrentPage(page: Int) = binding.run {
        when (page) {
            PAGE_0 -> {
                viewPager.setCurrentItem(PAGE_0)
                view1.alpha = ALPHA_1
                view2.alpha = ALPHA_TRANSPARENT
                view3.alpha = ALPHA_TRANSPARENT
                currentPage = 0
                // Sent on every selection, including ones the timer makes, so these events count
                // each visit to a page.
                AnalyticsManager.sendScreenViewEvent(
                    this@AcquaintanceVariantEActivity,
                    "ft_mb_onboard_1"
                )
            }

            PAGE_1 -> {
                viewPager.setCurrentItem(PAGE_1)
                view1.alpha = ALPHA_1
                view2.alpha = ALPHA_1
                view3.alpha = ALPHA_TRANSPARENT
                currentPage = 1
                AnalyticsManager.sendScreenViewEvent(
                    this@AcquaintanceVariantEActivity,
                    "ft_mb_onboard_2"
                )
            }

            PAGE_2 -> {
                viewPager.setCurrentItem(PAGE_2)
                view1.alpha = ALPHA_1
                view2.alpha = ALPHA_1
                view3.alpha = ALPHA_1
                currentPage = 2
                AnalyticsManager.sendScreenViewEvent(
                    this@AcquaintanceVariantEActivity,
                    "ft_mb_onboard_3"
                )
            }
        }
    }

    /**
     * The last selected position. Only setCurrentPage and the timer's wrap to 0 write it, and the
     * timer adds 1 to it to pick the next page.
     */
    private var currentPage = 0

    private fun goNext() {
        // This activity is not finished, so going back from authorization returns to the carousel,
        // and onResume restarts the timer.
        startActivity(Intent(this, AuthorizationActivity::class.java))
    }

    /**
     * True while the timer loop is active. It blocks a second start and lets a run that is already
     * queued exit after a stop.
     */
    private var isRunningSliderChecker = false
    /**
     * Cleared on the first run and never set back. So only the very first start waits a full
     * interval; after a pause and resume, the first run advances the page at once.
     */
    private var isFirstRunningSliderChecker = true
    /**
     * Bound to the main looper, so each run touches the pager on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Auto-advances the pager, wrapping back to the first page after the last one
    private val mCheckerSlider: Runnable = object : Runnable {
        override fun run() {
            if (!isRunningSliderChecker) return

            if (isFirstRunningSliderChecker) {
                isFirstRunningSliderChecker = false
                handler.postDelayed(this, Common.updateTariffSlider.toLong())
                return
            }

            // Traced with three pages: when currentPage is 2 it equals itemCount - 1, so the timer
            // resets it to 0 and scrolls back. At 0 or 1 it scrolls to currentPage + 1, and
            // onPageSelected then records the new position.
            val adapter = binding.viewPager.adapter
            if (adapter != null) {
                if (adapter.itemCount - 1 == currentPage) {
                    currentPage = 0
                    binding.viewPager.setCurrentItem(currentPage, true)
                } else {
                    binding.viewPager.setCurrentItem(currentPage + 1, true)
                }
            }

            // Reposting itself keeps the loop going. A stop removes this pending post, and the
            // flag check at the top covers a run already under way.
            handler.postDelayed(this, Common.updateTariffSlider.toLong())
        }
    }

    private fun startSliderUpdateRepeatingTask() {
        // The early return stops a second chain of posts, which would make pages advance twice as
        // often.
        if (isRunningSliderChecker) return
        isRunningSliderChecker = true
        mCheckerSlider.run()
    }

    private fun stopSliderUpdateRepeatingTask() {
        // The flag is cleared before the callbacks are removed, so a run that is already
        // dispatched still exits at its first check.
        isRunningSliderChecker = false
        handler.removeCallbacks(mCheckerSlider)
    }

    private fun setNotifications() {
        val store = StoreUserConfigPreferences(applicationContext)
        // The flag is stored after setAlarms even when no alarm was actually set on API 31+, so
        // later launches do not schedule again.
        if (!store.isNotifyAfterRegistration()) {
            setAlarms()
            store.setNotifyAfterRegistration(true)
        }
    }

    private fun setAlarms() {
        setAlarm2Day()
        setAlarm5Day()
        setAlarm10Day()
    }

    private fun setAlarm2Day() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The target is today plus the day offset, with the clock set to TIME_HOUR:00:00. Called
        // on the 10th at 15:40, it gives day 10 + DAY_2 at TIME_HOUR, rolling into the next month
        // if needed. Milliseconds keep the current value.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_2)
        calendar[Calendar.HOUR_OF_DAY] = Common.TIME_HOUR
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        val alarmIntent2 = AlarmReceiverAfter2Days.newIntent(this)
        // On API 31 and above a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
        // passed.
        val pendingIntent2 = PendingIntent.getBroadcast(
            this,
            100,
            alarmIntent2,
            PendingIntent.FLAG_IMMUTABLE
        )

        // On API 31 and above exact alarms need permission; when canScheduleExactAlarms is false,
        // this alarm is skipped with no fallback. Older versions use setExact, which, unlike the
        // other branch, is not allowed to fire during Doze idle.
        if (Build.VERSION.SDK_INT >= 31) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent2
                )
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent2)
        }
    }

    private fun setAlarm5Day() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        // The scheduling matches the two-day alarm; only the offset and the receiver differ.
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_5)
        calendar[Calendar.HOUR_OF_DAY] = Common.TIME_HOUR
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        val alarmIntent5 = AlarmReceiverAfter5Days.newIntent(this)
        val pendingIntent5 = PendingIntent.getBroadcast(
            this,
            100,
            alarmIntent5,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= 31) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent5
                )
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent5)
        }
    }

    private fun setAlarm10Day() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        // The same steps again, with the ten-day offset and its own receiver.
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_10)
        calendar[Calendar.HOUR_OF_DAY] = Common.TIME_HOUR
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        val alarmIntent10 = AlarmReceiverAfter10Days.newIntent(this)
        val pendingIntent10 = PendingIntent.getBroadcast(
            this,
            100,
            alarmIntent10,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= 31) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent10
                )
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent10)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps the timer from moving the pager while the activity is hidden, for
        // example behind authorization.
        stopSliderUpdateRepeatingTask()
    }

    override fun onResume() {
        super.onResume()
        startSliderUpdateRepeatingTask()
    }

    override fun onDestroy() {
        stopSliderUpdateRepeatingTask()
        handler.removeCallbacksAndMessages(mCheckerSlider)
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AcquaintanceVariantEActivity"

        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2

        /**
         * Alpha for indicator views of pages not yet reached; reached pages use ALPHA_1.
         */
        private const val ALPHA_TRANSPARENT = 0.55f
        private const val ALPHA_1 = 1f
    }
}
