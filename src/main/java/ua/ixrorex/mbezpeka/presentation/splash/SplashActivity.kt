/*
 * Runs the launch screen: it plays a looping splash video, sets the app locale, records the
 * install referrer and reads the launch intent for an invite code, a push action and role-request
 * data. It then drives the view model through a fixed chain in which each observer starts the next
 * step: role permissions, then uuid, then account, then config, then alert check, then config
 * save. Every branch ends in startTimer, and when the timer finishes it opens either HomeActivity
 * or the acquaintance flow. The isTimerRun flag is shared by the observers and stops them once the
 * timer has started, so later results cannot change the outcome.
 */
package ua.ixrorex.mbezpeka.presentation.splash

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.net.toUri
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModelProvider

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivitySplashBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger
import ua.ixrorex.mbezpeka.domain.logger.enums.ELoggerType
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.services.entity.RoleRequest
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.AcquaintanceVariantBActivity
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.store.StoreAppConfigPreferences
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class SplashActivity : BaseActivity() {

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * Default for action when neither the intent action nor the "action" extra supplies one;
         * it is passed to HomeActivity as is.
         */
        private const val ACTION_NULL = "null"
    }

    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: SplashViewModel
    private lateinit var referrerClient: InstallReferrerClient

    private lateinit var storeUserConfigPreferences: StoreUserConfigPreferences
    /**
     * Set by the rolePermissions observer, which runs before the isLoadRolePermission result. It
     * lets a failed load still move on to getUuid when the permissions fetch itself succeeded.
     */
    private var isRolePermissionsExist = false
    /**
     * Once true, the uuid, config, alert-check and save observers ignore any further results. This
     * stops a late or repeated emission from starting a second request chain or a second timer.
     */
    private var isTimerRun = false

    /**
     * Filled by parseIntent from a "join/" link; saved through the view model when the timer
     * finishes, on either branch.
     */
    private var inviteCode: String? = null
    /**
     * Assigned when the uuid arrives. The retry buttons for the account and config steps reuse it,
     * so those steps can only run after it is set.
     */
    private lateinit var uuid: String
    /**
     * Held between the config and alert-check steps, so that the alert flags can be changed and
     * the whole object saved back.
     */
    private lateinit var userConfig: UserConfig

    private var action: String = ACTION_NULL

    override fun setBaseObservers() {
        //NOP
    }

    /**
     * The order matters: parseIntent has to fill inviteCode and action before the timer can
     * finish, and the observers are attached after fetchRolePermissions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this,"ft_splash")

        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        storeUserConfigPreferences = StoreUserConfigPreferences(applicationContext)

        // On first launch no default is stored, so "uk-UA" is applied and saved. On later launches
        // the locale AppCompat already holds takes priority, and the stored default is used only
        // when AppCompat reports none.
        if (storeUserConfigPreferences.getLanguageDefault().isEmpty()){
            setLocale("uk-UA")
            storeUserConfigPreferences.setLanguageDefault("uk-UA")
        } else {
            val curLang = AppCompatDelegate.getApplicationLocales().toLanguageTags()

            if (curLang.isEmpty()) {
                setLocale(storeUserConfigPreferences.getLanguageDefault())
            } else {
                setLocale(curLang)
            }
        }

        this.initReferralTracking()

        this.parseIntent(intent)
        this.setContent()
        this.viewModel.fetchRolePermissions()
        this.setObservers()

    }

    /**
     * Connects to the install referrer service without blocking. The result arrives in the
     * listener, which runs independently of the splash chain and does not delay it.
     */
    private fun initReferralTracking() {
        this.referrerClient = InstallReferrerClient.newBuilder(this).build()
        this.referrerClient.startConnection(object :
            InstallReferrerStateListener {

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response: ReferrerDetails = referrerClient.installReferrer
                        val referrerUrl: String = response.installReferrer

                        Log.d("InstallReferrer", "Referrer URL: $referrerUrl")

                        // An empty referrer is neither stored nor logged. The connection is closed
                        // here only on success; onDestroy closes it in every case.
                        if (referrerUrl.isNotEmpty()) {
                            StoreAppConfigPreferences(application.applicationContext).setReferrer(referrerUrl)

                            val logger = Logger(
                                message = "Uri.parse: $referrerUrl",
                                title = "SplashActivity: InstallReferrer",
                                type = ELoggerType.DEFAULT
                            )
                            viewModel.saveLogger(logger)
                        }

                        referrerClient.endConnection()
                    }
                    // For these two response codes only a log entry is saved; nothing is written
                    // to the app config store.
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Log.d("InstallReferrer", "API не поддерживается на этом устройстве.")
                        val logger = Logger(
                            message = "InstallReferrer: API не поддерживается на этом устройстве.",
                            title = "SplashActivity: InstallReferrer",
                            type = ELoggerType.DEFAULT
                        )
                        viewModel.saveLogger(logger)
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Log.d("InstallReferrer", "Сервис Install Referrer недоступен.")
                        val logger = Logger(
                            message = "InstallReferrer: Сервис Install Referrer недоступен.",
                            title = "SplashActivity: InstallReferrer",
                            type = ELoggerType.DEFAULT
                        )
                        viewModel.saveLogger(logger)
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                // NOP
            }
        })
    }

    private fun setContent() {
        binding.apply {
            // Builds the URI for the bundled raw video resource in this package.
            val uri = "android.resource://$packageName/${R.raw.video_splash}"
            videoView.setVideoURI(uri.toUri())

            // A null controller means no playback controls appear over the splash.
            videoView.setMediaController(null)

            // AUDIOFOCUS_NONE lets the video play without requesting audio focus, so other audio
            // on the device is not interrupted. The API exists only from Android O, hence the
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)

            videoView.setOnCompletionListener(mOnCompletionListener)
            videoView.setOnPreparedListener(mOnPreparedListener)
            videoView.setOnErrorListener(mOnErrorListener)
        }
    }


    /**
     * Looping keeps the video running for as long as the splash chain takes. The placeholder stays
     * visible until the first video frame is actually drawn, which avoids a blank frame between
     * prepare and render.
     */
    private var mOnPreparedListener: MediaPlayer.OnPreparedListener = MediaPlayer.OnPreparedListener { mp ->
        mp.isLooping = true
        mp.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                binding.placeholder.visibility = View.GONE
                return@setOnInfoListener true
            }
            false
        }
    }

    private var mOnCompletionListener: MediaPlayer.OnCompletionListener = MediaPlayer.OnCompletionListener {

    }

    /**
     * Returning true marks the error as handled, so VideoView shows no error dialog and does not
     * call the completion listener. The splash chain continues with the placeholder still visible.
     */
    private var mOnErrorListener: MediaPlayer.OnErrorListener = MediaPlayer.OnErrorListener { _, _, _ ->
        true
    }

    /**
     * Each observer reacts to one step and starts the next. Failures on the account, config and
     * save steps show a retry dialog that repeats only that step, and a LOGOUT failure goes to
     * showErrorLogoutDialog.
     */
    private fun setObservers() {
        viewModel.rolePermissions.observe(this) {
            when (it) {
                is BaseResponse.Success -> {

                    // loadRolePermissions runs whether or not the fetch succeeded. The flag
                    // records the fetch outcome so that the next observer can decide what to do if
                    // the load fails.
                    viewModel.loadRolePermissions()
                    isRolePermissionsExist = true

                }

                is BaseResponse.Failure -> {
                    viewModel.loadRolePermissions()
                    isRolePermissionsExist = false
                }
            }
        }

        viewModel.isLoadRolePermission.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    viewModel.getUuid()
                }

                is BaseResponse.Failure -> {
                    // The load failed but the fetch had succeeded, so the chain moves on to the
                    // uuid step instead of showing an error.
                    if (isRolePermissionsExist)
                        viewModel.getUuid()

                    else {
                        when (it.failure.type) {
                            BaseErrorResponse.EError.LOGOUT -> {
                                showErrorLogoutDialog(it.failure.title, it.failure.description)
                            }

                            else -> {
                                DialogYes.Builder(this)
                                    .image(R.drawable.im_error)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .closeOnTouchOutside(false)
                                    .listener(object : DialogYes.OnClickListener {
                                        override fun onClickOk() {
                                            viewModel.loadRolePermissions()
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }
            }
        }

        viewModel.isLoadUuid.observe(this) {
            when (it) {
                is BaseResponse.Success -> {

                    // A uuid failure is not treated as an error. It sends the user down the
                    // new-user path, with the timer started as isUserExist = false.
                    if (!this.isTimerRun) {

                        uuid = it.value

                        viewModel.loadAccount(uuid)

                    }

                }

                is BaseResponse.Failure -> {
                    if (!this.isTimerRun)
                        startTimer(false)
                }
            }
        }

        viewModel.userAccount.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    // The user counts as existing only if all of these hold: the uuid is
                    // non-empty, the status is not DEACTIVATED and a subscriptionId is present.
                    // For example, an account with a uuid but a null subscriptionId goes to
                    // startTimer(false).
                    if (it.value.uuid.isNotEmpty()) {
                        if (it.value.status != ESubscriptionStatus.DEACTIVATED && it.value.subscriptionId != null) {
                            viewModel.loadConfig(it.value.uuid)
                        } else {
                            this.startTimer(false)
                        }
                    } else {
                        this.startTimer(false)
                    }
                }

                is BaseResponse.Failure -> {

                    when (it.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            showErrorLogoutDialog(it.failure.title, it.failure.description)
                        }

                        else -> {

                            DialogYes.Builder(this)
                                .image(R.drawable.im_error)
                                .title(it.failure.title)
                                .description(it.failure.description)
                                .buttonOk(getString(R.string.button_retry))
                                .closeOnTouchOutside(false)
                                .listener(object : DialogYes.OnClickListener {
                                    override fun onClickOk() {
                                        viewModel.loadAccount(uuid)
                                    }
                                })
                                .show()
                        }
                    }
                }
            }

        }

        viewModel.userConfig.observe(this) {
            when (it) {
                is BaseResponse.Success -> {

                    // The config is stored before the alert check so that the alert-check observer
                    // can change its preferences.
                    if (!isTimerRun) {
                        userConfig = it.value
                        viewModel.getAlertCheck()
                    }

                }

                is BaseResponse.Failure -> {
                    if (!isTimerRun) {
                        when (it.failure.type) {
                            BaseErrorResponse.EError.LOGOUT -> {
                                showErrorLogoutDialog(it.failure.title, it.failure.description)
                            }

                            else -> {
                                DialogYes.Builder(this)
                                    .image(R.drawable.im_error)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .closeOnTouchOutside(false)
                                    .listener(object : DialogYes.OnClickListener {
                                        override fun onClickOk() {
                                            viewModel.loadConfig(uuid)
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }
            }

        }

        viewModel.isAlertCheck.observe(this) {
            when (it) {
                is BaseResponse.Success -> {
                    if (!this.isTimerRun) {
                        // A false result means the alert defaults were never applied. All three
                        // alert preferences are turned on and the config is saved, and the timer
                        // starts only after the save succeeds. A true result skips the save and
                        // starts the timer at once.
                        if (!it.value) {

                            userConfig.preferences.isAirAlert = true
                            userConfig.preferences.isOtherAlert = true
                            userConfig.preferences.isAirQuality = true

                            viewModel.putUserConfig(userConfig)

                        } else {
                            isTimerRun = true
                            startTimer(true)
                        }
                    }
                }

                is BaseResponse.Failure -> {
                    // A failed alert check is handled like a false result: the defaults are
                    // applied and saved, so a check that fails does not block login.
                    if (!this.isTimerRun) {
                        userConfig.preferences.isAirAlert = true
                        userConfig.preferences.isOtherAlert = true
                        userConfig.preferences.isAirQuality = true

                        viewModel.putUserConfig(userConfig)
                    }
                }
            }
        }

        viewModel.isSaveUserConfig.observe(this) {
            when (it) {
                is BaseResponse.Success -> {

                    if (!this.isTimerRun) {
                        // Marking the alert check as done means later launches take the true
                        // branch above and skip this save.
                        viewModel.updateAlertCheck(true)
                        isTimerRun = true
                        startTimer(true)
                    }

                }
                is BaseResponse.Failure -> {

                    if (!this.isTimerRun) {
                        when (it.failure.type) {
                            BaseErrorResponse.EError.LOGOUT -> {
                                showErrorLogoutDialog(it.failure.title, it.failure.description)
                            }

                            else -> {
                                DialogYes.Builder(this)
                                    .image(R.drawable.im_error)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .closeOnTouchOutside(false)
                                    .listener(object : DialogYes.OnClickListener {
                                        override fun onClickOk() {
                                            viewModel.putUserConfig(userConfig)
                                        }
                                    })
                                    .show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Read by the timer's onFinish to choose the destination. The parameter of startTimer has the
     * same name, so the assignment uses this to reach the field.
     */
    private var isUserExist = false

    /**
     * Every splash outcome ends here. Setting isTimerRun locks all the observers that check it
     * before the countdown begins.
     */
    private fun startTimer(isUserExist: Boolean) {
        this.isUserExist = isUserExist
        this.isTimerRun = true
        timer.start()
    }

    /**
     * The countdown length is Common.SPLASH_TIMER milliseconds. Ticks every 500 ms are ignored;
     * only onFinish matters.
     */
    private val timer = object :
        CountDownTimer(Common.SPLASH_TIMER, 500) {

        override fun onTick(millisUntilFinished: Long) {
            // NOP
        }

        override fun onFinish() {

            if (isUserExist) {
                // On both branches the invite code is saved before navigation, but only if a
                // non-empty one was found in the launch link.
                if (!inviteCode.isNullOrEmpty()) {
                    viewModel.saveMyInvite(inviteCode.toString())
                }
                var intent =
                    HomeActivity.newIntent(this@SplashActivity, action)
                // The flags clear the existing task, so HomeActivity becomes its root and back
                // does not return to the splash.
                intent = Intent(intent)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                startActivity(intent)
                finish()
            } else {
                if (!inviteCode.isNullOrEmpty()) {
                    viewModel.saveMyInvite(inviteCode.toString())
                }
                // For a user without a valid account, the stored user config is cleared before the
                // acquaintance screen opens, with the other activities closed.
                StoreUserConfigPreferences(applicationContext).dropConfig()
                ActivityHelper.openActivityCloseOthers(
                    this@SplashActivity,
                    AcquaintanceVariantBActivity::class.java
                )
            }
        }
    }

    /**
     * Reads three things from the launch intent: an invite code from the data URI, a push action
     * with analytics, and an optional role request.
     */
    private fun parseIntent(intent: Intent?) {
        intent?.let {
            intent.data?.let { uri ->
                val string = uri.toString()

                // The code is taken only when "join/" appears exactly once. For example,
                // ".../join/ABC" splits into two parts and gives "ABC". A URI without "join/"
                // gives one part, and one with two occurrences gives three, so in both cases
                // inviteCode stays null.
                var result = string.split("join/")
                if (result.size == 2) {
                    inviteCode = result[1].toString()
                }
            }

            // Records whether the push analytics event was already sent from the intent action, so
            // that the extras block below does not send it a second time.
            var flagPush = false

            // Any non-null intent action replaces the default. The "action" extra below, if
            // present, overrides it again.
            intent.action?.let {
                if (it is String) {
                    action = it
                    val sysname = intent.getStringExtra("sysname")
                    if (sysname != null) {
                        AnalyticsManager.sendScreenViewEvent(this, "tap_push_$sysname")
                        flagPush = true
                    }

                }
            }

            val bundle = intent.extras
            bundle?.let { extras ->
                try {
                    val actionBundle = extras.getString("action")
                    val sysname = extras.getString("sysname")
                    if (actionBundle != null) {
                        Log.d(TAG, "parseIntent: $actionBundle")

                        if (!flagPush && sysname != null) {
                            AnalyticsManager.sendScreenViewEvent(this, "tap_push_$sysname")
                        }
                        action = actionBundle

                        // Only this action carries a "data" extra. Its string form is parsed by
                        // Gson into a RoleRequest and stored through the view model. A JSON syntax
                        // error is caught below, leaving action already set.
                        if (actionBundle == "tracker.role_request") {
                            val data = extras.get("data")
                            if (data != null) {
                                val roleRequest: RoleRequest? = Gson().fromJson(data.toString(), RoleRequest::class.java)
                                if (roleRequest != null)
                                    viewModel.saveUserRoleRequest(roleRequest)
                            }
                        }
                    }
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                } catch (ex: JsonSyntaxException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    // Список локалей из locales_config
    fun Context.getLocaleListFromXml(): LocaleListCompat {
        // Walks the XML event by event and, for each locale start tag, collects its first
        // attribute. A parse or IO error stops the walk but keeps the tags collected so far.
        val tags = mutableListOf<String>()

        try {
            val xpp = resources.getXml(R.xml.locales_config)

            while (xpp.eventType != XmlPullParser.END_DOCUMENT) {

                if (xpp.eventType == XmlPullParser.START_TAG && xpp.name == "locale") {
                    val tag = xpp.getAttributeValue(0)
                    tags.add(tag)
                }

                xpp.next()
            }

        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The tags are joined with commas into one string, the list format that forLanguageTags
        // accepts.
        return LocaleListCompat.forLanguageTags(tags.joinToString(","))
    }

    /**
     * Maps each configured locale's name, written in that locale's own language, to its language
     * tag. Two locales with the same display name would leave only the last one in the map.
     */
    fun Context.getLangPreferenceDropdownEntries(): Map<String, String> {
        val localeListCompat: LocaleListCompat = getLocaleListFromXml()

        val map = mutableMapOf<String, String>()

        val items = 0 until localeListCompat.size()

        for (item in items) {
            localeListCompat.get(item)?.let { locale: Locale ->
                map[locale.getDisplayName(locale)] = locale.toLanguageTag()
            }
        }

        return map
    }

    /**
     * The locale is set through AppCompatDelegate, so it applies to the whole app, not just this
     * activity.
     */
    private fun setLocale(langTag: String) {
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(langTag)

        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    override fun onResume() {
        binding.apply {
            super.onResume()
            // After returning from the background the video may have stopped. The placeholder is
            // shown again until the prepared listener sees rendering begin.
            if (!videoView.isPlaying) {
                binding.placeholder.visibility = View.VISIBLE
                videoView.start()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling the timer prevents onFinish from starting a new activity after this one is
        // destroyed.
        this.timer.cancel()

        // The isInitialized check is needed because referrerClient is lateinit and is only
        // assigned in initReferralTracking.
        if (::referrerClient.isInitialized) {
            this.referrerClient.endConnection()
        }

        // Clears this activity's ViewModels directly as part of teardown.
        this.viewModelStore.clear()

        super.onDestroy()
    }
}
