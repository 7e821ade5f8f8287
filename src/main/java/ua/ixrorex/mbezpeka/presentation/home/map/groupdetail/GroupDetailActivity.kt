package ua.ixrorex.mbezpeka.presentation.home.map.groupdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityGroupDetailBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.presentation.home.map.profile.GroupUserProfileActivity
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.InviteIntentManager

/**
 * One group: its members (open a member, remove a member), invite, rename (admins), delete
 * (admins) or leave (others).
 */
class GroupDetailActivity : BaseActivity() {

    companion object {
        private const val EXTRA_GROUP_ITEM = "extra_group_item"

        fun newIntentEditItem(context: Context, group: Group): Intent {
            return Intent(context, GroupDetailActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ITEM, group)
            }
        }
    }

    private val binding by lazy { ActivityGroupDetailBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[GroupDetailViewModel::class.java] }
    private val usersAdapter = GroupDetailListAdapter()
    private lateinit var group: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        group = intent.getParcelableExtra(EXTRA_GROUP_ITEM) ?: throw RuntimeException("Param group item is absent")
        AnalyticsManager.sendScreenViewEvent(this, "ft_group_detail")

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_dark_24)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.rvGroupUsersList.adapter = usersAdapter
        setContent()
        setListeners()
        setObservers()
        viewModel.setCurrentGroupId(group.id)
    }

    private fun setContent() {
        supportActionBar?.title = group.name
        binding.tvName.text = group.name
        binding.tvDeleteGroup.text =
            getString(if (group.myRole == ERole.ADMIN) R.string.button_delete_group else R.string.button_leave_group)
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.edit_group_menu, menu)
        menu?.findItem(R.id.rename)?.isVisible = group.myRole == ERole.ADMIN
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.remove) binding.clDeleteGroup.performClick()
        if (item.itemId == R.id.rename) {
            DialogEditText.Builder(this)
                .title(getString(R.string.hint_group_name))
                .hint(getString(R.string.hint_group_edit))
                .editText(group.name ?: "")
                .buttonOk(getString(R.string.button_save))
                .buttonCancel(getString(R.string.button_cancel))
                .listener(object : DialogEditText.OnClickListener {
                    override fun onClickOk(text: Editable?) {
                        showProgress(true)
                        viewModel.editGroup(group.id, text.toString())
                    }

                    override fun onClickCancel() {}
                })
                .show()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setListeners() {
        usersAdapter.onGroupDetailItemClickListener = {
            startActivity(GroupUserProfileActivity.newIntentOpenItem(this, group.id, it.id))
        }
        usersAdapter.onGroupDetailItemDeleteClickListener = { user: User ->
            ask(R.drawable.im_remove_user_group, R.string.dialog_title_delete_user_from_group,
                R.string.dialog_description_delete_user_from_group, R.string.button_delete) {
                viewModel.deleteUserFromGroup(group.id, user.id)
            }
        }
        binding.btnInvite.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(this, "ft_send_invite")
            showProgress(true)
            viewModel.inviteToGroup(group.id, ERole.GUEST)
        }
        binding.clDeleteGroup.setOnClickListener {
            if (group.myRole == ERole.ADMIN) {
                ask(R.drawable.im_delete_group, R.string.dialog_title_delete_group,
                    R.string.dialog_description_delete_group, R.string.button_delete) { viewModel.deleteGroup(group.id) }
            } else {
                ask(R.drawable.im_delete_group, R.string.dialog_title_leave_group,
                    R.string.dialog_description_leave_group, R.string.button_leave) { viewModel.leaveGroup(group.id) }
            }
        }
    }

    private fun ask(image: Int, title: Int, description: Int, ok: Int, onOk: () -> Unit) {
        DialogYesNo.Builder(this)
            .image(image)
            .title(getString(title))
            .description(getString(description))
            .buttonOk(getString(ok))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    showProgress(true)
                    onOk()
                }

                override fun onClickCancel() {}
            })
            .show()
    }

    private fun setObservers() {
        viewModel.groupWithUsers.onEach {
            // Nothing is stored for the group until its first load has arrived.
            val groupWithUsers = it.firstOrNull() ?: return@onEach
            group = groupWithUsers.group
            setContent()
            usersAdapter.submitList(groupWithUsers.users)
        }.launchIn(lifecycleScope)

        viewModel.isInviteResponse.observe(this) {
            showProgress(false)
            when (it) {
                is BaseResponse.Success -> InviteIntentManager.sendInvite(this, it.value.inviteCode.toString(), group.name.toString())
                is BaseResponse.Failure -> showError(it.failure)
            }
        }
        // Renaming and removing a member reload the group; deleting and leaving close the screen.
        observeResult(viewModel.isEditGroup) { viewModel.setCurrentGroupId(group.id) }
        observeResult(viewModel.isDeleteUserFromGroup) { viewModel.setCurrentGroupId(group.id) }
        observeResult(viewModel.isDeleteGroup) { finish() }
        observeResult(viewModel.isLeaveGroup) { finish() }
    }

    private fun observeResult(result: LiveData<BaseResponse<Boolean, BaseErrorResponse>>, onSuccess: () -> Unit) {
        result.observe(this) {
            showProgress(false)
            when (it) {
                is BaseResponse.Success -> onSuccess()
                is BaseResponse.Failure -> showError(it.failure)
            }
        }
    }

    private fun showProgress(isVisible: Boolean) {
        binding.progressBar.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
