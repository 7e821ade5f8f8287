/*
 * Shows a subscription plan picker above an auto-advancing five-page slider, and sends the chosen
 * plan to TariffViewModel. On each resume the fragment loads the account, and a successful account
 * load triggers loading of the plans. The plan list is filtered, sorted and trimmed against the
 * account's current plan, then handed to one of two list adapters, chosen by App.tariffTestValue.
 * Tapping a plan moves the isDefault flag to it, records it in subscription and subscriptionId,
 * and restarts the slider from the first page. The main button posts the selected id, and the
 * result decides, by the caller page read from the activity intent, whether to open
 * EnterNameActivity, finish with RESULT_OK or close the home tariff menu. One main-thread Handler
 * drives the slider, which stops on pause and when the view is destroyed.
 */
package ua.ixrorex.mbezpeka.presentation.tariff.base.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ua.ixrorex.mbezpeka.App
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.FragmentTariffBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.entername.EnterNameActivity
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffViewModel
import ua.ixrorex.mbezpeka.presentation.tariff.base.adapters.TariffAListAdapter
import ua.ixrorex.mbezpeka.presentation.tariff.base.adapters.TariffListAdapter
import ua.ixrorex.mbezpeka.presentation.tariff.base.adapters.TariffViewPagerAdapter
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class FragmentTariff : Fragment() {

    /**
     * Backing view binding, set in onCreateView and cleared in onDestroyView; code that may run
     * after the view is gone checks this field rather than binding.
     */
    private var _binding: FragmentTariffBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so callbacks that can fire
     * late must test _binding first, as mCheckerSlider does.
     */
    private val binding: FragmentTariffBinding
        get() = _binding ?: throw RuntimeException("FragmentTariffBinding is null")

    /**
     * Index of the page last shown, kept by setCurrentPage and advanced by mCheckerSlider; it
     * wraps to 0 after the adapter's last page.
     */
    private var currentPage = PAGE_0
    /**
     * Guards the slider loop: startSliderUpdateRepeatingTask returns early while this is true, so
     * repeated plan loads do not start a second loop, and mCheckerSlider stops rescheduling once
     * it is false.
     */
    private var isRunningSliderChecker = false
    /**
     * When true, the next mCheckerSlider run only schedules itself, so the current page stays up
     * for a full delay before the first advance.
     */
    private var isFirstRunningSliderChecker = true
    /**
     * Read from the intent; with the EXTRA_FROM_PAGE caller it decides whether the back button is
     * shown and whether back opens EnterNameActivity or just finishes the activity.
     */
    private var isForceSubscription = false
    /**
     * Makes the tariff screen-view event fire once per fragment instance, even though the account
     * is reloaded on every resume.
     */
    private var isSendFirstEventAnalytics = false

    internal lateinit var viewModel: TariffViewModel
    /**
     * Main-looper handler, so slider page changes run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only one of the two adapters is attached, chosen by App.tariffTestValue in setAdapter;
     * submitTariffList uses the same test to decide which one receives the list.
     */
    private val tariffAdapter = TariffListAdapter()
    private val tariffAAdapter = TariffAListAdapter()

    /**
     * Latest account from isLoadAccount; while it is null, trial texts are not updated and the
     * analytics branches that depend on the account are skipped.
     */
    private var userAccount: UserAccount? = null
    /**
     * Plan currently selected, set by submitTariffList or by a tap; its name, price, isFreemium
     * and sysName feed the analytics events.
     */
    var subscription: Subscription? = null
    /**
     * Id sent by goNext; it stays UNSELECTED_SUBSCRIPTION_ID until a plan is chosen, and in that
     * case goNext shows a pick-a-plan dialog instead of posting.
     */
    var subscriptionId = UNSELECTED_SUBSCRIPTION_ID
    //from where tariff was called
    private var fromPage = HOME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parseIntent must run before setContent and setListeners, which both branch on fromPage
        // and isForceSubscription.
        parseIntent()
        // Scoped to this fragment, so after onDestroyView clears viewModelStore, a recreated view
        // gets a fresh TariffViewModel here.
        viewModel = ViewModelProvider(this)[TariffViewModel::class.java]

        setPager()
        setContent()
        setAdapter()
        // Observers need viewModel from above; their data arrives later, after onResume calls
        // loadAccount.
        setObservers()
        setListeners()
    }

    private fun parseIntent() {
        // Each flag is overwritten only when its extra is present, so a missing extra keeps the
        // defaults false and HOME.
        if(requireActivity().intent.hasExtra(EXTRA_FORCE_SUBSCRIPTION)) {
            isForceSubscription = requireActivity().intent.getBooleanExtra(EXTRA_FORCE_SUBSCRIPTION, false)
        }
        if(requireActivity().intent.hasExtra(EXTRA_FROM_PAGE)){
            // A null string extra also falls back to HOME.
            fromPage = requireActivity().intent.getStringExtra(EXTRA_FROM_PAGE) ?: HOME
        }
    }

    /**
     * Builds five fixed pages; setCurrentPage and its five indicator images assume exactly this
     * count, while mCheckerSlider wraps using the adapter's itemCount.
     */
    private fun setPager(): ViewPager2 {
        val fragmentList = arrayListOf(
            FragmentTariff1(),
            FragmentTariff2(),
            FragmentTariff3(),
            FragmentTariff4(),
            FragmentTariff5()
        )

        val adapter = TariffViewPagerAdapter(fragmentList, requireActivity())
        binding.viewPager.adapter = adapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Every page selection, by swipe or by the slider, goes through pageListener.
        binding.viewPager.registerOnPageChangeCallback(pageListener)
        (binding.viewPager.getChildAt(0) as RecyclerView).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        return binding.viewPager
    }

    private val pageListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Any selection, including a manual swipe, cancels the pending slider tick and
            // schedules a new one, so the next automatic advance comes a full
            // Common.updateTariffSlider after the latest change.
            setCurrentPage(position)
            handler.removeCallbacks(mCheckerSlider)
            handler.postDelayed(mCheckerSlider, Common.updateTariffSlider)
        }
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            Log.d(TAG, "state - $state.toString()")
        }
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            Log.d(
                TAG,
                "position = $position positionOffset = $positionOffset positionOffsetPixels = $positionOffsetPixels"
            )
        }
    }

    private fun setCurrentPage(page: Int) {
        // Syncs currentPage and the five indicator images with the shown page: the selected one
        // gets full alpha and the rest get 0.7. Positions outside 0 to 4 change nothing.
        when (page) {
            PAGE_0 -> {
                binding.viewPager.currentItem = 0
                binding.iv1.alpha = ALPHA_1
                binding.iv2.alpha = ALPHA_07
                binding.iv3.alpha = ALPHA_07
                binding.iv4.alpha = ALPHA_07
                binding.iv5.alpha = ALPHA_07
                currentPage = PAGE_0
            }
            PAGE_1 -> {
                binding.viewPager.currentItem = 1
                binding.iv1.alpha = ALPHA_07
                binding.iv2.alpha = ALPHA_1
                binding.iv3.alpha = ALPHA_07
                binding.iv4.alpha = ALPHA_07
                binding.iv5.alpha = ALPHA_07
                currentPage = PAGE_1
            }
            PAGE_2 -> {
                binding.viewPager.currentItem = 2
                binding.iv1.alpha = ALPHA_07
                binding.iv2.alpha = ALPHA_07
                binding.iv3.alpha = ALPHA_1
                binding.iv4.alpha = ALPHA_07
                binding.iv5.alpha = ALPHA_07
                currentPage = PAGE_2
            }
            PAGE_3 -> {
                binding.viewPager.currentItem = 3
                binding.iv1.alpha = ALPHA_07
                binding.iv2.alpha = ALPHA_07
                binding.iv3.alpha = ALPHA_07
                binding.iv4.alpha = ALPHA_1
                binding.iv5.alpha = ALPHA_07
                currentPage = PAGE_3
            }
            PAGE_4 -> {
                binding.viewPager.currentItem = 4
                binding.iv1.alpha = ALPHA_07
                binding.iv2.alpha = ALPHA_07
                binding.iv3.alpha = ALPHA_07
                binding.iv4.alpha = ALPHA_07
                binding.iv5.alpha = ALPHA_1
                currentPage = PAGE_4
            }
            else -> {}
        }
    }

    internal fun startSliderUpdateRepeatingTask() {
        // Returns at once if the loop is already running. Because isFirstRunningSliderChecker is
        // reset here, the immediate run only schedules the next tick and does not move the page.
        if(isRunningSliderChecker) return
        isRunningSliderChecker = true
        isFirstRunningSliderChecker = true
        mCheckerSlider.run()
    }

    private fun stopSliderUpdateRepeatingTask() {
        // Clearing the flag first means a tick that is already queued, or one posted later by
        // pageListener, exits without rescheduling.
        isRunningSliderChecker = false
        handler.removeCallbacks(mCheckerSlider)
    }

    private val mCheckerSlider: Runnable = object : Runnable {
        override fun run() {
            // Ends the chain when the loop is stopped, because nothing is posted again.
            if(!isRunningSliderChecker) return

            // Skips the work and stops rescheduling if the fragment is detached or its view is
            // gone, so the binding is never read after onDestroyView.
            if (isAdded && _binding != null) {
                if (isFirstRunningSliderChecker) {
                    isFirstRunningSliderChecker = false
                    handler.postDelayed(this, Common.updateTariffSlider)
                    return
                }

                _binding?.let {
                    // Example with five pages: itemCount - 1 is 4, so from page 4 it jumps back to
                    // page 0, and from page 2 it moves to page 3; pageListener then updates
                    // currentPage.
                    binding.viewPager.adapter?.let { adapter ->
                        if (adapter.itemCount - 1 == currentPage) {
                            currentPage = 0
                            binding.viewPager.setCurrentItem(currentPage, true)
                        } else {
                            binding.viewPager.setCurrentItem(currentPage + 1, true)
                        }
                    }
                }
                // Schedules the next advance one slider interval later.
                handler.postDelayed(this, Common.updateTariffSlider)
            }
        }
    }

    private fun setContent() {
        // The EXTRA_FROM_PAGE branch matches when the caller passed the string "EXTRA_FROM_PAGE"
        // as the from-page value, the same text as the extra key; the back button shows there only
        // for a forced subscription.
        when (fromPage) {
            EXTRA_FROM_PAGE -> {
                binding.appbar.visibility = View.VISIBLE
                binding.btnBack.visibility = if(isForceSubscription) View.VISIBLE else View.GONE
            }
            HOME -> {
                binding.appbar.visibility = View.VISIBLE
                binding.btnBack.visibility = View.GONE
            }
            // For OTHER the back button keeps its layout visibility; for an unknown value neither
            // view is touched.
            OTHER -> {
                binding.appbar.visibility = View.VISIBLE
            }
            else -> {}
        }
        // The button and list stay hidden, and the button disabled, until submitTariffList has a
        // non-empty list to show.
        binding.btnBegin.visibility = View.GONE
        binding.btnBegin.isEnabled = false
        binding.btnBegin.text = getString(R.string.button_connect)
        binding.tvDescription.text = getString(R.string.subscription_description)
        binding.nestedScrollView.visibility = View.GONE
    }

    private fun setAdapter() {
        // Both branches cap the shared recycled pool at 12 views each for view types 100 and 101;
        // only the adapter and its click listener differ.
        if (App.tariffTestValue == 1) {
            binding.rvSubscription.adapter = tariffAAdapter
            binding.rvSubscription.recycledViewPool.let {
                it.setMaxRecycledViews(100, 12)
                it.setMaxRecycledViews(101, 12)
            }
            setupAdapterAClickListener()
        } else {
            binding.rvSubscription.adapter = tariffAdapter
            binding.rvSubscription.recycledViewPool.let {
                it.setMaxRecycledViews(100, 12)
                it.setMaxRecycledViews(101, 12)
            }
            setupAdapterClickListener()
        }
    }

    private fun setupAdapterAClickListener() {
        // On a tap, clears the old default, flags the tapped plan as default and selected,
        // refreshes both rows, sets the button and description text from the tapped plan, then
        // restarts the slider at page 0.
        tariffAAdapter.onTariffAItemClickListener = {
            for (i in tariffAAdapter.currentList.withIndex()) { // when isDefault became false - update view
                // When the tapped plan is in the list, the second loop overwrites any text set
                // here, because it runs afterwards.
                if (i.value.isDefault) {
                    i.value.isDefault = false
                    tariffAAdapter.notifyItemChanged(i.index)

                    userAccount?.let { account ->
                        if (account.isAllowTrial && i.value.trialPeriod > 0) {
                            binding.btnBegin.text = getString(R.string.button_continue_trial, i.value.trialPeriod.toString())
                            binding.tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            binding.btnBegin.text = getString(R.string.button_connect)
                            binding.tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            for (i in tariffAAdapter.currentList.withIndex()) { //set isDefault - true
                // Matching is by id, and isDefault is changed in place on the list's own items, so
                // notifyItemChanged is needed because submitList is not called again.
                if (i.value.id == it.id) {
                    i.value.isDefault = true
                    subscriptionId = i.value.id
                    subscription = i.value
                    tariffAAdapter.notifyItemChanged(i.index)

                    userAccount?.let { account ->
                        if (account.isAllowTrial && i.value.trialPeriod > 0) {
                            binding.btnBegin.text = getString(R.string.button_continue_trial, i.value.trialPeriod.toString())
                            binding.tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            binding.btnBegin.text = getString(R.string.button_connect)
                            binding.tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            stopSliderUpdateRepeatingTask()
            binding.viewPager.setCurrentItem(0, true)
            startSliderUpdateRepeatingTask()
        }
    }

    private fun setupAdapterClickListener() {
        // Same steps as setupAdapterAClickListener, applied to TariffListAdapter and its
        // currentList.
        tariffAdapter.onTariffItemClickListener = {
            for (i in tariffAdapter.currentList.withIndex()) { // when isDefault became false - update view
                if (i.value.isDefault) {
                    i.value.isDefault = false
                    tariffAdapter.notifyItemChanged(i.index)

                    userAccount?.let { account ->
                        if (account.isAllowTrial && i.value.trialPeriod > 0) {
                            binding.btnBegin.text = getString(R.string.button_continue_trial, i.value.trialPeriod.toString())
                            binding.tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            binding.btnBegin.text = getString(R.string.button_connect)
                            binding.tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            for (i in tariffAdapter.currentList.withIndex()) { //set isDefault - true
                if (i.value.id == it.id) {
                    i.value.isDefault = true
                    subscriptionId = i.value.id
                    subscription = i.value
                    tariffAdapter.notifyItemChanged(i.index)

                    userAccount?.let { account ->
                        if (account.isAllowTrial && i.value.trialPeriod > 0) {
                            binding.btnBegin.text = getString(R.string.button_continue_trial, i.value.trialPeriod.toString())
                            binding.tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            binding.btnBegin.text = getString(R.string.button_connect)
                            binding.tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            stopSliderUpdateRepeatingTask()
            binding.viewPager.setCurrentItem(0, true)
            startSliderUpdateRepeatingTask()
        }
    }

    internal fun submitTariffList(listServer: List<Subscription>) {
        // An empty server list leaves the screen as setContent left it: button hidden and
        // disabled, with no selection.
        if (listServer.isNotEmpty()) {
            // Only active plans are shown, in ascending weight.
            val list = listServer.filter { it.isActive }.toMutableList()
            if (list.size > 1) list.sortBy { it.weight }

            if (list.isNotEmpty()) {
                // The trial text is decided from the flagged default, or the first plan, of the
                // sorted active list, before the account-based trimming below.
                val subscriptionDefault = list.firstOrNull { it.isDefault } ?: list.first()
                userAccount?.let { account ->
                    if (account.isAllowTrial && subscriptionDefault.trialPeriod > 0) {
                        binding.btnBegin.text = getString(R.string.button_continue_trial, subscriptionDefault.trialPeriod.toString())
                        binding.tvDescription.text = getString(R.string.subscription_description_trial)
                    }

                    // For an account whose status is not DEACTIVATED, plans weighing no more than
                    // its current plan are dropped. Example: active weights 10, 20 and 30 with a
                    // current plan of weight 20 leave only the weight-30 plan. The current plan is
                    // looked up in the full server list, so it counts even if it is inactive.
                    if (account.status != ESubscriptionStatus.DEACTIVATED) {
                        val subscriptionUser = listServer.filter { it.id == account.subscriptionId }
                        if (subscriptionUser.isNotEmpty()) {
                            list.removeAll { subscriptionUser.first().weight >= it.weight }
                        }
                    }
                }
            }
            // If trimming emptied the list, nothing is submitted and the button and list stay
            // hidden.
            if (list.isNotEmpty()) {
                // Prefers a plan already flagged isDefault; otherwise the first, lowest-weight
                // plan is selected and flagged, so its row shows as chosen.
                list.firstOrNull { it.isDefault }?.let { subscriptionDefault ->
                    subscriptionId = subscriptionDefault.id
                    subscription = subscriptionDefault
                } ?: run {
                    subscriptionId = list.first().id
                    subscription = list.first()
                    list.first().isDefault = true
                }

                if(App.tariffTestValue == 1) {
                    tariffAAdapter.submitList(list)
                } else {
                    tariffAdapter.submitList(list)
                }

                // The button is enabled only here and in setNextEnable.
                binding.btnBegin.isEnabled = true
                binding.btnBegin.visibility = View.VISIBLE
                binding.nestedScrollView.visibility = View.VISIBLE
            }
        }
    }

    private fun setObservers() {
        // The account load comes first: success records the account, sends one screen-view event,
        // then requests plans; a non-logout failure requests the account again at once.
        viewModel.isLoadAccount.observe(viewLifecycleOwner) { response ->
            if (response is BaseResponse.Success) {
                userAccount = response.value
                if (!isSendFirstEventAnalytics) {
                    userAccount?.let { account ->
                        isSendFirstEventAnalytics = true
                        if(account.isFreemium) {
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_tariff_selection_upsales")
                        } else {
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_tariff_selection")
                        }
                    }
                }
                // Plans are fetched only after the account is known, because submitTariffList
                // needs it to pick texts and trim plans.
                viewModel.getSubscriptions()
            } else if (response is BaseResponse.Failure) {
                when (response.failure.type) {
                    BaseErrorResponse.EError.LOGOUT -> {
                        binding.progressBar.root.visibility = View.GONE
                        (requireActivity() as BaseActivity).showErrorLogoutDialog(response.failure.title, response.failure.description)
                    }
                    else -> {
                        viewModel.loadAccount()
                    }
                }
            }
        }

        // A successful plan load hides progress, rebuilds the list and starts the slider, which
        // does nothing if the slider is already running; a non-logout failure asks for the plans
        // again.
        viewModel.subscription.observe(viewLifecycleOwner) { response ->
            if (response is BaseResponse.Success) {
                binding.progressBar.root.visibility = View.GONE
                submitTariffList(response.value)
                startSliderUpdateRepeatingTask()
            } else if (response is BaseResponse.Failure) {
                when (response.failure.type) {
                    BaseErrorResponse.EError.LOGOUT -> {
                        binding.progressBar.root.visibility = View.GONE
                        (requireActivity() as BaseActivity).showErrorLogoutDialog(response.failure.title, response.failure.description)
                    }
                    else -> {
                        viewModel.getSubscriptions()
                    }
                }
            }
        }

        // Result of postSubscriptionChange: true sends activation events and leaves the screen
        // according to fromPage, false re-enables the button and shows a generic error, and a
        // failure shows a logout dialog or the server error.
        viewModel.isSubscriptionChange.observe(viewLifecycleOwner) { response ->
            if (response is BaseResponse.Success) {
                if (response.value) {
                    // True when the account already has a subscription id or is deactivated, and
                    // false when no account is loaded; it picks between the plain and the upsales
                    // event names.
                    val isFirstConnect = userAccount?.let {
                        it.subscriptionId != null || it.status == ESubscriptionStatus.DEACTIVATED
                    } ?: false
                    val isFreemiumEvent = subscription?.isFreemium ?: false
                    // Kotlin's toString on a null subscription gives "null", so the event name is
                    // still built.
                    val currentTariff = subscription?.sysName.toString()
                    if (isFirstConnect) {
                        if(isFreemiumEvent) {
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_freemium_success")
                        } else {
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "push_activation_success")
                        }
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_$currentTariff")
                    } else {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "push_activation_success_upsales")
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_${currentTariff}_upsales")
                    }

                    // For HOME the activity must be a HomeActivity, since its tariff menu is
                    // closed directly; other values do nothing here.
                    when(fromPage) {
                        EXTRA_FROM_PAGE -> {
                            ActivityHelper.openActivityCloseOthers(requireActivity(), EnterNameActivity::class.java)
                        }
                        OTHER -> {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                        HOME -> {
                            (requireActivity() as BaseActivity).showSnackPositive(getString(R.string.snack_request_send_short))
                            (requireActivity() as HomeActivity).closeTariffMenu()
                        }
                    }

                } else {
                    // The false result keeps the user on the screen, so the button and progress
                    // are reset before the error dialog.
                    setNextEnable()
                    (requireActivity() as BaseActivity).showErrorDialog(
                        getString(R.string.error_default_title),
                        getString(R.string.error_default_description)
                    )
                }
            } else if (response is BaseResponse.Failure) {
                when (response.failure.type) {
                    BaseErrorResponse.EError.LOGOUT -> {
                        (requireActivity() as BaseActivity).showErrorLogoutDialog(response.failure.title, response.failure.description)
                    }
                    else -> {
                        setNextEnable()
                        (requireActivity() as BaseActivity).showError(response.failure)
                    }
                }
            }
        }
    }

    private fun setListeners() {
        // Back handling depends on the caller: with EXTRA_FROM_PAGE and a forced subscription,
        // both back paths open EnterNameActivity and close other activities; otherwise they finish
        // the activity, and HOME registers neither.
        when (fromPage) {
            EXTRA_FROM_PAGE -> {
                if(isForceSubscription) {
                    // The lambda form of addCallback registers an enabled callback on the
                    // activity's dispatcher, so system back runs this block instead of the default
                    // back action.
                    requireActivity().onBackPressedDispatcher.addCallback {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
                        ActivityHelper.openActivityCloseOthers(requireActivity(), EnterNameActivity::class.java)
                    }
                    binding.btnBack.setOnClickListener {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
                        ActivityHelper.openActivityCloseOthers(requireActivity(), EnterNameActivity::class.java)
                    }
                } else {
                    requireActivity().onBackPressedDispatcher.addCallback {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
                        requireActivity().finish()
                    }
                    binding.btnBack.setOnClickListener {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
                        requireActivity().finish()
                    }
                }
            }
            OTHER -> {
                requireActivity().onBackPressedDispatcher.addCallback {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
                    requireActivity().finish()
                }
                binding.btnBack.setOnClickListener {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
                    requireActivity().finish()
                }
            }
            HOME -> {
                //no back btn
            }
        }

        // Disabling the button and showing progress blocks double taps; setNextEnable undoes both
        // on the error paths other than logout.
        binding.btnBegin.setOnClickListener {
            binding.btnBegin.isEnabled = false
            binding.progressBar.root.visibility = View.VISIBLE

            // Event parameters carry the plan name and price; this event is skipped when no plan
            // is selected.
            subscription?.let {
                val bundle = Bundle().apply {
                    putString("PARAM", it.name)
                    putString("VALUE", it.price)
                }
                if(userAccount?.isFreemium == true) {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_upsales", bundle)
                } else {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation", bundle)
                }
            }

            // The event name comes from two account flags: trial allowed picks start_trial,
            // otherwise start_subs, and freemium adds the _upsales suffix.
            userAccount?.let { account ->
                if(account.isAllowTrial) {
                    if (account.isFreemium) {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_trial_upsales")
                    } else {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_trial")
                    }
                } else {
                    if (account.isFreemium) {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_subs_upsales")
                    } else {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_subs")
                    }
                }
            }

            goNext()
        }
    }

    private fun goNext() {
        // An id of -1 means no plan was ever chosen, which happens when the list never loaded or
        // was empty after filtering.
        if (subscriptionId == UNSELECTED_SUBSCRIPTION_ID) {
            setNextEnable()
            DialogYes.Builder(requireActivity())
                .image(R.drawable.im_error)
                .title(getString(R.string.tariff_no_pick_plan))
                .description(getString(R.string.tariff_pick_your_plan_to_continue))
                .buttonOk(getString(R.string.button_ok))
                .show()
        } else {
            // The outcome arrives through the isSubscriptionChange observer.
            viewModel.postSubscriptionChange(subscriptionId)
        }
    }

    private fun setNextEnable() {
        binding.btnBegin.isEnabled = true
        binding.progressBar.root.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Stops the slider while the fragment is not in the foreground; on resume the data
        // reloads, and the plan observer starts the slider again.
        stopSliderUpdateRepeatingTask()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads the account, which in turn reloads the plans and rebuilds the list.
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.loadAccount()
    }

    override fun onDestroyView() {
        // The slider stops before the binding is cleared, so no pending tick reaches the view.
        stopSliderUpdateRepeatingTask()
        handler.removeCallbacksAndMessages(mCheckerSlider)
        super.onDestroyView()
        // Clearing the store discards this fragment's TariffViewModel, so the next onViewCreated
        // builds a fresh one.
        viewModelStore.clear()
        _binding = null
    }

    companion object {
        private const val TAG = "FragmentTariff"
        /**
         * Page indices for the five slider pages that setCurrentPage handles.
         */
        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2
        private const val PAGE_3 = 3
        private const val PAGE_4 = 4
        /**
         * Alpha for the selected indicator image and for the others.
         */
        private const val ALPHA_1 = 1.0f
        private const val ALPHA_07 = 0.7f
        /**
         * Sentinel for subscriptionId before any plan is chosen.
         */
        private const val UNSELECTED_SUBSCRIPTION_ID = -1

        private const val EXTRA_FROM_PAGE = "EXTRA_FROM_PAGE"

        private const val EXTRA_FORCE_SUBSCRIPTION = "EXTRA_FORCE_SUBSCRIPTION"

        /**
         * Values of the from-page extra that setContent, setListeners and the change observer
         * branch on; HOME is also the default when the extra is missing.
         */
        private const val HOME = "HOME"
        private const val CONFIRMATION = "EXTRA_FROM_PAGE"
        private const val OTHER = "OTHER"
    }
}
