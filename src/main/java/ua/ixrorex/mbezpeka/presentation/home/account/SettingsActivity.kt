/*
 * Shows the account settings screen: a header with the user's name, phone and avatar, plus buttons
 * that open other screens, dialogs or a web page. SettingsViewModel supplies data through observed
 * streams: the account loads again on every onResume, and setAccount fills the header. A tariff
 * request starts from the plan button, and its reply decides between the tariff screen and
 * PlanActivity. The last account received is kept in a field and shared by the button handlers, so
 * buttons that need it do nothing until a load has finished.
 */
package ua.ixrorex.mbezpeka.presentation.home.account

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivitySettingsBinding
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetDeviceIdDialog
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.account.contacts.ContactsActivity
import ua.ixrorex.mbezpeka.presentation.home.account.info.InfoActivity
import ua.ixrorex.mbezpeka.presentation.home.account.language.LanguageActivity
import ua.ixrorex.mbezpeka.presentation.home.account.plan.PlanActivity
import ua.ixrorex.mbezpeka.presentation.home.account.profile.ProfileActivity
import ua.ixrorex.mbezpeka.presentation.logout.LogoutActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

@Suppress("DEPRECATION")
class SettingsActivity : BaseActivity() {

    companion object {
        private const val TAG: String = "SettingsActivity"
    }

