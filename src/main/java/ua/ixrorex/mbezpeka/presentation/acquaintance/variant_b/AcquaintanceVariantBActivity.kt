/*
 * Shows a three-page swipeable intro over a looping background video, with a static image that
 * takes over if the video fails. onCreate configures the video, fills the pager with three
 * fragments and wires the buttons. Every page selection goes through pageListener into
 * setCurrentPage, which keeps currentPage, the indicator alphas, the background image and the
 * analytics event in step. Both the next button on the last page and the skip button open
 * AuthorizationActivity. On the first creation, as recorded in StoreUserConfigPreferences, it
 * schedules three exact wake-up alarms for later days.
 */
package ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityAcquaintanceVariantBBinding
import ua.ixrorex.mbezpeka.presentation.acquaintance.AcquaintanceViewPagerAdapter
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.fragment.FragmentAcquaintance1VariantB
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.fragment.FragmentAcquaintance2VariantB
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.fragment.FragmentAcquaintance3VariantB
import ua.ixrorex.mbezpeka.presentation.authorization.AuthorizationActivity
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter10Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter2Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter5Days
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class AcquaintanceVariantBActivity : BaseActivity() {
    companion object {
        private const val TAG = "AcquaintanceVariantBActivity"

        /**
         * Page indices match the order in which setPager adds the fragments.
         */
        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2

        /**
         * Indicator views for pages not yet reached are dimmed to this alpha, while reached ones
         * use ALPHA_1.
         */
        private const val ALPHA_TRANSPARENT = 0.55f
        private const val ALPHA_1 = 1f
    }

    /**
     * Inflated on first access, which is setContentView in onCreate, and the same instance is
     * reused for the activity's lifetime.
     */
    private val binding by lazy { ActivityAcquaintanceVariantBBinding.inflate(layoutInflater) }

    /**
     * Index of the selected page, written only by setCurrentPage; btnNext compares it with the
     * adapter's last index to choose between advancing and leaving.
     */
    private var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setContent()
        setPager()
        setListeners()

        val storeUserConfigPreferences = StoreUserConfigPreferences(applicationContext)
        // The flag limits scheduling to one run: the first onCreate schedules and then sets it, so
        // later launches and recreations skip setAlarms. It is set even when API 31+ refuses exact
        // alarms and nothing was scheduled.
        if (!storeUserConfigPreferences.isNotifyAfterRegistration()) {
            setAlarms()
            storeUserConfigPreferences.setNotifyAfterRegistration(true)
        }
    }

    override fun onResume() {
        super.onResume()

        // Restarts the video when returning to the screen, with the placeholder shown until the
        // prepared listener sees the first frame rendered.
        if (!binding.videoView.isPlaying) {
            binding.placeholder.visibility = View.VISIBLE
            binding.videoView.start()
        }
    }

    /**
     * Loops the video and waits for its first rendered frame before hiding the placeholder and
     * fallback image, so no blank surface is shown while it loads.
     */
    private val mOnPreparedListener = MediaPlayer.OnPreparedListener { mp ->
        mp.isLooping = true
        mp.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.placeholder.visibility = View.GONE
                binding.ivBackground.visibility = View.GONE
                return@setOnInfoListener true
            } else {
                return@setOnInfoListener false
            }
        }
    }

    private val mOnCompletionListener = MediaPlayer.OnCompletionListener {

    }

    /**
     * Falls back to the static background image; returning true marks the error as handled, so
     * VideoView shows no error dialog of its own.
     */
    private val mOnErrorListener = MediaPlayer.OnErrorListener { mp, what, extra ->
        binding.placeholder.visibility = View.GONE
        binding.ivBackground.visibility = View.VISIBLE
        return@OnErrorListener true
    }

    private fun setContent() {
        with(binding) {
            // Builds an android.resource URI from the package name and the raw resource id, so the
            // bundled video plays without a file path.
            val path = "android.resource://" + packageName + "/" + R.raw.video_acquaintance
            val uri = Uri.parse(path)

            // The fallback image stays hidden unless the error listener shows it.
            ivBackground.visibility = View.GONE
            videoView.apply {
                setVideoURI(uri)
                setMediaController(null)
                // On API 26+ the video requests no audio focus, so starting it does not interrupt
                // other audio playback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
                }
                setOnCompletionListener(mOnCompletionListener)
                setOnPreparedListener(mOnPreparedListener)
                setOnErrorListener(mOnErrorListener)
            }
        }
    }

    private fun setPager() {
        with(binding) {
            // The order of this list fixes each fragment's page index, which PAGE_0 to PAGE_2 rely
            // on.
            val list = ArrayList<Fragment>()
            list.add(FragmentAcquaintance1VariantB())
            list.add(FragmentAcquaintance2VariantB())
            list.add(FragmentAcquaintance3VariantB())
            val adapter = AcquaintanceViewPagerAdapter(list, this@AcquaintanceVariantBActivity)

            viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            viewPager.adapter = adapter
            // Routes swipes and programmatic page changes alike into setCurrentPage.
            viewPager.registerOnPageChangeCallback(pageListener)
        }
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPage(position)
        }
    }

    private fun setListeners() {
        with(binding) {
            btnNext.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@AcquaintanceVariantBActivity,
                    "ft_btn_onb_start"
                )
                // With three pages the last index is 2: on page 2 the button leaves the intro, and
                // on page 0 or 1 it smooth-scrolls to currentPage + 1.
                viewPager.adapter?.let { adapter ->
                    if (adapter.itemCount - 1 == currentPage) {
                        goNext()
                    } else {
                        viewPager.setCurrentItem(currentPage + 1, true)
                    }
                }
            }
            // Skipping leaves the intro from any page without changing currentPage.
            btnSkip.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@AcquaintanceVariantBActivity,
                    "ft_btn_onb_skip"
                )
                goNext()
            }
        }
    }

    /**
     * Lights indicators up to and including the given page (page 1 gives 1, 1, 0.55), swaps the
     * background image and logs that page's view event. Values outside 0 to 2 change nothing.
     */
    private fun setCurrentPage(page: Int) {
        with(binding) {
            when (page) {
                PAGE_0 -> {
                    viewPager.setCurrentItem(PAGE_0)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_TRANSPARENT
                    view3.alpha = ALPHA_TRANSPARENT
                    currentPage = page
                    ivBackground.setBackgroundResource(R.drawable.im_acquaintance_bg_1)
                    AnalyticsManager.sendScreenViewEvent(
                        this@AcquaintanceVariantBActivity,
                        "ft_mb_onboard_1"
                    )
                }
                PAGE_1 -> {
                    viewPager.setCurrentItem(PAGE_1)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_1
                    view3.alpha = ALPHA_TRANSPARENT
                    currentPage = page
                    ivBackground.setBackgroundResource(R.drawable.im_acquaintance_bg_2)
                    AnalyticsManager.sendScreenViewEvent(
                        this@AcquaintanceVariantBActivity,
                        "ft_mb_onboard_2"
                    )
                }
                PAGE_2 -> {
                    viewPager.setCurrentItem(PAGE_2)
                    view1.alpha = ALPHA_1
                    view2.alpha = ALPHA_1
                    view3.alpha = ALPHA_1
                    currentPage = page
                    ivBackground.setBackgroundResource(R.drawable.im_acquaintance_bg_3)
                    AnalyticsManager.sendScreenViewEvent(
                        this@AcquaintanceVariantBActivity,
                        "ft_mb_onboard_3"
                    )
                }
            }
        }
    }

    /**
     * Opens authorization on top of this activity.
     */
    private fun goNext() {
        val intent = Intent(this, AuthorizationActivity::class.java)
        startActivity(intent)
    }

    private fun setAlarms() {
        setAlarm2Day()
        setAlarm5Day()
        setAlarm10Day()
    }

    /**
     * Targets Common.DAY_2 days after now at Common.TIME_HOUR:00:00 local time. For example, a
     * call at 15:42 on day D yields day D + DAY_2 at that hour, whatever the current time of day.
     */
    private fun setAlarm2Day() {
        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, Common.DAY_2)
        calendar.set(Calendar.HOUR_OF_DAY, Common.TIME_HOUR)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)

        // Broadcasts to AlarmReceiverAfter2Days when it fires. API 31+ requires a mutability flag,
        // and FLAG_IMMUTABLE is used here.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            100,
            AlarmReceiverAfter2Days.newIntent(this),
            PendingIntent.FLAG_IMMUTABLE
        )

        // On API 31+ the alarm is set, and still fires in idle mode, only if exact alarms are
        // permitted; otherwise nothing is scheduled. Below that version setExact is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (am.canScheduleExactAlarms())
                am.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * Same scheduling as setAlarm2Day but Common.DAY_5 days ahead, and it broadcasts to
     * AlarmReceiverAfter5Days.
     */
    private fun setAlarm5Day() {
        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (am.canScheduleExactAlarms())
                am.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }

    /**
     * Same scheduling as setAlarm2Day but Common.DAY_10 days ahead, and it broadcasts to
     * AlarmReceiverAfter10Days.
     */
    private fun setAlarm10Day() {
        val am = getSystemService(Context.ALARM_SERVICE) as AlarmManager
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (am.canScheduleExactAlarms())
                am.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    pendingIntent
                )
        } else {
            am.setExact(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
        }
    }
}
