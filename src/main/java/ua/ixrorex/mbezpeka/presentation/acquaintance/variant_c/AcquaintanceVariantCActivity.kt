/*
 * Runs a three-page swipe sequence with three indicator views, and hands off to
 * AuthorizationActivity when the user presses skip or presses next on the last page. The
 * ViewPager2 callback is the only place that updates currentPage and the indicators, and the next
 * button reads currentPage to decide whether to advance or leave. On creation, when a stored
 * preference flag is not yet set, it schedules up to three one-shot broadcast alarms at
 * Common.DAY_2, Common.DAY_5 and Common.DAY_10 days ahead. Each button press and page selection
 * also sends an analytics event.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_c

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityAcquaintanceVariantCBinding
import ua.ixrorex.mbezpeka.presentation.acquaintance.AcquaintanceViewPagerAdapter
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_c.fragment.FragmentAcquaintance1VariantC
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_c.fragment.FragmentAcquaintance2VariantC
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_c.fragment.FragmentAcquaintance3VariantC
import ua.ixrorex.mbezpeka.presentation.authorization.AuthorizationActivity
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter10Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter2Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter5Days
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class AcquaintanceVariantCActivity : BaseActivity() {

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate, so
     * the layout is created once for the activity's life.
     */
    private val binding: ActivityAcquaintanceVariantCBinding by lazy {
        ActivityAcquaintanceVariantCBinding.inflate(layoutInflater)
    }

    /**
     * Holds the page last reported by the pager callback; btnNext compares it with the adapter's
     * last index, so it must stay in step with the pager.
     */
    private var currentPage = PAGE_0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setPager()
        setListeners()

        // The flag is set right after setAlarms returns, whether or not the system allowed exact
        // alarms, so later launches skip scheduling while the stored flag stays true.
        StoreUserConfigPreferences(applicationContext).apply {
            if (!isNotifyAfterRegistration()) {
                setAlarms()
                setNotifyAfterRegistration(true)
            }
        }
    }

    private fun setPager() {
        // The list order fixes the page indices: positions 0, 1 and 2 map to PAGE_0, PAGE_1 and
        // PAGE_2 in setCurrentPage.
        val fragments = arrayListOf<Fragment>(
            FragmentAcquaintance1VariantC(),
            FragmentAcquaintance2VariantC(),
            FragmentAcquaintance3VariantC()
        )
        val adapter = AcquaintanceViewPagerAdapter(fragments, this)
        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            this.adapter = adapter
            // pageListener is a property initialised at construction, before onCreate runs, so it
            // is already set when registered here even though it is declared further down.
            registerOnPageChangeCallback(pageListener)
        }
    }

    private fun setListeners() {
        binding.apply {
            btnNext.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@AcquaintanceVariantCActivity,
                    "ft_btn_onb_start"
                )
                // With three pages itemCount - 1 is 2, so a press on page 2 leaves for
                // authorization and a press on page 0 or 1 scrolls one page right with animation;
                // a null adapter makes the press do nothing.
                viewPager.adapter?.let { pagerAdapter ->
                    if (pagerAdapter.itemCount - 1 == currentPage) {
                        goNext()
                    } else {
                        viewPager.setCurrentItem(currentPage + 1, true)
                    }
                }
            }
            // Skip sends its own event and then leaves at once, whatever page is showing.
            btnSkip.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@AcquaintanceVariantCActivity,
                    "ft_btn_onb_skip"
                )
                goNext()
            }
        }
    }

    /**
     * Redraws the indicators so each view up to the selected page is fully opaque and the rest are
     * dimmed; for page 1, view1 and view2 get 1.0 and view3 gets 0.55. Positions outside 0 to 2
     * change nothing.
     */
    private fun setCurrentPage(page: Int) {
        binding.apply {
            when (page) {
                PAGE_0 -> {
                    viewPager.setCurrentItem(PAGE_0)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_TRANSPARENT
                    view3.alpha = ALPHA_TRANSPARENT
                    currentPage = PAGE_0
                    AnalyticsManager.sendScreenViewEvent(
                        this@AcquaintanceVariantCActivity,
                        "ft_mb_onboard_1"
                    )
                }
                PAGE_1 -> {
                    viewPager.setCurrentItem(PAGE_1)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_1
                    view3.alpha = ALPHA_TRANSPARENT
                    currentPage = PAGE_1
                    AnalyticsManager.sendScreenViewEvent(
                        this@AcquaintanceVariantCActivity,
                        "ft_mb_onboard_2"
                    )
                }
                PAGE_2 -> {
                    viewPager.setCurrentItem(PAGE_2)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_1
                    view3.alpha = ALPHA_1
                    currentPage = PAGE_2
                    AnalyticsManager.sendScreenViewEvent(
                        this@AcquaintanceVariantCActivity,
                        "ft_mb_onboard_3"
                    )
                }
            }
        }
    }

    private val pageListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPage(position)
        }
    }

    private fun goNext() {
        // This is the shared exit for both buttons; it only starts AuthorizationActivity and does
        // not call finish.
        startActivity(Intent(this, AuthorizationActivity::class.java))
    }

    private fun setAlarms() {
        setAlarm2Day()
        setAlarm5Day()
        setAlarm10Day()
    }

    /**
     * For a start at 21:40:15.250 on day D, the trigger becomes day D + Common.DAY_2 at
     * Common.TIME_HOUR:00:00.250, because milliseconds keep their current value; Calendar.add
     * rolls over month and year ends.
     */
    private fun setAlarm2Day() {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        calendar.apply {
            add(Calendar.DAY_OF_MONTH, Common.DAY_2)
            set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        // getBroadcast identifies a PendingIntent by request code plus the intent's identity, so
        // the three alarms share code 100 and stay distinct only while each receiver's newIntent
        // yields a different intent.
        val pendingIntent =
            AlarmReceiverAfter2Days.newIntent(this).let { intent ->
                PendingIntent.getBroadcast(
                    this,
                    100,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

        // From Android 12 exact alarms need a user-granted permission, so when
        // canScheduleExactAlarms is false no alarm is set. RTC_WAKEUP uses wall-clock time and
        // wakes the device.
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
     * Same steps as setAlarm2Day, with Common.DAY_5 days and AlarmReceiverAfter5Days as the
     * target.
     */
    private fun setAlarm5Day() {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        calendar.apply {
            add(Calendar.DAY_OF_MONTH, Common.DAY_5)
            set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val pendingIntent =
            AlarmReceiverAfter5Days.newIntent(this).let { intent ->
                PendingIntent.getBroadcast(
                    this,
                    100,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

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
     * Same steps as setAlarm2Day, with Common.DAY_10 days and AlarmReceiverAfter10Days as the
     * target.
     */
    private fun setAlarm10Day() {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
        val calendar = Calendar.getInstance()
        calendar.apply {
            add(Calendar.DAY_OF_MONTH, Common.DAY_10)
            set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val pendingIntent =
            AlarmReceiverAfter10Days.newIntent(this).let { intent ->
                PendingIntent.getBroadcast(
                    this,
                    100,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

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

    companion object {
        private const val TAG = "AcquaintanceVariantCActivity"

        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2

        /**
         * This is the indicator alpha for pages not yet reached, which are dimmed rather than
         * hidden.
         */
        private const val ALPHA_TRANSPARENT = 0.55F
        private const val ALPHA_1 = 1F
    }
}
