/*
 * Runs the step where a user confirms a phone number with a four-digit code. On create it asks the
 * view model to send a code by SMS and starts a once-a-second resend countdown. The digits come
 * from four single-character fields or from an incoming SMS caught by the SMS Retriever receiver.
 * Once four digits are present, goNext submits them to the SMS or CALL verification call, chosen
 * by `method`. LiveData observers then chain the results: verification leads to loading the user
 * config, then saving it, then loading the account, whose subscription state picks the next
 * screen. The countdown state (count, isRunning, endTimer) is shared by startRepeatingTask,
 * stopRepeatingTask and the mCodeChecker runnable posted on the main-thread handler.
 */
package ua.ixrorex.mbezpeka.presentation.confirmation

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever

import java.util.regex.Pattern

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityConfirmationBinding
import ua.ixrorex.mbezpeka.domain.account.enums.EMethod
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.entername.EnterNameActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.SmsBroadcastReceiver
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.PhoneFormatterHelper

/**
 * Implements the SMS receiver listener so that onSuccess gets the retrieved message text and can
 * fill the code fields.
 */
class ConfirmationActivity : BaseActivity(),
    SmsBroadcastReceiver.SmsBroadcastReceiverListener {
    companion object {
        /**
         * Intent key for the phone number; getIntentExtra reads it back and closes the screen if
         * it is missing or empty.
         */
        private const val EXTRA_PHONE = "PHONE"
        private const val TAG = "ConfirmationActivity"
        /**
         * Builds the launch intent with the phone. The phone must be non-empty, or the activity
         * calls finish during onCreate.
         */
        fun newIntent(context: Context, phone: String): Intent {
            val intent = Intent(context, ConfirmationActivity::class.java)
            intent.putExtra(EXTRA_PHONE, phone)
            return intent
        }
    }

    /**
     * Inflated on first access, which happens through setContentView in onCreate. Every later
     * access reuses the same binding.
     */
    private val binding: ActivityConfirmationBinding by lazy {
        ActivityConfirmationBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Bound to the main looper, so every mCodeChecker tick runs on the UI thread and may update
     * views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Seconds left before resending is allowed. It is decremented once per tick and reset to
     * Common.OTP_TIMER by stopRepeatingTask.
     */
    private var count = Common.OTP_TIMER
    /**
     * Stops startRepeatingTask from starting a second tick chain, and tells a pending tick to exit
     * once the countdown is stopped.
     */
    private var isRunning = false
    /**
     * Channel for both sending and verifying the code. It starts as SMS and becomes CALL only when
     * tvDescription2 is tapped, after which it stays CALL for every later request.
     */
    private var method: EMethod = EMethod.SMS
    /**
     * Copied from a successful verification result. It is read when the account loads to decide
     * whether to open TariffActivity.
     */
    private var isForceSubscription = false
    /**
     * Copied from a successful verification result, next to isForceSubscription.
     */
    private var isAllowTrial = false
    /**
     * Set to true when the countdown runs out, and back to false when a new countdown starts.
     */
    private var endTimer = false
    /**
     * Assigned in startSMSListener during onCreate, and unregistered in onDestroy. finish in
     * getIntentExtra does not stop onCreate, so this is set even when the screen closes straight
     * away.
     */
    private lateinit var smsBroadcastReceiver: SmsBroadcastReceiver

    /**
     * Stays empty unless the launch intent carries a phone. An empty phone makes getIntentExtra
     * call finish.
     */
    private var phone = ""
    /**
     * Concatenated text of the four fields, rebuilt by checkOTP. goNext submits it only when it is
     * exactly four characters.
     */
    private var otp = ""
    /**
     * Created in onCreate before setObservers and sendVerification, both of which use it.
     */
    private lateinit var viewModel: ConfirmationViewModel

    /**
     * Order matters here. The phone must be read before setContent formats it and before
     * sendVerification sends it, and the view model must exist before observers are attached or a
     * request is made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent(this, "ft_confirmation_code")

        getIntentExtra()
        // The SMS receiver is registered before the code is requested, so a message that arrives
        // quickly is still caught.
        startSMSListener()

        viewModel = ViewModelProvider(this)[ConfirmationViewModel::class.java]

        setContent()
        setToolbar()
        initEditTextCode()
        setListeners()
        setObservers()
        // method is still SMS at this point, so the first code is always requested by SMS.
        sendVerification()
    }

    /**
     * A missing extra, a null extra and an empty string all end in finish. finish does not return
     * early, so onCreate keeps going with the empty phone.
     */
    private fun getIntentExtra() {
        if (intent.hasExtra(EXTRA_PHONE)) {
            phone = intent.getStringExtra(EXTRA_PHONE) ?: ""
        } else {
            finish()
        }

        if (phone.isEmpty()) {
            finish()
        }
    }

    private fun setContent() {
        with(binding) {
            // The phone is reformatted from five captured groups of Common.regexPhone. If the
            // regex does not match, Kotlin's Regex.replace returns the phone unchanged.
            tvDescription.text = getString(R.string.confirmation_description_sms,
                Common.regexPhone.replace(phone, "+$1 ($2) $3 $4 $5"))

            // Shows the disabled resend label with the full count before the first countdown tick.
            tvDescription2.text = getString(R.string.confirmation_btn_sms_disabled, count.toString())

            tvError.isVisible = false
        }
    }

    private fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            // Zero elevation together with a null outline provider removes the app bar shadow.
            appbar.elevation = 0F
            appbar.outlineProvider = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    /**
     * The back arrow closes the screen without verifying anything.
     */
    private val toolBarClickListener = View.OnClickListener { finish() }

    /**
     * Each field's watcher moves focus to the next field once it holds one character, and rebuilds
     * otp. The key listeners below move focus back on delete.
     */
    private fun initEditTextCode() {
        binding.apply {
            etCode1.requestFocus()
            etCode1.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    // Focus moves forward only when the field holds exactly one character, so
                    // clearing a field leaves focus where it is.
                    if (editable.toString().length == 1) {
                        etCode2.requestFocus()
                        checkOTP()
                    }
                }

                // afterTextChanged calls checkOTP only when the field has one character. This call
                // keeps the Next button in step when a field is cleared too.
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
            })
            etCode2.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().length == 1) {
                        etCode3.requestFocus()
                        checkOTP()
                    }
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
            })
            etCode3.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().length == 1) {
                        etCode4.requestFocus()
                        checkOTP()
                    }
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
            })
            etCode4.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int,
                ) {
                }

                // The last field has no next field to focus, so it only rebuilds otp.
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().length == 1) {
                        checkOTP()
                    }
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
            })
            // The first field has no previous field. The id check in onKey keeps it from ever
            // using the null.
            etCode1.setOnKeyListener(
                GenericKeyEvent(
                    etCode1,
                    null
                )
            )
            etCode2.setOnKeyListener(
                GenericKeyEvent(
                    etCode2,
                    etCode1
                )
            )
            etCode3.setOnKeyListener(
                GenericKeyEvent(
                    etCode3,
                    etCode2
                )
            )
            etCode4.setOnKeyListener(
                GenericKeyEvent(
                    etCode4,
                    etCode3
                )
            )
        }
    }

    /**
     * Handles delete across fields. On DEL key down in an empty field other than the first, it
     * clears the previous field, focuses it and consumes the event. Otherwise it returns false so
     * the EditText handles delete itself. Example: fields hold "1", "2" and empty, with focus in
     * the third; DEL clears the second field, focus moves there, and otp becomes "1".
     */
    class GenericKeyEvent(
        private val currentView: EditText,
        private val previousView: EditText?
    ) : View.OnKeyListener {
        override fun onKey(p0: View?, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                // The first field is recognised by its view id, R.id.et_code_1, rather than by
                // previousView being null.
                if (currentView.id != R.id.et_code_1 && currentView.text.isEmpty()) {
                    previousView!!.text = null
                    previousView.requestFocus()
                    return true
                }
            }
            return false
        }
    }

    /**
     * Concatenates the text of all four fields. Next is enabled only when the total length is
     * exactly four. Example: "1", "2", "3" and empty give "123", length 3, so Next stays disabled.
     */
    private fun checkOTP() {
        binding.apply {
            val one = etCode1.text
            val two = etCode2.text
            val three = etCode3.text
            val four = etCode4.text

            otp = "$one$two$three$four"
            btnNext.isEnabled = (otp.length == 4)
            // Any edit hides an inline validation error left from an earlier attempt.
            tvError.isVisible = false
        }
    }

    private fun setListeners() {
        binding.apply {
            btnNext.setOnClickListener { goNext() }

            // Switches the channel to CALL and requests a new code. From then on, goNext verifies
            // through the call endpoint and the countdown labels use the call strings.
            tvDescription2.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@ConfirmationActivity, "ft_btn_call")
                tvError.isVisible = false
                method = EMethod.CALL
                sendVerification()
            }
        }
    }

    /**
     * Disables Next and shows progress before the request. The verification observers undo this on
     * failure. If otp is not four characters, the loading state is undone at once.
     */
    private fun goNext() {
        binding.apply {
            btnNext.isEnabled = false
            progressBar.root.visibility = View.VISIBLE
            if (otp.length == 4) {
                when (method) {
                    EMethod.SMS -> {
                        viewModel.putSmsVerification(phone, otp)
                    }

                    EMethod.CALL -> {
                        viewModel.putCallVerification(phone, otp)
                    }

                    else -> {}
                }
            } else
                setNextEnable()
        }
    }

    /**
     * Reverses the loading state that goNext and sendVerification set.
     */
    private fun setNextEnable() {
        binding.apply {
            btnNext.isEnabled = true
            progressBar.root.visibility = View.GONE
        }
    }

    /**
     * The observers form a chain: verification success loads the config, a loaded config is saved,
     * a saved config loads the account, and the account picks the next screen. A failure at any
     * step re-enables Next, but not when sending the code fails.
     */
    private fun setObservers() {
        binding.apply {
            // Result of asking for an SMS code. On true, stopping first clears isRunning and
            // resets count. Without that, startRepeatingTask would return early if an earlier
            // countdown were still running, and the new code would get no fresh countdown.
            viewModel.isSendSmsCodeToVerification().observe(this@ConfirmationActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        if (it.value) {
                            AnalyticsManager.sendScreenViewEvent(
                                this@ConfirmationActivity,
                                "ft_OTP_request"
                            )

                            stopRepeatingTask()
                            startRepeatingTask()
                        } else {
                            // A successful response carrying false is treated as an error, and the
                            // dialog closes the screen.
                            showErrorFinishDialog(
                                getString(R.string.error_default_title),
                                getString(R.string.error_default_description)
                            )
                        }
                    }
                    is BaseResponse.Failure -> {
                        when (it.failure.type) {
                            BaseErrorResponse.EError.ACTION -> {
                                // Offers a call to the support number. Cancel closes the screen,
                                // while OK opens the dialer and leaves the screen open.
                                DialogYesNo.Builder(this@ConfirmationActivity)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.support_phone_2))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(object : DialogYesNo.OnClickListener {
                                        override fun onClickOk() {
                                            PhoneFormatterHelper.openCallIntent(
                                                this@ConfirmationActivity,
                                                getString(R.string.support_phone_2)
                                            )
                                        }

                                        override fun onClickCancel() {
                                            finish()
                                        }
                                    })
                                    .show()
                            }
                            // These failure types show a dialog whose OK closes the screen. Any
                            // other type goes to showError.
                            BaseErrorResponse.EError.DIALOG,
                            BaseErrorResponse.EError.VALIDATION,
                            BaseErrorResponse.EError.DATA,
                            BaseErrorResponse.EError.OTHER -> {
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                showError(it.failure)
                            }
                        }
                    }
                }

                // Progress is hidden after every outcome of the send request.
                progressBar.root.visibility = View.GONE
            }

            // Same handling as the SMS send result, for a code delivered by call, with a different
            // analytics event.
            viewModel.isSendCallCodeToVerification().observe(this@ConfirmationActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        if (it.value) {
                            AnalyticsManager.sendScreenViewEvent(
                                this@ConfirmationActivity,
                                "ft_CALL_request"
                            )

                            stopRepeatingTask()
                            startRepeatingTask()
                        } else {
                            showErrorFinishDialog(
                                getString(R.string.error_default_title),
                                getString(R.string.error_default_description)
                            )
                        }
                    }
                    is BaseResponse.Failure -> {
                        when (it.failure.type) {
                            BaseErrorResponse.EError.ACTION -> {
                                DialogYesNo.Builder(this@ConfirmationActivity)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.support_phone_2))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(object : DialogYesNo.OnClickListener {
                                        override fun onClickOk() {
                                            PhoneFormatterHelper.openCallIntent(
                                                this@ConfirmationActivity,
                                                getString(R.string.support_phone_2)
                                            )
                                        }

                                        override fun onClickCancel() {
                                            finish()
                                        }
                                    })
                                    .show()
                            }
                            BaseErrorResponse.EError.DIALOG,
                            BaseErrorResponse.EError.VALIDATION,
                            BaseErrorResponse.EError.DATA,
                            BaseErrorResponse.EError.OTHER -> {
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                showError(it.failure)
                            }
                        }
                    }
                }

                progressBar.root.visibility = View.GONE
            }

            // On SMS verification success, the flags are stored before loadConfig, because the
            // account observer at the end of the chain reads isForceSubscription.
            viewModel.getSmsVerification().observe(this@ConfirmationActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        AnalyticsManager.sendScreenViewEvent(
                            this@ConfirmationActivity,
                            "ft_OTP_verify"
                        )

                        isForceSubscription = it.value.isForceSubscription
                        isAllowTrial = it.value.isAllowTrial

                        viewModel.loadConfig(it.value.uuid)
                    }
                    is BaseResponse.Failure -> {
                        setNextEnable()

                        // Server error codes reported to analytics
                        when (it.failure.code) {
                            // 10010 and 10104 log the same event, and any other code logs nothing.
                            // This runs in addition to the type-based handling that follows.
                            10010 -> {
                                AnalyticsManager.sendScreenViewEvent(
                                    this@ConfirmationActivity,
                                    "ft_mb_not_subscriber"
                                )
                            }
                            10011 -> {
                                AnalyticsManager.sendScreenViewEvent(
                                    this@ConfirmationActivity,
                                    "ft_mb_limit_exceeded"
                                )
                            }
                            10104 -> {
                                AnalyticsManager.sendScreenViewEvent(
                                    this@ConfirmationActivity,
                                    "ft_mb_not_subscriber"
                                )
                            }
                        }
                        when (it.failure.type) {
                            BaseErrorResponse.EError.DIALOG -> {
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            }
                            BaseErrorResponse.EError.ACTION -> {
                                // Only SMS verification logs this extra event for ACTION failures.
                                // The call verification observer shows the same dialog without it.
                                AnalyticsManager.sendScreenViewEvent(this@ConfirmationActivity, "ft_mb_wrong_number")
                                DialogYesNo.Builder(this@ConfirmationActivity)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.support_phone_2))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(object : DialogYesNo.OnClickListener {
                                        override fun onClickOk() {
                                            PhoneFormatterHelper.openCallIntent(
                                                this@ConfirmationActivity,
                                                getString(R.string.support_phone_2)
                                            )
                                        }

                                        override fun onClickCancel() {
                                            finish()
                                        }
                                    })
                                    .show()
                            }
                            // The error is shown inline and the screen stays open so the user can
                            // retry. The text is title plus description unless the first
                            // validation entry has a non-empty error, which replaces it. Example:
                            // title "A", description "B" and first error "C" show "C"; a null
                            // first entry shows "A B".
                            BaseErrorResponse.EError.VALIDATION -> {
                                var error = "${it.failure.title} ${it.failure.description}"
                                if (it.failure.validation.isNotEmpty()) {
                                    val validation = it.failure.validation.first()
                                    val validationError = validation?.error
                                    if (!validationError.isNullOrEmpty())
                                        error = validationError
                                }
                                binding.tvError.text = error
                                binding.tvError.isVisible = true
                            }
                            BaseErrorResponse.EError.DATA ->
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            BaseErrorResponse.EError.OTHER ->
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            else -> showError(it.failure)
                        }
                    }
                }
            }

            // Mirrors the SMS verification observer for the call channel: the same flag copy,
            // config load and failure handling.
            viewModel.getCallVerification().observe(this@ConfirmationActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        AnalyticsManager.sendScreenViewEvent(
                            this@ConfirmationActivity,
                            "ft_CALL_verify"
                        )

                        isForceSubscription = it.value.isForceSubscription
                        isAllowTrial = it.value.isAllowTrial

                        viewModel.loadConfig(it.value.uuid)
                    }
                    is BaseResponse.Failure -> {
                        setNextEnable()

                        // Server error codes reported to analytics
                        when (it.failure.code) {
                            10010 -> {
                                AnalyticsManager.sendScreenViewEvent(
                                    this@ConfirmationActivity,
                                    "ft_mb_not_subscriber"
                                )
                            }
                            10011 -> {
                                AnalyticsManager.sendScreenViewEvent(
                                    this@ConfirmationActivity,
                                    "ft_mb_limit_exceeded"
                                )
                            }
                            10104 -> {
                                AnalyticsManager.sendScreenViewEvent(
                                    this@ConfirmationActivity,
                                    "ft_mb_not_subscriber"
                                )
                            }
                        }
                        when (it.failure.type) {
                            BaseErrorResponse.EError.DIALOG -> {
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            }
                            BaseErrorResponse.EError.ACTION -> {
                                DialogYesNo.Builder(this@ConfirmationActivity)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.support_phone_2))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(object : DialogYesNo.OnClickListener {
                                        override fun onClickOk() {
                                            PhoneFormatterHelper.openCallIntent(
                                                this@ConfirmationActivity,
                                                getString(R.string.support_phone_2)
                                            )
                                        }

                                        override fun onClickCancel() {
                                            finish()
                                        }
                                    })
                                    .show()
                            }
                            BaseErrorResponse.EError.VALIDATION -> {
                                var error = "${it.failure.title} ${it.failure.description}"
                                if (it.failure.validation.isNotEmpty()) {
                                    val validation = it.failure.validation.first()
                                    val validationError = validation?.error
                                    if (!validationError.isNullOrEmpty())
                                        error = validationError
                                }
                                binding.tvError.text = error
                                binding.tvError.isVisible = true
                            }
                            BaseErrorResponse.EError.DATA ->
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            BaseErrorResponse.EError.OTHER ->
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            else -> showError(it.failure)
                        }
                    }
                }
            }

            // A loaded config is passed straight to saveConfig. The save result arrives through
            // isSaveUserConfig.
            viewModel.getUserConfig().observe(this@ConfirmationActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        viewModel.saveConfig(it.value)
                    }
                    is BaseResponse.Failure -> {
                        setNextEnable()
                        when (it.failure.type) {
                            BaseErrorResponse.EError.DIALOG,
                            BaseErrorResponse.EError.VALIDATION,
                            BaseErrorResponse.EError.ACTION,
                            BaseErrorResponse.EError.DATA,
                            BaseErrorResponse.EError.OTHER -> {
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                showError(it.failure)
                            }
                        }
                    }
                }
            }

            // The saved config's uuid is used to load the account, the last step of the chain.
            viewModel.isSaveUserConfig().observe(this@ConfirmationActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        viewModel.loadAccount(it.value.uuid)
                    }
                    is BaseResponse.Failure -> {
                        setNextEnable()
                        when (it.failure.type) {
                            BaseErrorResponse.EError.DIALOG,
                            BaseErrorResponse.EError.VALIDATION,
                            BaseErrorResponse.EError.ACTION,
                            BaseErrorResponse.EError.DATA,
                            BaseErrorResponse.EError.OTHER -> {
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                showError(it.failure)
                            }
                        }
                    }
                }
            }

            // Picks the next screen from the account. An empty uuid shows a generic error. A
            // deactivated status or a missing subscription id opens TariffActivity, and so does
            // isForceSubscription. Otherwise EnterNameActivity opens and other activities are
            // closed. The TariffActivity branches call startActivity without finish, so this
            // screen stays in the back stack.
            viewModel.getUserAccount().observe(this@ConfirmationActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        if (it.value.uuid.isNotEmpty()) {
                            if (it.value.status == ESubscriptionStatus.DEACTIVATED || it.value.subscriptionId == null) {
                                startActivity(
                                    TariffActivity.newIntent(
                                        this@ConfirmationActivity,
                                        isForceSubscription, "EXTRA_FROM_PAGE"
                                    )
                                )
                            } else {
                                // The freemium event is logged for any subscribed account, before
                                // the forced-subscription check.
                                if (it.value.isFreemium) {
                                    AnalyticsManager.sendScreenViewEvent(
                                        this@ConfirmationActivity,
                                        "ft_activation_freemium"
                                    )
                                }

                                if (isForceSubscription) {
                                    startActivity(
                                        TariffActivity.newIntent(
                                            this@ConfirmationActivity,
                                            isForceSubscription, "EXTRA_FROM_PAGE"
                                        )
                                    )
                                } else {
                                    // Freemium accounts already logged their own event above, so
                                    // only the others log this one.
                                    if (!it.value.isFreemium)
                                        AnalyticsManager.sendScreenViewEvent(
                                            this@ConfirmationActivity,
                                            "ft_login_new"
                                        )

                                    ActivityHelper.openActivityCloseOthers(
                                        this@ConfirmationActivity,
                                        EnterNameActivity::class.java
                                    )
                                }
                            }
                        } else {
                            setNextEnable()
                            showErrorDialog(
                                getString(R.string.error_default_title),
                                getString(R.string.error_default_description)
                            )
                        }
                    }
                    is BaseResponse.Failure -> {
                        setNextEnable()
                        when (it.failure.type) {
                            BaseErrorResponse.EError.DIALOG,
                            BaseErrorResponse.EError.VALIDATION,
                            BaseErrorResponse.EError.ACTION,
                            BaseErrorResponse.EError.DATA,
                            BaseErrorResponse.EError.OTHER -> {
                                showErrorFinishDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                showError(it.failure)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns at once if a countdown is already running. It greys out and disables the resend
     * label, sets the description for the current channel, then calls mCodeChecker synchronously,
     * so the first decrement happens straight away. Example: with count at N, the label shows N-1
     * immediately.
     */
    private fun startRepeatingTask() {
        binding.apply {
            if (isRunning) {
                return
            }

            tvDescription2.setTextColor(getColor(R.color.gray))
            tvDescription2.isEnabled = false
            when (method) {
                EMethod.SMS -> {
                    tvDescription.text = getString(R.string.confirmation_description_sms,
                        Common.regexPhone.replace(phone, "+$1 ($2) $3 $4 $5"))
                }
                EMethod.CALL -> {
                    tvDescription.text = getString(R.string.confirmation_description_call)
                }
                else -> {}
            }
            endTimer = false
            isRunning = true
            mCodeChecker.run()
        }
    }

    /**
     * Clears isRunning first, so any tick that still fires exits. It restores the underlined,
     * clickable resend text for the current channel, resets count and removes pending ticks. It
     * runs before each restart and in onDestroy.
     */
    private fun stopRepeatingTask() {
        binding.apply {
            isRunning = false
            tvDescription2.setTextColor(getColor(R.color.dark))
            tvDescription2.isEnabled = true
            when (method) {
                EMethod.SMS -> {
                    val spannableString = SpannableString(getString(R.string.confirmation_btn_sms_enabled))
                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                    tvDescription2.text = spannableString
                }
                EMethod.CALL -> {
                    val spannableString = SpannableString(getString(R.string.confirmation_btn_call_enabled))
                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                    tvDescription2.text = spannableString
                }
                else -> {}
            }
            count = Common.OTP_TIMER
            handler.removeCallbacks(mCodeChecker)
        }
    }

    /**
     * Each run either ends the countdown at zero or decrements and reposts itself one second
     * later. Example: count 2 shows 1 and reposts; the next run shows 0 and reposts; the next sees
     * 0 and calls stopRepeatingTask, making the resend label clickable.
     */
    private val mCodeChecker = object : Runnable {
        override fun run() {
            // Stops the chain once the countdown is stopped.
            if (!isRunning)
                return

            if (count <= 0) {
                // Reaching zero goes through stopRepeatingTask, which resets count and re-enables
                // the resend label for the next attempt.
                endTimer = true
                stopRepeatingTask()
                return
            } else {
                count--
                when (method) {
                    EMethod.SMS -> {
                        binding.tvDescription2.text =
                            this@ConfirmationActivity.getString(
                                R.string.confirmation_btn_sms_disabled,
                                count.toString()
                            )
                    }
                    EMethod.CALL -> {
                        binding.tvDescription2.text =
                            this@ConfirmationActivity.getString(R.string.confirmation_btn_call_disabled,
                                count.toString())
                    }
                    else -> {}
                }
            }
            // The countdown is still running here, so the next tick is scheduled.
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Registers the receiver on the application context for SMS_RETRIEVED_ACTION, accepting
     * broadcasts only from senders holding SmsRetriever.SEND_PERMISSION. On API 26 and above it
     * also passes RECEIVER_EXPORTED through the flags overload. It then starts the SMS Retriever
     * client, whose success or failure is only logged.
     */
    private fun startSMSListener() {
        smsBroadcastReceiver = SmsBroadcastReceiver()
        smsBroadcastReceiver.setSmsBroadcastReceiverListener(this)
        val filter = IntentFilter()
        filter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The flags overload of registerReceiver exists only from API 26, so older versions use
        // the four-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            applicationContext.registerReceiver(smsBroadcastReceiver, filter,
                SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            applicationContext.registerReceiver(smsBroadcastReceiver, filter,
                SmsRetriever.SEND_PERMISSION, null)
        }
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            Log.d(TAG, "startSMSListener: Success")
        }
        task.addOnFailureListener {
            Log.d(TAG, "startSMSListener: Failure")
        }
    }

    /**
     * A null message is ignored, and the fields stay as they are.
     */
    override fun onSuccess(message: String?) {
        if (message != null) {
            getOtpFromMessage(message)
            Log.d(TAG, "registerBroadcastReceiver: Success")
        }
    }

    override fun onFailure() {
        Log.d(TAG, "registerBroadcastReceiver: Failure")
    }

    /**
     * The empty alternative in the pattern matches at any position, so this takes the first run of
     * four digits anywhere in the message. Example: "code 123456" gives "1234". No match, or a
     * match that is not four characters, leaves the fields unchanged.
     */
    private fun getOtpFromMessage(message: String) {
        binding.apply {
            val otpPattern = Pattern.compile("(|^)\\d{4}")
            val matcher = otpPattern.matcher(message)
            if (matcher.find()) {
                val otp = matcher.group(0)
                if (otp != null) {
                    if (otp.length == 4) {
                        // Each setText fires that field's watcher, which moves focus and rebuilds
                        // otp, so otp is complete before goNext runs.
                        etCode1.setText(otp.get(0).toString())
                        etCode2.setText(otp.get(1).toString())
                        etCode3.setText(otp.get(2).toString())
                        etCode4.setText(otp.get(3).toString())
                        // Puts the cursor after the last digit in the final field.
                        etCode4.setSelection(etCode4.text.length)
                        // The code is submitted automatically without the user pressing Next.
                        goNext()
                    }
                }
            }
        }
    }

    /**
     * Shows progress and requests a code through the current channel. The send-result observers
     * hide the progress again.
     */
    private fun sendVerification() {
        binding.apply {
            progressBar.root.visibility = View.VISIBLE
            when (method) {
                EMethod.SMS -> {
                    viewModel.postSmsVerification(phone)
                }

                EMethod.CALL -> {
                    viewModel.postCallVerification(phone)
                }

                else -> {}
            }
        }
    }

    /**
     * Error dialog whose only button closes this screen.
     */
    private fun showErrorFinishDialog(title: String, description: String) {
        DialogYes.Builder(this)
            .image(R.drawable.im_error)
            .title(title)
            .description(description)
            .buttonOk(getString(R.string.button_ok))
            .listener(object : DialogYes.OnClickListener {
                override fun onClickOk() {
                    finish()
                }
            })
            .show()
    }

    /**
     * Stops the countdown and clears the handler before unregistering the receiver. The receiver
     * must be removed from the same application context it was registered on, or it and its
     * listener reference to this activity would outlive the screen.
     */
    override fun onDestroy() {
        stopRepeatingTask()
        handler.removeCallbacksAndMessages(mCodeChecker)
        applicationContext.unregisterReceiver(smsBroadcastReceiver)
        super.onDestroy()
    }
}
