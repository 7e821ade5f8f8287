/*
 * Collects the user's first name and optional last name and saves them through EnterNameViewModel,
 * opening HomeActivity when the save succeeds. onCreate cancels the reminder alarms, then sets up
 * the inputs, the Next button and the observers. The stored account arrives through getUserAccount
 * and fills both fields. From then on, each edit is copied into that same account object, which
 * the Next click passes to saveAccount once checkFields passes. The result comes back on
 * isSaveAccount, and the notification permission is requested from the first onResume.
 */
package ua.ixrorex.mbezpeka.presentation.entername

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityEnterNameBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter10Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter2Days
import ua.ixrorex.mbezpeka.presentation.services.receivers.AlarmReceiverAfter5Days
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class EnterNameActivity : BaseActivity() {

    companion object {
        private const val TAG = "EnterNameActivity"
    }

    /**
     * Assigned in onCreate before setListeners and setObservers, which both use it.
     */
    private lateinit var viewModel: EnterNameViewModel

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityEnterNameBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only by the getUserAccount observer. The text watchers write into it, and the Next
     * click passes it to saveAccount.
     */
    lateinit var account: UserAccount

    /**
     * Set when the first request is made, so onResume asks at most once per activity instance. A
     * recreated activity starts with false again.
     */
    private var isRequestNotification = false

    /**
     * The result is ignored; the screen works the same whether the permission is granted or
     * refused.
     */
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_name_screen")
        viewModel = ViewModelProvider(this)[EnterNameViewModel::class.java]

        cancelAlarms()
        setToolbar()
        initInputs()
        setListeners()
        // Observers are set after the watchers, so setAccount's setText calls run through
        // onTextChanged, which sets the Next button's state and writes the text back into account.
        setObservers()
    }

    // Cancels the scheduled 2/5/10-day reminder alarms
    private fun cancelAlarms() {
        val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager

        // Each cancel has its own try, so a failure on one receiver still lets the next ones be
        // cancelled. A cancel only matches an alarm whose PendingIntent has an equal intent and
        // the same request code.
        try {
            val myIntent = AlarmReceiverAfter2Days.newIntent(this)
            val pendingIntent = PendingIntent.getBroadcast(this, 100, myIntent, PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            Log.d(TAG, Unit.toString())
        }

        try {
            val myIntent = AlarmReceiverAfter5Days.newIntent(this)
            val pendingIntent = PendingIntent.getBroadcast(this, 100, myIntent, PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            Log.d(TAG, Unit.toString())
        }
        try {
            val myIntent = AlarmReceiverAfter10Days.newIntent(this)
            val pendingIntent = PendingIntent.getBroadcast(this, 100, myIntent, PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            Log.d(TAG, Unit.toString())
        }
    }

    private fun setToolbar() {
        // Zero elevation and no outline provider remove the shadow under the app bar.
        binding.appbar.apply {
            elevation = 0f
            outlineProvider = null
        }
    }

    private fun initInputs() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.ivErrorName.visibility = View.GONE
                binding.tvErrorName.visibility = View.GONE
                // Only length is checked while typing: "A" keeps Next disabled and "Al" enables
                // it. The name pattern is checked on click in checkFields.
                binding.btnNext.isEnabled = binding.etName.text.toString().length >= 2
                // Kept in sync on every change so saveAccount sends the current text. A recreated
                // screen restores the fields before the stored account arrives, which sets them again.
                if (::account.isInitialized) account.firstName = binding.etName.text.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // The last-name watcher leaves the Next button alone because that field may be empty.
        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.ivErrorLastName.visibility = View.GONE
                binding.tvErrorLastName.visibility = View.GONE
                if (::account.isInitialized) account.lastName = binding.etLastName.text.toString()
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        // Start state: no errors shown, and Next stays disabled until the first name reaches two
        // characters.
        binding.ivErrorName.visibility = View.GONE
        binding.tvErrorName.visibility = View.GONE
        binding.ivErrorLastName.visibility = View.GONE
        binding.tvErrorLastName.visibility = View.GONE
        binding.btnNext.isEnabled = false
    }

    private fun setListeners() {
        binding.btnNext.setOnClickListener {
            // checkFields is called for its side effects as well, since it shows or hides both
            // error rows.
            if (checkFields()) {
                // The progress view is hidden again only on the error paths below.
                setProgress(true)
                viewModel.saveAccount(account)
            }
        }
    }

    private fun setObservers() {
        viewModel.getUserAccount().observe(this) {
            // Each emission replaces account and rewrites both fields from it.
            account = it!!
            setAccount()
        }
        viewModel.isSaveAccount.observe(this) {
            // Any other response type is ignored.
            if (it is BaseResponse.Success) {
                // A Success carrying false is treated as an error and shown with the default title
                // and description.
                if (it.value) {
                    startActivity(Intent(this, HomeActivity::class.java))
                } else {
                    setProgress(false)
                    val title = getString(R.string.error_default_title)
                    val description = getString(R.string.error_default_description)
                    showErrorDialog(title, description)
                }
            } else if (it is BaseResponse.Failure) {
                setProgress(false)
                showError(it.failure)
            }
        }
    }

    private fun setAccount() {
        // A null name shows as an empty field, which leaves Next disabled.
        binding.etName.setText(account.firstName.orEmpty())
        binding.etLastName.setText(account.lastName.orEmpty())
    }

    private fun setProgress(isVisible: Boolean) {
        binding.progressBar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Both fields are always checked, so both error rows can show at once. Example: first name "A"
     * fails the length rule even if it matches REGEX_NAME, and last name "B" fails while ""
     * passes.
     */
    private fun checkFields(): Boolean {
        val tname = binding.etName.text.toString()
        var isName = Regex(Common.REGEX_NAME).matches(tname)

        if (tname.length < 2) {
            isName = false
        }

        binding.ivErrorName.visibility = if (!isName) View.VISIBLE else View.GONE
        binding.tvErrorName.visibility = if (!isName) View.VISIBLE else View.GONE

        val lname = binding.etLastName.text.toString()
        var isLastName = Regex(Common.REGEX_LAST_NAME).matches(lname)

        if (lname.length < 2) {
            isLastName = false
        }

        // The last name is optional
        if (lname.isEmpty()) isLastName = true

        binding.ivErrorLastName.visibility = if (!isLastName) View.VISIBLE else View.GONE
        binding.tvErrorLastName.visibility = if (!isLastName) View.VISIBLE else View.GONE

        // True only when the first name is valid and the last name is either valid or empty.
        return isName && isLastName
    }

    /**
     * Asks only while the permission is not granted. The system dialog is launched only on API 33
     * and above and only when no rationale is due; otherwise nothing is shown.
     */
    private fun requestNotificationPermissions() {
        isRequestNotification = true
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isRequestNotification) requestNotificationPermissions()
    }

}
