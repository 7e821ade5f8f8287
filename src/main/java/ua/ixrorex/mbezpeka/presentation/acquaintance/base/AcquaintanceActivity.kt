/*
 * Runs the onboarding screen: a looping background video behind a three-page horizontal pager,
 * three indicator views dimmed by page, and a button that opens AuthorizationActivity. currentPage
 * is shared between the pager's page callback, which writes it on every selection, and the
 * auto-advance runnable, which reads it to choose the next slide. The runnable is started in
 * onResume and stopped in onPause and onDestroy, all through one main-thread handler. On creation,
 * if the stored preference shows no post-registration reminders were set, three exact alarms are
 * scheduled and the preference is marked.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.base

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityAcquaintanceBinding
import ua.ixrorex.mbezpeka.presentation.acquaintance.AcquaintanceViewPagerAdapter
import ua.ixrorex.mbezpeka.presentation.acquaintance.base.fragment.FragmentAcquaintance1
import ua.ixrorex.mbezpeka.presentation.acquaintance.base.fragment.FragmentAcquaintance2
import ua.ixrorex.mbezpeka.presentation.acquaintance.base.fragment.FragmentAcquaintance3
import ua.ixrorex.mbezpeka.presentation.authorization.AuthorizationActivity
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter10Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter2Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter5Days
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class AcquaintanceActivity : BaseActivity() {
    companion object {
        private const val TAG = "AcquaintanceActivity"

        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2

        /**
         * The indicators for the current and earlier pages use full alpha; later ones use
         * ALPHA_TRANSPARENT.
         */
        private const val ALPHA_1 = 1f
        private const val ALPHA_TRANSPARENT = 0.55f
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityAcquaintanceBinding by lazy {
        ActivityAcquaintanceBinding.inflate(layoutInflater)
    }

    /**
     * Set by startSliderUpdateRepeatingTask and cleared on stop; the runnable checks it, so a pass
     * already queued exits without rescheduling.
     */
    private var isRunningSliderChecker = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Makes only the first pass wait one interval without advancing. It is never reset, so after a
     * pause and resume the slider advances as soon as onResume restarts it.
     */
    private var isFirstRunningSliderChecker = true

    /**
     * Written by setCurrentPage on each page selection and read by mCheckerSlider.
     */
    private var currentPage: Int = PAGE_0


    /**
     * Loops the video and hides the placeholder only once the first frame renders, so the
     * placeholder covers the video surface until then; returning true marks that info event
     * handled.
     */
    private var mOnPreparedListener =
        MediaPlayer.OnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
            //Make placeholder invisible.
            mediaPlayer.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    binding.placeholder.visibility = View.GONE
                    return@setOnInfoListener true
                }
                false
            }
        }

    private var mOnCompletionListener = MediaPlayer.OnCompletionListener { mp ->
    }

    /**
     * Returning true marks the error handled, so VideoView shows no error dialog and the
     * placeholder stays visible.
     */
    private var mOnErrorListener = MediaPlayer.OnErrorListener { mp, what, extra ->
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setContent()
        setPager()
        setListeners()

        // Alarms are scheduled only while the stored flag is false; setting it afterwards keeps
        // later creations of this screen from scheduling them again.
        val sharedPreferences = StoreUserConfigPreferences(applicationContext)
        if (!sharedPreferences.isNotifyAfterRegistration()) {
            setAlarms()
            sharedPreferences.setNotifyAfterRegistration(true)
        }
    }

    private fun setContent() {
        binding.apply {
            // The android.resource URI addresses the raw video by package name and resource id.
            videoView.setVideoURI(Uri.parse("android.resource://${packageName}/${R.raw.video_acquaintance}"))
            // Passing null means no playback controls are shown over the video.
            videoView.setMediaController(null)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // AUDIOFOCUS_NONE keeps the video from requesting audio focus, so other audio is
                // not interrupted; this API exists only from Android O.
                videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            }
            videoView.setOnCompletionListener(mOnCompletionListener)
            videoView.setOnPreparedListener(mOnPreparedListener)
            videoView.setOnErrorListener(mOnErrorListener)
        }
    }

    private fun setPager() {
        val adapter = AcquaintanceViewPagerAdapter(
            arrayListOf(
                FragmentAcquaintance1(),
                FragmentAcquaintance2(),
                FragmentAcquaintance3()
            ),
            this
        )

        binding.viewPager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            this.adapter = adapter
            // pageListener is a property initialized when the activity is constructed, so it is
            // already set when onCreate reaches this line even though it is declared below.
            registerOnPageChangeCallback(pageListener)
        }
    }

    private val pageListener =
        object : ViewPager2.OnPageChangeCallback() {
            // Fires for user swipes and for the slider's setCurrentItem calls alike, so
            // currentPage follows either source.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setCurrentPage(position)
            }
        }

    private fun setListeners() {
        binding.btnNext.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_onb_start")
            goNext()
        }
    }

    /**
     * Positions outside 0 to 2 fall through with no change. Each branch re-selects the page
     * already shown, lights the indicators up to that page and sends one screen-view event; for
     * example, page 1 gives alphas 1, 1 and 0.55.
     */
    private fun setCurrentPage(page: Int) {
        when (page) {
            PAGE_0 -> {
                binding.viewPager.setCurrentItem(PAGE_0)
                binding.view1.alpha = ALPHA_1
                binding.view2.alpha = ALPHA_TRANSPARENT
                binding.view3.alpha = ALPHA_TRANSPARENT
                currentPage = PAGE_0
                AnalyticsManager.sendScreenViewEvent(this, "ft_mb_onboard_1")
            }
            PAGE_1 -> {
                binding.viewPager.setCurrentItem(PAGE_1)
                binding.view1.alpha = ALPHA_1
                binding.view2.alpha = ALPHA_1
                binding.view3.alpha = ALPHA_TRANSPARENT
                currentPage = PAGE_1
                AnalyticsManager.sendScreenViewEvent(this, "ft_mb_onboard_2")
            }
            PAGE_2 -> {
                binding.viewPager.setCurrentItem(PAGE_2)
                binding.view1.alpha = ALPHA_1
                binding.view2.alpha = ALPHA_1
                binding.view3.alpha = ALPHA_1
                currentPage = PAGE_2
                AnalyticsManager.sendScreenViewEvent(this, "ft_mb_onboard_3")
            }
        }
    }

    /**
     * This activity is not finished, so back navigation returns to the onboarding pages.
     */
    private fun goNext() {
        startActivity(Intent(this, AuthorizationActivity::class.java))
    }

    /**
     * Periodically advances the pager to the next slide on the main thread.
     */
    private val mCheckerSlider: Runnable = object : Runnable {
        // Each pass reposts itself after Common.updateTariffSlider milliseconds, giving one step
        // per interval until the running flag is cleared.
        override fun run() {
            if (!isRunningSliderChecker) {
                return
            }
            // The first pass only schedules the next one, so the opening slide stays for a full
            // interval.
            if (isFirstRunningSliderChecker) {
                isFirstRunningSliderChecker = false
                handler.postDelayed(this, Common.updateTariffSlider)
                return
            }
            binding.viewPager.apply {
                with(this.adapter) {
                    if (this != null) {
                        // At the last page the slider wraps to 0: with three pages, currentPage 2
                        // equals itemCount - 1, so the pager scrolls back to the first page. Here
                        // currentPage is set directly; in the other branch onPageSelected updates
                        // it.
                        if (this.itemCount - 1 == currentPage) {
                            currentPage = 0
                            setCurrentItem(currentPage, true)
                        } else {
                            this@AcquaintanceActivity.binding.viewPager.setCurrentItem(
                                currentPage + 1,
                                true
                            )
                        }
                    }
                }
            }
            handler.postDelayed(this, Common.updateTariffSlider)
        }
    }

    private fun startSliderUpdateRepeatingTask() {
        // Prevents a second posting chain, which would advance slides twice per interval.
        if (isRunningSliderChecker) return
        isRunningSliderChecker = true
        mCheckerSlider.run()
    }

    private fun stopSliderUpdateRepeatingTask() {
        isRunningSliderChecker = false
        // Drops the queued pass so no advance happens while paused.
        handler.removeCallbacks(mCheckerSlider)
    }


    /**
     * Each alarm gets its own receiver intent and day offset but the same time of day.
     */
    private fun setAlarms() {
        setAlarm2Day()
        setAlarm5Day()
        setAlarm10Day()
    }

    private fun setAlarm2Day() {
        val pushIntent = AlarmReceiverAfter2Days.newIntent(this)
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        // The day offset is added first, letting Calendar roll over month ends (for example, Jan
        // 30 plus 5 days is Feb 4), and then the time is pinned to Common.TIME_HOUR:00:00;
        // milliseconds keep their current value.
        var calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_2)
        calendar[Calendar.HOUR_OF_DAY] = Common.TIME_HOUR
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        // A mutability flag is required for PendingIntents from Android 12.
        val pendingIntent = PendingIntent.getBroadcast(
            this, 100, pushIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // From Android 12, exact alarms need permission, and without it no alarm is set for this
        // offset. setExactAndAllowWhileIdle also fires in Doze, where setExact may be deferred.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            // RTC_WAKEUP uses wall-clock time and wakes the device when the alarm fires.
            alarmManager?.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Follows the same steps as setAlarm2Day, with Common.DAY_5 and the 5-day receiver.
     */
    private fun setAlarm5Day() {
        val pushIntent = AlarmReceiverAfter5Days.newIntent(this)
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        var calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_5)
        calendar[Calendar.HOUR_OF_DAY] = Common.TIME_HOUR
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        val pendingIntent = PendingIntent.getBroadcast(
            this, 100, pushIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager?.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Follows the same steps as setAlarm2Day, with Common.DAY_10 and the 10-day receiver.
     */
    private fun setAlarm10Day() {
        val pushIntent = AlarmReceiverAfter10Days.newIntent(this)
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        var calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, Common.DAY_10)
        calendar[Calendar.HOUR_OF_DAY] = Common.TIME_HOUR
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0

        val pendingIntent = PendingIntent.getBroadcast(
            this, 100, pushIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager.canScheduleExactAlarms()) {
                alarmManager?.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
            }
        } else {
            alarmManager?.setExact(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                pendingIntent
            )
        }
    }

    /**
     * Stops auto-advance so the pager does not change while the screen is hidden.
     */
    override fun onPause() {
        super.onPause()
        stopSliderUpdateRepeatingTask()
    }

    /**
     * When the video is not playing, for example on returning from another screen, it is restarted
     * with the placeholder shown again until the prepared listener hides it on the first rendered
     * frame.
     */
    override fun onResume() {
        binding.apply {
            super.onResume()
            if (!videoView.isPlaying) {
                placeholder.visibility = View.VISIBLE
                videoView.start()
            }
        }
        startSliderUpdateRepeatingTask()
    }

    /**
     * Ends the posting chain before teardown so no pass touches the destroyed views.
     */
    override fun onDestroy() {
        stopSliderUpdateRepeatingTask()
        handler.removeCallbacksAndMessages(mCheckerSlider)
        super.onDestroy()
    }

}