    /**
     * Created on first access, which happens in onCreate before setContentView attaches its root.
     */
    private val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }

    /**
     * Obtained from the activity's own ViewModelProvider, so the instance is scoped to this
     * activity's ViewModelStore.
     */
    private val viewModel: SettingsViewModel by lazy {
        ViewModelProvider(this)[SettingsViewModel::class.java]
    }

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    /**
     * Last known account: set by the account stream and by a successful tariff reply, and read by
     * the profile, device ID and tariff handlers.
     */
    private var account: UserAccount? = null

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the result API requires. Only a RESULT_OK from the tariff screen shows the confirmation
     * snackbar; any other result is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            showSnackPositive(getString(R.string.snack_request_send_short))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Records the screen view once per creation, not on each resume.
        AnalyticsManager.sendScreenViewEvent(this, "ft_settings")
        setToolbar()
        // Observers go in before listeners, and both go in after the view and toolbar exist,
        // because every handler touches binding views.
        setObservers()
        setListeners()
    }

    private fun setToolbar() {
        val vb = binding
        setSupportActionBar(vb.toolbar)
        // Zero elevation and no outline provider remove the app bar's shadow.
        vb.appbar.elevation = 0f
        vb.appbar.outlineProvider = null
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        vb.toolbar.setNavigationIcon(R.drawable.ic_close_dark_24)
        vb.toolbar.setNavigationOnClickListener(toolBarClickListener)
    }

    private fun setObservers() {
        val vb = binding

        // The emitted string is used directly as the dialog title.
        viewModel.isErrorLoadUuid.observe(this@SettingsActivity) { s ->
            DialogYes.Builder(this@SettingsActivity)
                .image(R.drawable.im_error).title(s)
                .buttonOk(getString(R.string.button_ok)).show()
        }

        viewModel.userAccount.observe(this) { userAccount ->
            account = userAccount
            // A null emission only clears the field and leaves the header showing whatever it had
            // before.
            account?.let { ac ->
                setAccount(ac)
            }
        }

        viewModel.isDeleteUserAccount.observe(this) {
            // Only a true value acts: it opens SplashActivity and closes the other activities;
            // false is ignored.
            if (it) {
                ActivityHelper.openActivityCloseOthers(this, SplashActivity::class.java)
            }
        }

        // The spinner shown by the plan button is hidden first, whatever the outcome.
        viewModel.isLoadAccountTariff.observe(this) { baseResponse ->
            vb.progressBar.root.visibility = View.GONE
            when (baseResponse) {
                is BaseResponse.Success -> {
                    // On success the reply replaces the stored account, so its freemium flag and
                    // status drive the choice. For example, a non-freemium account with
                    // DEACTIVATED status goes to the tariff screen, and any other status goes to
                    // PlanActivity.
                    account = baseResponse.value
                    account?.apply {
                        if (isFreemium) {
                            openChangeTariffActivityForResult()
                        } else {
                            when (status) {
                                ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()
                                else -> startActivity(Intent(this@SettingsActivity, PlanActivity::class.java))
                            }
                        }
                    }
                }

                is BaseResponse.Failure -> {
                    // On failure the same choice is made from the account loaded earlier; if none
                    // was loaded yet, nothing opens.
                    account?.apply {
                        if (isFreemium) {
                            openChangeTariffActivityForResult()
                        } else {
                            when (status) {
                                ESubscriptionStatus.DEACTIVATED -> openChangeTariffActivityForResult()
                                else -> startActivity(Intent(this@SettingsActivity, PlanActivity::class.java))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setAccount(userAccount: UserAccount) {
        val vb = binding

        // Each missing name part becomes empty, so an account with no first name still shows the
        // last name after a leading space.
        vb.tvName.text = "${userAccount.firstName.orEmpty()} ${userAccount.lastName.orEmpty()}"
        // Groups 1 to 5 of Common.regexPhone fill the template; if the regex does not match,
        // Regex.replace returns the number text unchanged.
        vb.tvPhone.text = Common.regexPhone.replace(
            userAccount.msisdn.toString(), "+$1 ($2) $3 $4 $5"
        )

        if (userAccount.avatar.isNotEmpty()) {
            vb.rlProgress.visibility = View.VISIBLE
            // Clearing the placeholder while loading leaves only the progress overlay visible
            // until Picasso reports back.
            vb.ivPlaceholder.setImageResource(android.R.color.transparent)
            Picasso.get()
                .load("https://portal.example/preview/" + userAccount.avatar)
                .transform(CircleTransform())
                .into(vb.ivAvatar, object : Callback {
                    override fun onSuccess() {
                        vb.ivPlaceholder.setImageResource(android.R.color.transparent)
                        vb.rlProgress.visibility = View.GONE
                        vb.ivAvatar.visibility = View.VISIBLE
                    }

                    // A failed download falls back to the same default icon used when there is no
                    // avatar.
                    override fun onError(e: Exception?) {
                        vb.ivPlaceholder.setImageResource(R.drawable.ic_profile_40)
                        vb.rlProgress.visibility = View.GONE
                        vb.ivAvatar.visibility = View.GONE
                    }
                })
        } else {
            vb.ivPlaceholder.setImageResource(R.drawable.ic_profile_40)
            vb.rlProgress.visibility = View.GONE
            vb.ivAvatar.visibility = View.GONE
        }
    }

    private fun setListeners() {
        val vb = binding

        vb.btnAccount.setOnClickListener {
            // Does nothing until an account has been received.
            account?.let { startActivity(ProfileActivity.newIntentOpenItem(this, it)) }
        }

        vb.btnYourPlan.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_plan_info")

            // The spinner stays up until isLoadAccountTariff emits, whose observer hides it.
            vb.progressBar.root.visibility = View.VISIBLE
            viewModel.loadAccountTariff()
        }

        vb.btnPersonal.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_personal_account")

            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/login")))
        }

        vb.btnInfo.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_info")

            startActivity(Intent(this, InfoActivity::class.java))
        }

        vb.btnContacts.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_support")

            startActivity(Intent(this, ContactsActivity::class.java))
        }

        vb.btnDeviceId.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_id")

            // Without a stored account or eSticker value the button does nothing.
            account?.eSticker?.let { eSticker ->
                val dialog = BottomSheetDeviceIdDialog.newInstance(
                    this, eSticker, object : BottomSheetDeviceIdDialog.OnClickListener {
                        override fun onClickCopy() {
                            // The safe cast means a missing clipboard service skips both the copy
                            // and the snackbar.
                            val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                            clipboard?.let {
                                it.setPrimaryClip(
                                    ClipData.newPlainText(
                                        getString(R.string.dialog_device_id_toast), eSticker
                                    )
                                )
                                // The snackbar only appears after setPrimaryClip has been called.
                                showSnackPositive(getString(R.string.dialog_device_id_toast))
                            }
                        }
                    })

                dialog.show(supportFragmentManager, "ModalBottomSheetDeviceId")
            }
        }

        vb.btnLogOut.setOnClickListener {
            DialogYesNo.Builder(this).image(R.drawable.im_logout)
                .title(getString(R.string.account_log_out_title))
                .description(getString(R.string.account_log_out_description))
                .buttonOk(getString(R.string.account_log_out))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogYesNo.OnClickListener {
                    override fun onClickOk() {
                        // Logout runs in LogoutActivity, opened with every other activity closed,
                        // and only after the user confirms.
                        ActivityHelper.openActivityCloseOthers(this@SettingsActivity, LogoutActivity::class.java)
                    }

                    override fun onClickCancel() {}
                })
                .show()
        }

        vb.btnLanguage.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_btn_language")
            startActivity(Intent(this, LanguageActivity::class.java))
        }

        // These two buttons are hidden every time the screen is created.
        vb.btnGetPermissions.visibility = View.GONE
        vb.btnAddToGroup.visibility = View.GONE
    }

    // Not attached to any view
    private fun showLocationPermissionDialog() {
        // Choosing the settings button goes through dialogSettingsListener, which opens the app's
        // system settings page.
        DialogYesNo.Builder(this)
            .title(getString(R.string.location_permission_denied))
            .description(getString(R.string.location_permission_denied_description))
            .buttonOk(getString(R.string.button_settings))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(dialogSettingsListener)
            .show()
    }

    // Not attached to any view
    private fun showInviteCodeDialog() {
        DialogEditText.Builder(this)
            .title(getString(R.string.account_enter_invite_code))
            .hint(getString(R.string.hint_invite_code))
            .buttonOk(getString(R.string.button_invite))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogEditText.OnClickListener {
                override fun onClickOk(text: Editable?) {
                    // The entered text, wrapped in MyInvite, goes to the view model; a null
                    // Editable becomes the text "null" through toString.
                    viewModel.joinToGroup(MyInvite(text.toString()))
                }

                override fun onClickCancel() {}
            })
            .show()
    }

    private fun openChangeTariffActivityForResult() {
        // Launched through resultLauncher so the tariff screen's result can trigger the snackbar.
        // isForceSubscription is false and the page is tagged "OTHER".
        resultLauncher.launch(
            TariffActivity.newIntent(
                this@SettingsActivity, isForceSubscription = false, fromPage = "OTHER"
            )
        )
    }


    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the header and the stored account every time the screen comes
        // back to the foreground, including after the first onCreate.
        viewModel.loadAccount()
    }

    override fun onDestroy() {
        // Clears every ViewModel in this activity's store, which calls their onCleared, before the
        // base teardown runs.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Initialized with the other properties when the activity is constructed, so it exists before
     * any dialog can use it.
     */
    private val dialogSettingsListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            ActivityHelper.openApplicationSettings(this@SettingsActivity)
        }

        override fun onClickCancel() {}
    }
}
