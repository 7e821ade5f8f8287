/*
 * Shows one group's notifications and lets the user mark them read or delete them all. The
 * activity takes a required Group from its launch intent, gets a NotificationViewModel, and
 * observes four LiveData results from it. Every list request asks for up to 200 notifications
 * starting from id 0 for the group's id. Success of mark-all-read, delete-all or mark-one-seen
 * triggers a new list request. onResume reloads too, so it also performs the first load, and each
 * loaded list sets which menu items are enabled.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityNotificationBinding
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class NotificationActivity : BaseActivity() {
    companion object {
        private const val TAG = "NotificationActivity"
        private const val FIRST_ID_NOTIFICATION = 0
        private const val MAX_LIMIT_NOTIFICATIONS = 200
        private const val EXTRA_GROUP_ITEM = "extra_group_item"
        /**
         * Builds the only intent form parseIntent accepts: the Group is stored under
         * EXTRA_GROUP_ITEM as a Parcelable.
         */
        fun newIntentItem(context: Context, group: Group): Intent {
            return Intent(context, NotificationActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ITEM, group)
            }
        }
    }

    /**
     * Lazy, so inflation happens on first use in onCreate, after super.onCreate has run.
     */
    private val binding: ActivityNotificationBinding by lazy {
        ActivityNotificationBinding.inflate(layoutInflater)
    }

    /**
     * Its click callback is attached later, in setupAdapterClickListener.
     */
    private val notificationAdapter = NotificationListAdapter()

    private lateinit var viewModel: NotificationViewModel

    /**
     * Null until onCreateOptionsMenu runs. The observers use safe calls, so a list that arrives
     * before the menu exists leaves the items in their inflated state, and that state is not
     * applied again.
     */
    private var itemMenuReadAll: MenuItem? = null
    private var itemMenuRemoveAll: MenuItem? = null

    /**
     * Set by parseIntent and read by the toolbar title, the dialog listener, the click listener
     * and every view-model call, so it must be assigned first.
     */
    private lateinit var group: Group

    private val toolBarClickListener = View.OnClickListener {
        finish()
    }

    /**
     * Confirming only starts the delete. The outcome comes back through isDeleteAllNotifications,
     * and cancelling does nothing.
     */
    private val dialogDeleteAllNotificationsListener = object : DialogYesNo.OnClickListener {
        override fun onClickOk() {
            viewModel.deleteAllNotifications(group.id)
        }

        override fun onClickCancel() {}
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AnalyticsManager.sendScreenViewEvent(this, "ft_notifications")
        // Must run before setToolbar, which reads group.name. The view model must exist before
        // setObservers subscribes to it.
        parseIntent()
        viewModel = ViewModelProvider(this)[NotificationViewModel::class.java]

        setToolbar()
        setObservers()
        setAdapter()
        setListeners()
    }

    private fun parseIntent() {
        // A missing extra and an extra that reads back as null both end the activity with a
        // RuntimeException.
        if (!intent.hasExtra(EXTRA_GROUP_ITEM)) {
            throw RuntimeException("Param account item is absent")
        }
        group = intent.getParcelableExtra<Group>(EXTRA_GROUP_ITEM)
            ?: throw  RuntimeException("Param group item is absent")
    }

    private fun setToolbar() {
        binding.apply {
            setSupportActionBar(toolbar)
            appbar.elevation = 0f
            appbar.outlineProvider = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_close_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
            supportActionBar?.title = group.name
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.notification_menu, menu)
        // If menu is null, both fields stay null and the observers skip enabling them.
        itemMenuReadAll = menu?.findItem(R.id.read_all)
        itemMenuRemoveAll = menu?.findItem(R.id.remove_all)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.read_all) {
            readAllNotifications()
        } else if (item.itemId == R.id.remove_all) {
            DialogYesNo.Builder(this)
                .title(getString(R.string.dialog_title_delete_all_notifications))
                .description(getString(R.string.dialog_description_delete_all_notifications))
                .buttonOk(getString(R.string.button_delete))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(dialogDeleteAllNotificationsListener)
                .show()
        }
        // Both handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    private fun setObservers() {
        binding.apply {
            viewModel.notifications.observe(this@NotificationActivity) { notificationsResponse ->
                when (notificationsResponse) {
                    is BaseResponse.Success -> {
                        // Becomes true if any item has isSeen false. With three notifications all
                        // seen, it stays false and "read all" is disabled.
                        var isHasUnreadNotification = false
                        notificationsResponse.value.data.forEach { notification ->
                            if (!notification.isSeen) {
                                isHasUnreadNotification = true
                            }
                        }
                        itemMenuReadAll?.isEnabled = isHasUnreadNotification

                        // An empty list shows the no-notifications placeholder and disables
                        // "remove all", since there is nothing to delete.
                        if (notificationsResponse.value.data.isNotEmpty()) {
                            clNoNotificationLeft.visibility = View.GONE
                            itemMenuRemoveAll?.isEnabled = true
                        } else {
                            clNoNotificationLeft.visibility = View.VISIBLE
                            itemMenuRemoveAll?.isEnabled = false
                        }
                        notificationAdapter.submitList(notificationsResponse.value.data)
                    }
                    is BaseResponse.Failure -> {
                        showError(notificationsResponse.failure)
                    }
                }
                // Runs after success or failure, so both the spinner and the pull-to-refresh
                // indicator stop either way.
                progressBar.root.visibility = View.GONE
                swipeRefresh.isRefreshing = false
            }

            viewModel.isSendNotificationsSeenAll.observe(this@NotificationActivity) { response ->
                when (response) {
                    is BaseResponse.Success -> {
                        // Reloading shows the spinner again, and the list observer hides it.
                        getNotifications()
                    }
                    is BaseResponse.Failure -> {
                        progressBar.root.visibility = View.GONE
                        showError(response.failure)
                    }
                }
            }

            viewModel.isSendNotificationsSeen.observe(this@NotificationActivity) { response ->
                when (response) {
                    is BaseResponse.Success -> {
                        // Requests the list directly, without showing the spinner, so a single tap
                        // refreshes the list quietly.
                        viewModel.getNotificationStat(
                            group.id,
                            MAX_LIMIT_NOTIFICATIONS,
                            FIRST_ID_NOTIFICATION
                        )
                    }
                    is BaseResponse.Failure -> {
                        progressBar.root.visibility = View.GONE
                        showError(response.failure)
                    }
                }
            }

            viewModel.isDeleteAllNotifications.observe(this@NotificationActivity) { response ->
                when (response) {
                    is BaseResponse.Success -> {
                        getNotifications()
                    }
                    is BaseResponse.Failure -> {
                        progressBar.root.visibility = View.GONE
                        showError(response.failure)
                    }
                }
            }
        }
    }

    private fun setAdapter() {
        binding.apply {
            binding.rvNotification.apply {
                adapter = notificationAdapter
                // Caps the shared pool at 24 spare views for view type 100, and again below for
                // type 101.
                recycledViewPool.setMaxRecycledViews(
                    100,
                    24
                )
                recycledViewPool.setMaxRecycledViews(
                    101,
                    24
                )
            }
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        // Tapping an already-seen notification does nothing. An unseen one sends a one-element id
        // list for this group.
        notificationAdapter.onNotificationItemClickListener = {
            if (!it.isSeen) {
                val listWithIdItem = ArrayList<Int>()
                listWithIdItem.add(it.id)
                viewModel.sendNotificationSeen(group.id, listWithIdItem)
            }
        }
    }

    private fun setListeners() {
        binding.apply {
            // A pull-to-refresh reloads the same way onResume does. The list observer clears the
            // refreshing state.
            swipeRefresh.setOnRefreshListener { getNotifications() }
        }
    }

    private fun readAllNotifications() {
        binding.apply {
            // The spinner stays visible until a failure hides it, or until success starts a reload
            // whose observer hides it.
            progressBar.root.visibility = View.VISIBLE
            viewModel.sendNotificationSeenAll(group.id)
        }
    }

    private fun getNotifications() {
        binding.apply {
            viewModel.getNotificationStat(
                group.id,
                MAX_LIMIT_NOTIFICATIONS,
                FIRST_ID_NOTIFICATION
            )
            progressBar.root.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first start and on every return to the foreground, so the list is fetched again
        // each time.
        getNotifications()
    }

    override fun onDestroy() {
        // Emptying the store before super.onDestroy discards the view model even when the activity
        // is only being recreated, so a new instance starts with a fresh one.
        viewModelStore.clear()
        super.onDestroy()
    }
}
