/*
 * Runs the onboarding screen: a three-page horizontal ViewPager2, three indicator views whose
 * opacity tracks the page, and a button that opens authorization. While the activity is resumed, a
 * main-thread handler loop advances the pages on a timer; onPause stops the loop and onResume
 * restarts it. The page-change callback keeps currentPage in step, so each tick moves on from
 * whichever page is shown, swiped or automatic. On an onCreate where the stored flag is unset, it
 * schedules three one-shot broadcast alarms some days ahead and then sets the flag.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_a

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityAcquaintanceVariantABinding
import ua.ixrorex.mbezpeka.presentation.acquaintance.AcquaintanceViewPagerAdapter
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_a.fragment.FragmentAcquaintance1VariantA
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_a.fragment.FragmentAcquaintance2VariantA
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_a.fragment.FragmentAcquaintance3VariantA
import ua.ixrorex.mbezpeka.presentation.authorization.AuthorizationActivity
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter10Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter2Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter5Days
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class AcquaintanceVariantAActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate; every later use shares that
     * same view tree.
     */
    private val binding: ActivityAcquaintanceVariantABinding by lazy {
        ActivityAcquaintanceVariantABinding.inflate(layoutInflater)
    }

    /**
     * Bound to the main looper, so the slider runnable runs on the UI thread and may touch views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * True from startSliderUpdateRepeatingTask until stopSliderUpdateRepeatingTask. run() checks
     * it, so a tick after a stop does nothing and posts nothing.
     */
    private var isRunningSliderChecker = false
    /**
     * Cleared after the first tick and set again whenever the slider starts, so after a pause and
     * resume the slider waits an interval before advancing.
     */
    private var isFirstRunningSliderChecker = true
    /**
     * Set by setCurrentPage from the page callback and reset to 0 by the slider's wrap step. The
     * slider advances from this value rather than reading the pager.
     */
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setPager()
        setListeners()
        val store = StoreUserConfigPreferences(applicationContext)
        // Makes scheduling happen once. The flag is set right after setAlarms even when an alarm
        // was skipped because exact alarms are not allowed.
        if (!store.isNotifyAfterRegistration()) {
            setAlarms()
            store.setNotifyAfterRegistration(true)
        }
    }

    private fun setPager() {
        with(binding) {
            // List order fixes positions 0, 1 and 2, which setCurrentPage and the PAGE_ constants
            // rely on.
            val pagerAdapter = AcquaintanceViewPagerAdapter(
                arrayListOf(
                    FragmentAcquaintance1VariantA(),
                    FragmentAcquaintance2VariantA(),
                    FragmentAcquaintance3VariantA()
                ), this@AcquaintanceVariantAActivity as AppCompatActivity
            )
            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager.adapter = pagerAdapter
            // pageListener is a property initialised when the activity is constructed, so it is
            // ready here even though it is declared further down.
            viewPager.registerOnPageChangeCallback(pageListener)
        }
    }

    private fun setListeners() {
        with(binding) {
            btnNext.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantAActivity, "ft_btn_onb_start")
                goNext()
            }
        }
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        // Called for both user swipes and the slider's programmatic moves, so currentPage and the
        // indicators follow either one.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPage(position)
        }
    }

    private fun setCurrentPage(page: Int) {
        with(binding) {
            // Indicators fill up to the current page: on page 1, views 1 and 2 are opaque and view
            // 3 stays at 0.55 alpha. Each page also sends its own screen-view event. Positions
            // outside 0 to 2 change nothing.
            when (page) {
                PAGE_0 -> {
                    viewPager.setCurrentItem(PAGE_0)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_TRANSPARENT
                    view3.alpha = ALPHA_TRANSPARENT
                    currentPage = PAGE_0
                    AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantAActivity, "ft_mb_onboard_1")
                }
                PAGE_1 -> {
                    viewPager.setCurrentItem(PAGE_1)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_1
                    view3.alpha = ALPHA_TRANSPARENT
                    currentPage = PAGE_1
                    AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantAActivity, "ft_mb_onboard_2")
                }
                PAGE_2 -> {
                    viewPager.setCurrentItem(PAGE_2)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_1
                    view3.alpha = ALPHA_1
                    currentPage = PAGE_2
                    AnalyticsManager.sendScreenViewEvent(this@AcquaintanceVariantAActivity, "ft_mb_onboard_3")
                }
            }
        }
    }

    // Auto-advances the slider, wrapping back to the first page after the last one
    private val mCheckerSlider: Runnable = object : Runnable {
        override fun run() {
            if (!isRunningSliderChecker) return
            // The first tick after a start only reschedules. The first advance therefore comes one
            // Common.updateTariffSlider interval later instead of at once.
            if (isFirstRunningSliderChecker) {
                isFirstRunningSliderChecker = false
                handler.postDelayed(this, Common.updateTariffSlider)
                return
            }
            // With 3 pages, currentPage 2 equals itemCount - 1, so the pager jumps to 0, while
            // currentPage 1 moves to 2. With no adapter set, the tick only reschedules.
            binding.viewPager.adapter?.let { item ->
                if ((item.itemCount - 1) == currentPage) {
                    currentPage = 0
                    binding.viewPager.setCurrentItem(currentPage, true)
                } else {
                    binding.viewPager.setCurrentItem(currentPage + 1, true)
                }
            }
            // Reposting on every tick keeps the loop going until the stop method removes the
            // pending post and clears the flag.
            handler.postDelayed(this, Common.updateTariffSlider)
        }
    }

    /**
     * Starts authorization without calling finish(), so this activity stays on the back stack.
     */
    private fun goNext() {
        val intent = Intent(this, AuthorizationActivity::class.java)
        startActivity(intent)
    }

    private fun startSliderUpdateRepeatingTask() {
        // Prevents a second start from creating a parallel chain of posts on the same handler.
        if (isRunningSliderChecker) return
        isRunningSliderChecker = true
        isFirstRunningSliderChecker = true
        mCheckerSlider.run()
    }

    private fun stopSliderUpdateRepeatingTask() {
        // Clearing the flag and removing the queued post together end the loop, so the slider
        // never moves while the screen is not resumed.
        isRunningSliderChecker = false
        handler.removeCallbacks(mCheckerSlider)
    }

    private fun setAlarms() {
        setAlarm2Day()
        setAlarm5Day()
        setAlarm10Day()
    }

    private fun setAlarm2Day() {
        val alarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager
        // Target is today's date plus Common.DAY_2 days, then hour Common.TIME_HOUR with minute
        // and second set to 0; milliseconds keep their current value. Calendar.add carries over
        // month ends: adding 2 days to the 30th of a 31-day month gives the 1st of the next month.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, Common.DAY_2)
        calendar.set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        // Immutable broadcast PendingIntent that delivers AlarmReceiverAfter2Days's intent when
        // the alarm fires.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            AlarmReceiverAfter2Days.newIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )
        // From API 31, exact alarms need permission; if canScheduleExactAlarms is false, no alarm
        // is set. setExactAndAllowWhileIdle also fires during Doze, while older versions use plain
        // setExact.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * Same steps as setAlarm2Day, but with a Common.DAY_5 offset and AlarmReceiverAfter5Days as
     * the target.
     */
    private fun setAlarm5Day() {
        val alarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, Common.DAY_5)
        calendar.set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            AlarmReceiverAfter5Days.newIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * Same steps as setAlarm2Day, but with a Common.DAY_10 offset and AlarmReceiverAfter10Days as
     * the target.
     */
    private fun setAlarm10Day() {
        val alarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, Common.DAY_10)
        calendar.set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            AlarmReceiverAfter10Days.newIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
            }
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    override fun onPause() {
        super.onPause()
        stopSliderUpdateRepeatingTask()
    }

    /**
     * Runs after onCreate and after every return from a pause, so this is the only place the
     * slider loop starts.
     */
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
        private const val TAG = "AcquaintanceVariantAActivity"
        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2

        private const val ALPHA_1 = 1f
        /**
         * Opacity for indicators of pages not yet reached; ALPHA_1 marks the reached ones.
         */
        private const val ALPHA_TRANSPARENT = 0.55f
    }
}
