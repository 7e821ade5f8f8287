/*
 * Shows a plan-selection screen: a five-page ViewPager2 slider that advances on its own, with
 * indicator dots, above a RecyclerView of subscription plans supplied by TariffViewModel. Each
 * onResume starts a chain: loadAccount, then getSubscriptions on account success, then
 * submitTariffList and the slider on subscription success. Clicking a plan moves the isDefault
 * flag onto it, updates the button and description text, and restarts the slider from page 0. The
 * begin button sends analytics and calls postSubscriptionChange, and a successful change sets
 * RESULT_OK and finishes the activity. userAccount, subscription, subscriptionId, currentPage, the
 * slider flags and one main-thread handler are shared across these paths.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.tarif

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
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
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffViewModel
import ua.ixrorex.mbezpeka.presentation.tariff.base.adapters.TariffAListAdapter
import ua.ixrorex.mbezpeka.presentation.tariff.base.adapters.TariffListAdapter
import ua.ixrorex.mbezpeka.presentation.tariff.base.adapters.TariffViewPagerAdapter
import ua.ixrorex.mbezpeka.presentation.tariff.base.fragment.FragmentTariff1
import ua.ixrorex.mbezpeka.presentation.tariff.base.fragment.FragmentTariff2
import ua.ixrorex.mbezpeka.presentation.tariff.base.fragment.FragmentTariff3
import ua.ixrorex.mbezpeka.presentation.tariff.base.fragment.FragmentTariff4
import ua.ixrorex.mbezpeka.presentation.tariff.base.fragment.FragmentTariff5
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class FragmentTariff : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws RuntimeException.
     */
    private var _binding: FragmentTariffBinding? = null
    private val binding: FragmentTariffBinding
        get() = _binding ?: throw RuntimeException("FragmentTariffBinding is null")

    /**
     * Makes the tariff screen-view event fire only once per fragment instance, even though
     * loadAccount runs again on every onResume.
     */
    private var isSendFirstEventAnalytics = false

    /**
     * Stop flag for the slider loop: mCheckerSlider returns without reposting when it is false.
     */
    private var isRunningSliderChecker: Boolean = false
    /**
     * Bound to the main looper, so the slider runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * While true, the next run of mCheckerSlider only reschedules itself, so the first page change
     * comes a full interval after a start rather than at once.
     */
    private var isFirstRunningSliderChecker = true

    /**
     * Null until the first account success; every branch that reads it is skipped while it is
     * null, which leaves trial texts and some analytics untouched.
     */
    private var userAccount: UserAccount? = null
    /**
     * Plan last chosen by submitTariffList or by a click; read by the begin-button and activation
     * analytics.
     */
    var subscription: Subscription? = null

    /**
     * Assigned in onViewCreated; touching it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: TariffViewModel

    /**
     * Only one of the two adapters is attached, chosen by App.tariffTestValue in setAdapter.
     */
    private val tariffAdapter = TariffListAdapter()

    private val tariffAAdapter = TariffAListAdapter()
    /**
     * Holds -1 until submitTariffList or a click picks a plan; goNext shows a dialog instead of
     * posting while it stays -1.
     */
    var subscriptionId = UNSELECTED_SUBSCRIPTION_ID
    /**
     * Mirrors the selected pager page; setCurrentPage writes it and the slider reads it to choose
     * the next page.
     */
    private var currentPage = 0

    companion object {
        private const val UNSELECTED_SUBSCRIPTION_ID = -1

        /**
         * One constant per fragment built in setPager; setCurrentPage ignores any other position.
         */
        private const val PAGE_0 = 0
        private const val PAGE_1 = 1
        private const val PAGE_2 = 2
        private const val PAGE_3 = 3
        private const val PAGE_4 = 4

        /**
         * Indicator alpha: 0.7 for inactive dots, 1 for the dot of the current page.
         */
        private const val ALPHA_07 = 0.7f
        private const val ALPHA_1 = 1f

        private const val TAG = "FragmentTariff"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTariffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the ViewModel to this fragment. setPager runs first
        // because it registers pageListener, and setAdapter runs before setObservers so the chosen
        // adapter is attached before any list arrives.
        viewModel = ViewModelProvider(this)[TariffViewModel::class.java]
        setPager()
        setContent()
        setAdapter()
        setObservers()
        setListeners()
    }

    /**
     * Creates five new page fragments each time the view is built. The returned pager is not used
     * by the caller.
     */
    private fun setPager() : ViewPager2 = with(binding) {
        val listFragments = arrayListOf<Fragment>(
            FragmentTariff1(),
            FragmentTariff2(),
            FragmentTariff3(),
            FragmentTariff4(),
            FragmentTariff5()
        )

        val adapter = TariffViewPagerAdapter(listFragments, requireActivity())
        val vp = viewPager
        viewPager.adapter = adapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Keeps the dots and currentPage in step with both user swipes and programmatic moves from
        // the slider.
        viewPager.registerOnPageChangeCallback(pageListener)
        (vp.getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER

        return vp
    }

    private val pageListener = object :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // setCurrentPage also calls setCurrentItem with the position that was just selected.
            setCurrentPage(position)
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
            Log.d(TAG, "position = $position positionOffset = $positionOffset positionOffsetPixels = $positionOffsetPixels")
        }
    }

    /**
     * Exactly one dot gets alpha 1. For example, position 2 sets iv3 to 1, the other four dots to
     * 0.7, and currentPage to 2. Positions outside 0..4 change nothing.
     */
    private fun setCurrentPage(position: Int) = with(binding) {
        when (position) {
            PAGE_0 -> {
                viewPager.setCurrentItem(0)
                iv1.alpha = ALPHA_1
                iv2.alpha = ALPHA_07
                iv3.alpha = ALPHA_07
                iv4.alpha = ALPHA_07
                iv5.alpha = ALPHA_07
                currentPage = 0
            }
            PAGE_1 -> {
                viewPager.setCurrentItem(1)
                iv1.alpha = ALPHA_07
                iv2.alpha = ALPHA_1
                iv3.alpha = ALPHA_07
                iv4.alpha = ALPHA_07
                iv5.alpha = ALPHA_07
                currentPage = 1
            }
            PAGE_2 -> {
                viewPager.setCurrentItem(2)
                iv1.alpha = ALPHA_07
                iv2.alpha = ALPHA_07
                iv3.alpha = ALPHA_1
                iv4.alpha = ALPHA_07
                iv5.alpha = ALPHA_07
                currentPage = 2
            }
            PAGE_3 -> {
                viewPager.setCurrentItem(3)
                iv1.alpha = ALPHA_07
                iv2.alpha = ALPHA_07
                iv3.alpha = ALPHA_07
                iv4.alpha = ALPHA_1
                iv5.alpha = ALPHA_07
                currentPage = 3
            }
            PAGE_4 -> {
                viewPager.setCurrentItem(4)
                iv1.alpha = ALPHA_07
                iv2.alpha = ALPHA_07
                iv3.alpha = ALPHA_07
                iv4.alpha = ALPHA_07
                iv5.alpha = ALPHA_1
                currentPage = 4
            }
        }
    }

    /**
     * Repeating loop: each pass moves one page forward, wrapping from the last page to the first,
     * then reposts itself after Common.updateTariffSlider milliseconds.
     */
    private val mCheckerSlider: Runnable = object : Runnable {
        override fun run() {
            // Catches a pass that was already queued when the loop was stopped.
            if (!isRunningSliderChecker) return

            // Once the fragment is detached or its view is destroyed, the pass returns without
            // reposting, so the loop ends by itself.
            if (isAdded && _binding != null) {
                if(isFirstRunningSliderChecker) {
                    isFirstRunningSliderChecker = false
                    handler.postDelayed(this, Common.updateTariffSlider)
                    return
                }
                binding.run {
                    viewPager.adapter?.let { pagerAdapter ->
                        if (pagerAdapter.itemCount - 1 == currentPage) {
                            currentPage = 0
                            viewPager.setCurrentItem(currentPage, true)
                        } else {
                            viewPager.setCurrentItem(currentPage+1, true)
                        }
                    }
                }
                // Reposted only on the path where the view is still alive.
                handler.postDelayed(this, Common.updateTariffSlider)
            }
        }
    }

    /**
     * Returns early when a loop is already running, so repeated subscription successes do not
     * stack loops. The first pass runs synchronously on the caller's thread.
     */
    internal fun startSliderUpdateRepeatingTask() {
        if (isRunningSliderChecker) return

        isRunningSliderChecker = true
        mCheckerSlider.run()
    }

    /**
     * Leaves isFirstRunningSliderChecker as it is, so a restart after the first pass has finished
     * advances immediately. This happens after onPause followed by onResume; the click handlers
     * reset that flag before restarting.
     */
    private fun stopSliderUpdateRepeatingTask() {
        isRunningSliderChecker = false
        handler.removeCallbacks(mCheckerSlider)
    }

    /**
     * Start state: the list and begin button stay hidden and disabled until submitTariffList
     * receives at least one plan that survives filtering.
     */
    private fun setContent() = with(binding) {
        appbar.isVisible = true
        btnBegin.isVisible = false
        btnBegin.isEnabled = false
        btnBegin.text = getString(R.string.button_connect)
        tvDescription.text = getString(R.string.subscription_description)
        nestedScrollView.isVisible = false
    }

    /**
     * Both branches cap the recycled-view pool at 12 views each for view types 100 and 101, and
     * differ only in the adapter and click wiring.
     */
    private fun setAdapter() = with(binding) {
        if (App.tariffTestValue == 1) {
            rvSubscription.adapter = tariffAAdapter
            rvSubscription.recycledViewPool.setMaxRecycledViews(
                100,
                12
            )
            rvSubscription.recycledViewPool.setMaxRecycledViews(
                101,
                12
            )
            setupAdapterAClickListener()
        } else {
            rvSubscription.adapter = tariffAdapter
            rvSubscription.recycledViewPool.setMaxRecycledViews(
                100,
                12
            )
            rvSubscription.recycledViewPool.setMaxRecycledViews(
                101,
                12
            )
            setupAdapterClickListener()
        }
    }

    /**
     * Clicking works in two passes over currentList. The first pass clears isDefault on the
     * previous default and redraws that row. The second pass marks the clicked item, records its
     * id and object, and redraws it. Items are changed in place, so notifyItemChanged is what
     * repaints them. The second pass runs last, so the texts end up following the clicked plan.
     * The slider is then restarted from page 0 with the first-pass delay.
     */
    private fun setupAdapterAClickListener() = with(binding) {
        tariffAAdapter.onTariffAItemClickListener = {
            tariffAAdapter.currentList.forEachIndexed { index, item ->
                if(item.isDefault) {
                    item.isDefault = false
                    tariffAAdapter.notifyItemChanged(index)

                    userAccount?.let {
                        // Trial wording needs both an account that allows a trial and a plan with
                        // a positive trialPeriod; for example trialPeriod 7 fills "7" into
                        // button_continue_trial.
                        if (it.isAllowTrial && item.trialPeriod > 0) {
                            btnBegin.text =
                                getString(R.string.button_continue_trial, item.trialPeriod.toString())
                            tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            btnBegin.text = getString(R.string.button_connect)
                            tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            tariffAAdapter.currentList.forEachIndexed { index, item ->
                if(item.id == it.id) {
                    item.isDefault = true
                    subscriptionId = item.id
                    // This object is the same instance held by the adapter, so later in-place
                    // changes show up in both places.
                    subscription = item
                    tariffAAdapter.notifyItemChanged(index)

                    userAccount?.let {
                        if (it.isAllowTrial && item.trialPeriod > 0) {
                            btnBegin.text =
                                getString(R.string.button_continue_trial, item.trialPeriod.toString())
                            tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            btnBegin.text = getString(R.string.button_connect)
                            tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            stopSliderUpdateRepeatingTask()
            isFirstRunningSliderChecker = true
            viewPager.setCurrentItem(0, true)
            startSliderUpdateRepeatingTask()
        }
    }

    /**
     * Same two-pass selection and slider restart as the A variant, applied to tariffAdapter.
     */
    private fun setupAdapterClickListener() = with(binding) {
        tariffAdapter.onTariffItemClickListener = {
            tariffAdapter.currentList.forEachIndexed { index, item ->
                if(item.isDefault) {
                    item.isDefault = false
                    tariffAdapter.notifyItemChanged(index)

                    userAccount?.let {
                        if (it.isAllowTrial && item.trialPeriod > 0) {
                            btnBegin.text =
                                getString(R.string.button_continue_trial, item.trialPeriod.toString())
                            tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            btnBegin.text = getString(R.string.button_connect)
                            tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            tariffAdapter.currentList.forEachIndexed { index, item ->
                if(item.id == it.id) {
                    item.isDefault = true
                    subscriptionId = item.id
                    subscription = item
                    tariffAdapter.notifyItemChanged(index)

                    userAccount?.let {
                        if (it.isAllowTrial && item.trialPeriod > 0) {
                            btnBegin.text =
                                getString(R.string.button_continue_trial, item.trialPeriod.toString())
                            tvDescription.text = getString(R.string.subscription_description_trial)
                        } else {
                            btnBegin.text = getString(R.string.button_connect)
                            tvDescription.text = getString(R.string.subscription_description)
                        }
                    }
                }
            }
            stopSliderUpdateRepeatingTask()
            isFirstRunningSliderChecker = true
            viewPager.setCurrentItem(0, true)
            startSliderUpdateRepeatingTask()
        }
    }

    /**
     * An empty list returns early, leaving the screen hidden. Otherwise the method keeps active
     * plans, sorts them by weight ascending, and sets trial text from the default or first plan.
     * Unless the account is DEACTIVATED, it then drops every plan no heavier than the current one.
     * Example: active weights 10, 20, 30 with a current plan of weight 20 leave only the 30 plan.
     */
    internal fun submitTariffList(list: List<Subscription>) = with(binding) {
        if(list.isEmpty()) return@with

        val newList = list.filter {
            it.isActive
        }.toMutableList()

        if(newList.size > 1) {
            newList.sortBy {
                it.weight
            }
        }

        if (newList.isNotEmpty()) {
            // Used only to choose the trial texts here; selection happens again below on the
            // filtered list.
            val freemiumSub = newList.firstOrNull {
                it.isDefault
            } ?: newList.first()

            userAccount?.let {
                // There is no else branch, so a non-trial case keeps whatever text setContent or
                // an earlier click set.
                if (it.isAllowTrial && freemiumSub.trialPeriod > 0) {
                    btnBegin.text =
                        getString(R.string.button_continue_trial, freemiumSub.trialPeriod.toString())
                    tvDescription.text = getString(R.string.subscription_description_trial)
                }

                if(it.status != ESubscriptionStatus.DEACTIVATED) {
                    // Looks the current plan up in the unfiltered list, so its weight is found
                    // even when that plan is inactive.
                    val currentSubscription = list.filter { item ->
                        item.id == it.subscriptionId
                    }
                    // Hide tariffs that are not heavier than the current one
                    if(currentSubscription.isNotEmpty()) {
                        val rightData = currentSubscription.first()
                        // Uses >=, so plans of equal weight are removed too, including the current
                        // plan itself.
                        newList.removeAll { item ->
                            rightData.weight >= item.weight
                        }
                    }
                }
            }
        }

        // When every plan was filtered out, nothing is submitted, subscriptionId keeps its
        // previous value, and the button and list stay as they were.
        if (newList.isNotEmpty()) {

              // A plan already marked isDefault wins. Otherwise the lightest remaining plan is
              // flagged isDefault so the adapter draws it as selected.
              subscriptionId = newList.firstOrNull {
                  it.isDefault
              }?.let {
                  subscription = it
                  it.id
              } ?: newList.first().let {
                  it.isDefault = true
                  subscription = it
                  it.id
              }

            // Checks the same test value as setAdapter, so the list reaches the adapter that is
            // actually attached.
            if (App.tariffTestValue == 1) {
                tariffAAdapter.submitList(newList)
            } else {
                tariffAdapter.submitList(newList)
            }

            // Only from this point can the begin button be used.
            btnBegin.isEnabled = true
            btnBegin.isVisible = true
            nestedScrollView.isVisible = true
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop delivering after onDestroyView.
     */
    private fun setObservers() = with(binding) {
        viewModel.isLoadAccount.observe(viewLifecycleOwner) { response ->
            when(response) {
                is BaseResponse.Success -> {
                    userAccount = response.value
                    // The event name depends on isFreemium and is sent only on the first
                    // successful account load.
                    if(!isSendFirstEventAnalytics && (userAccount != null)) {
                        isSendFirstEventAnalytics = true
                        if(userAccount!!.isFreemium) {
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_tariff_selection_upsales")
                        } else {
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_tariff_selection")
                        }
                    }
                    // Plans are requested only after userAccount is set, so submitTariffList can
                    // apply the trial and upgrade rules.
                    viewModel.getSubscriptions()
                }
                is BaseResponse.Failure -> {
                    // LOGOUT hides the progress bar and shows the logout dialog. Any other failure
                    // calls loadAccount again at once, with no delay or attempt limit.
                    when(response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            progressBar.root.isVisible = false
                            (requireActivity() as BaseActivity).showErrorLogoutDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }

                        else -> {
                            viewModel.loadAccount()
                        }
                    }
                }
            }
        }

        // Success hides the progress bar, fills the list and starts the slider; the start is
        // ignored when a loop is already running.
        viewModel.subscription.observe(viewLifecycleOwner) { response ->
            when(response) {
                is BaseResponse.Success -> {
                    progressBar.root.isVisible = false
                    submitTariffList(response.value)
                    startSliderUpdateRepeatingTask()
                }
                is BaseResponse.Failure -> {
                    when(response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            progressBar.root.isVisible = false
                            (requireActivity() as BaseActivity).showErrorLogoutDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }

                        else -> {
                            // Retried immediately, the same way as account failures.
                            viewModel.getSubscriptions()
                        }
                    }
                }
            }
        }

        // Result of postSubscriptionChange: true means the change went through, and false is
        // treated as a generic error.
        viewModel.isSubscriptionChange.observe(viewLifecycleOwner) { response ->
            when(response) {
                is BaseResponse.Success -> {
                    if(response.value) {

                        // True when the account already had a subscriptionId or is DEACTIVATED;
                        // this selects the plain activation events, and otherwise the upsales
                        // events are sent. A null account goes to the upsales branch.
                        val isActivatedSubscription = if (userAccount != null) {
                            userAccount!!.subscriptionId != null || userAccount!!.status == ESubscriptionStatus.DEACTIVATED
                        } else {
                            false
                        }

                        val isFreemiumTariff = if(subscription != null) subscription!!.isFreemium else false
                        // Calling toString on a null String? gives "null", so with no selected
                        // plan the event name ends in "null".
                        val sysName: String = subscription?.sysName.toString()

                        if(isActivatedSubscription) {
                            if(isFreemiumTariff) {
                                AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_freemium_success")
                            } else {
                                AnalyticsManager.sendScreenViewEvent(requireActivity(), "push_activation_success")
                            }
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_$sysName")
                        } else {
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "push_activation_success_upsales")
                            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_${sysName}_upsales")
                        }

                        // Returns RESULT_OK with the INTENT_ACTION_SECURITY_ON extra to the
                        // calling activity, then closes this one.
                        val intent = Intent()
                        intent.putExtra("INTENT_ACTION_SECURITY_ON", true)
                        requireActivity().setResult(AppCompatActivity.RESULT_OK, intent)
                        requireActivity().finish()
                    } else {
                        // Re-enables the button and hides the progress bar so the user can try
                        // again after the error dialog.
                        setNextEnable()
                        (requireActivity() as BaseActivity).showErrorDialog(
                            getString(R.string.error_default_title),
                            getString(R.string.error_default_description)
                        )
                    }
                }
                is BaseResponse.Failure -> {
                    when(response.failure.type) {
                        BaseErrorResponse.EError.LOGOUT -> {
                            (requireActivity() as BaseActivity).showErrorLogoutDialog(
                                response.failure.title,
                                response.failure.description
                            )
                        }

                        else -> {
                            // Restores the button and progress bar before showing the failure.
                            setNextEnable()
                            (requireActivity() as BaseActivity).showError(response.failure)
                        }
                    }
                }
            }
        }
    }

    /**
     * The system back action and the toolbar back button both log ft_btn_cancel_tariff and finish
     * the activity.
     */
    private fun setListeners() = with(binding) {
        requireActivity().onBackPressedDispatcher.addCallback {
            // Handle the back button event
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
            requireActivity().finish()
        }

        btnBack.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_cancel_tariff")
            requireActivity().finish()
        }

        btnBegin.setOnClickListener {
            // Disabled at once to block double taps; only setNextEnable or finishing the activity
            // undoes this.
            it.isEnabled = false
            progressBar.root.isVisible = true

            // analytics ----------------------
            subscription?.let{ tariff ->
                val bundle = Bundle()
                // The bundle carries the selected plan's name as PARAM and its price as VALUE.
                bundle.putString("PARAM", tariff.name)
                bundle.putString("VALUE", tariff.price)

                // Sends the upsales variant when the account is freemium, including when
                // userAccount is still null... no: a null account compares unequal to true, so it
                // sends ft_activation.
                if(userAccount?.isFreemium == true) {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation_upsales", bundle)
                } else {
                    AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_activation", bundle)
                }
            }

            // One of four button events, chosen by the account's trial permission and freemium
            // flag; nothing is sent while userAccount is null.
            userAccount?.let {
                if(it.isAllowTrial) {
                    if(it.isFreemium) {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_trial_upsales")
                    } else {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_trial")
                    }
                } else {
                    if(it.isFreemium) {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_subs_upsales")
                    } else {
                        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_start_subs")
                    }
                }
            }

            // Runs after analytics, so events are sent even when no plan is selected.
            goNext()
        }
    }

    /**
     * With no plan chosen, the button is restored and a dialog asks the user to pick one.
     * Otherwise the change request goes to the ViewModel, and its result arrives in the
     * isSubscriptionChange observer.
     */
    private fun goNext() {
        if(subscriptionId == UNSELECTED_SUBSCRIPTION_ID) {
            setNextEnable()

            DialogYes.Builder(requireActivity())
                .image(R.drawable.im_error)
                .title(getString(R.string.tariff_no_pick_plan))
                .description(getString(R.string.tariff_pick_your_plan_to_continue))
                .buttonOk(getString(R.string.button_ok))
                .show()
        } else {
            viewModel.postSubscriptionChange(subscriptionId)
        }
    }

    /**
     * Shared reset for every failure path after the begin button was pressed.
     */
    private fun setNextEnable() = with(binding) {
        btnBegin.isEnabled = true
        progressBar.root.isVisible = false
    }

    override fun onPause() {
        super.onPause()
        // Stops the slider so pages do not change while the screen is not in the foreground.
        stopSliderUpdateRepeatingTask()
    }

    override fun onResume() {
        super.onResume()
        // Every resume shows the progress bar and restarts the account, subscriptions, list and
        // slider chain.
        binding.progressBar.root.isVisible = true
        viewModel.loadAccount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping first means a pass that is still queued sees the flag off and does not touch
        // the binding that is about to be cleared.
        stopSliderUpdateRepeatingTask()
        handler.removeCallbacksAndMessages(mCheckerSlider)
        // Clears this fragment's ViewModels, so the next onViewCreated gets a fresh
        // TariffViewModel.
        viewModelStore.clear()
        // Set to null last; after this, binding throws and the slider's _binding check ends any
        // late pass.
        _binding = null
    }
}
