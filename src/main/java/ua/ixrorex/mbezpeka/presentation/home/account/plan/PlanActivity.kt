/*
 * Shows the user's current subscription plan with its feature list and, when allowed, a button to
 * change it. Each onResume shows the progress bar and asks TariffViewModel to load the account.
 * The account observer stores the result and requests the subscription list. The subscription
 * observer then picks the entry whose id matches the account's subscriptionId and fills the
 * screen. Either load can fail into a logout dialog or a retry dialog that repeats its own step or
 * closes the screen, while the change button opens TariffActivity and a successful result scrolls
 * back to the top with a confirmation snack.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.plan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityPlanBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse.EError
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffViewModel
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class PlanActivity : BaseActivity() {
    private val binding: ActivityPlanBinding by lazy {
        ActivityPlanBinding.inflate(layoutInflater)
    }
    private lateinit var viewModel: TariffViewModel
    /**
     * Set only by a successful account load and read by the subscription observer and
     * setSubscriptionContent, so subscriptions are only useful once the account has arrived.
     */
    private var userAccount: UserAccount? = null
    private val toolBarClickListener = View.OnClickListener {
        finish()
    }
    /**
     * Registered in a field initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; registering later, for example inside the
     * click listener, would throw.
     */
    private var resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {

                // Only RESULT_OK is handled and a cancelled change returns silently; the plan data
                // itself is refreshed by onResume, which runs again when this activity comes back
                // to the front.
                binding.nestedScrollView.smoothScrollTo(0, 0)
                showSnackPositive(getString(R.string.snack_request_send_short))

            }
        }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_view_plan")
        // The content stays hidden until a subscription matching the account is found, so a failed
        // or unmatched load never shows empty plan fields.
        binding.nestedScrollView.visibility = View.GONE
        viewModel = ViewModelProvider(this)[TariffViewModel::class.java]
        setToolbar()
        setContent()
        setObservers()
        setListeners()
    }

    private fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            appbar.elevation = 0.0F
            appbar.outlineProvider = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    private fun setContent() {
        binding.btnChange.visibility = View.GONE
    }

    private fun setObservers() {
        with(binding) {
            // Hides the spinner shown by onResume, then on success shows it again for the chained
            // subscription request.
            viewModel.isLoadAccount.observe(this@PlanActivity) {
                progressBar.root.visibility = View.GONE
                when (it) {
                    is BaseResponse.Success -> {
                        userAccount = it.value
                        progressBar.root.visibility = View.VISIBLE
                        viewModel.getSubscriptions()
                    }
                    is BaseResponse.Failure -> {

                        // LOGOUT goes to the shared logout dialog; any other error offers a retry
                        // that reloads the account or a cancel that closes the screen.
                        when (it.failure.type) {
                            EError.LOGOUT -> {
                                showErrorLogoutDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                DialogYesNo.Builder(this@PlanActivity)
                                    .image(R.drawable.im_error)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(object : DialogYesNo.OnClickListener {
                                        override fun onClickOk() {
                                            viewModel.loadAccount()
                                        }

                                        override fun onClickCancel() {
                                            finish()
                                        }
                                    }).show()
                            }
                        }
                    }
                }
            }
            viewModel.subscription.observe(this@PlanActivity) {
                progressBar.root.visibility = View.GONE
                when (it) {
                    is BaseResponse.Success -> {
                        // Every entry whose id equals the account's subscriptionId is rendered, so
                        // with duplicates the last one wins; if userAccount or its subscriptionId
                        // is null the let yields null, the check is not true and nothing is shown.
                        it.value.forEach { subscription ->
                            if (userAccount?.subscriptionId?.let { subscriptionId -> subscription.id == subscriptionId } == true) {
                                setSubscriptionContent(subscription)
                            }
                        }
                    }
                    is BaseResponse.Failure -> {
                        when (it.failure.type) {
                            EError.LOGOUT -> {
                                showErrorLogoutDialog(it.failure.title, it.failure.description)
                            }
                            else -> {
                                // Unlike the account dialog, retry here goes through
                                // dialogListener, which repeats only the subscription request and
                                // keeps the stored account.
                                DialogYesNo.Builder(this@PlanActivity)
                                    .image(R.drawable.im_error)
                                    .title(it.failure.title)
                                    .description(it.failure.description)
                                    .buttonOk(getString(R.string.button_retry))
                                    .buttonCancel(getString(R.string.button_cancel))
                                    .listener(dialogListener)
                                    .show()
                            }
                        }
                    }
                }
            }
        }

    }

    private fun setSubscriptionContent(item: Subscription) {
        with(binding) {
            tvTariffName.text = item.name
            tvPrice.text = item.price
            setAdapter(item)
            nestedScrollView.visibility = View.VISIBLE
            // Visible for weights below 700, and forced visible for a deactivated account whatever
            // the weight: weight 500 shows it, weight 900 with status DEACTIVATED shows it, and
            // weight 900 with any other status hides it.
            btnChange.visibility = if (item.weight < 700) View.VISIBLE else View.GONE
            when (userAccount?.status) {
                ESubscriptionStatus.DEACTIVATED -> {
                    btnChange.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    private fun setAdapter(item: Subscription) {
        with(binding) {
            // A new adapter is attached on every call, and since onResume reloads the data each
            // time, each return to the screen replaces the list rather than diffing against the
            // previous one.
            val permissionAdapter = PlanPermissionListAdapter()
            rvSubscriptionPermissions.adapter = permissionAdapter
            // Lets the pool keep up to MAX_VIEWS_SIZE holders of the adapter's single view type.
            rvSubscriptionPermissions.recycledViewPool.setMaxRecycledViews(
                PlanPermissionListAdapter.VIEW_TYPE,
                PlanPermissionListAdapter.MAX_VIEWS_SIZE
            )
            permissionAdapter.submitList(item.features)
        }
    }

    private fun setListeners() {
        with(binding) {
            btnChange.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@PlanActivity,
                    "ft_btn_upg_plan"
                )
                openChangeTariffActivityForResult()
            }
        }
    }

    private fun openChangeTariffActivityForResult() {
        resultLauncher.launch(
            TariffActivity.newIntent(
                this@PlanActivity,
                false,
                "OTHER"
            )
        )
    }

    /**
     * Retry handler for the subscription error dialog; as a property it is built when the activity
     * is constructed, before any observer can fire.
     */
    private var dialogListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            viewModel.getSubscriptions()
        }

        override fun onClickCancel() {
            finish()
        }
    }

    /**
     * Runs on first start and after returning from TariffActivity or any other screen, so the
     * account and plan are reloaded each time the screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadAccount()
    }

    override fun onDestroy() {
        // Clears the ViewModels on every destroy, configuration changes included, so a recreated
        // activity always gets a fresh TariffViewModel.
        viewModelStore.clear()
        super.onDestroy()
    }
}
