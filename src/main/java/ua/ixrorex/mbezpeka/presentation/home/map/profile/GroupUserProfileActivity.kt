/*
 * Shows one group member's profile and lets the viewer change that member's admin role, or ask for
 * admin rights when the viewer is not an admin. onCreate reads the group and user ids from the
 * launching intent and passes the group id to the view model, then subscribes to its streams. The
 * account stream fills the uuid used by every role call. The group stream either redraws the
 * screen or reports the member as gone. Two response streams hide the spinner and report the
 * outcome, and a successful role change sets the group id on the view model again.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityGroupUserProfileBinding
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYes
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class GroupUserProfileActivity : BaseActivity() {

    private val binding by lazy { ActivityGroupUserProfileBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[GroupUserProfileViewModel::class.java] }

    /**
     * Set only by the userAccount observer. requestRoleAdmin and setRole read it, so they depend
     * on that observer having fired before the user taps.
     */
    private lateinit var uuid: String
    /**
     * UNSELECTED_ID (-1) marks an id that was not supplied, which is why -1 can never be a real
     * group or user id here.
     */
    private var groupId = UNSELECTED_ID
    private var userId = UNSELECTED_ID

    companion object {
        private const val EXTRA_GROUP_ID = "extra_group_id"
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val UNSELECTED_ID = -1

        /**
         * Both extras must be put here, because parseIntent throws when either key is missing.
         */
        fun newIntentOpenItem(context: Context, groupId: Int, userId: Int): Intent {
            return Intent(context, GroupUserProfileActivity::class.java).apply {
                putExtra(EXTRA_GROUP_ID, groupId)
                putExtra(EXTRA_USER_ID, userId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        AnalyticsManager.sendScreenViewEvent(this, "ft_guest_profile")

        // parseIntent has to run before setObservers, since the group observer compares members
        // against userId.
        parseIntent()
        setObservers()
    }

    /**
     * A missing extra throws a RuntimeException, while an extra equal to -1 makes the activity
     * call finish().
     */
    private fun parseIntent() {
        if (!intent.hasExtra(EXTRA_GROUP_ID)) {
            throw RuntimeException("Param group item is absent")
        }

        groupId = intent.getIntExtra(EXTRA_GROUP_ID, UNSELECTED_ID)

        if (!intent.hasExtra(EXTRA_USER_ID)) {
            throw RuntimeException("Param user item is absent")
        }

        userId = intent.getIntExtra(EXTRA_USER_ID, UNSELECTED_ID)

        if (groupId == UNSELECTED_ID || userId == UNSELECTED_ID) {
            finish()
        }

        viewModel.setCurrentGroupId(groupId)
    }

    private fun setObservers() {
        binding.run {
            viewModel.userAccount.observe(this@GroupUserProfileActivity) {
                uuid = it.uuid
            }

            // Empty emissions are skipped and only the first group in the list is used. If userId
            // is not among its users, a dialog that cannot be dismissed by touching outside is
            // shown, and OK closes the screen. Otherwise the screen is redrawn for that group.
            viewModel.groupWithUsers.onEach {
                if (it.isEmpty()) return@onEach
                if (it.first().users.firstOrNull { user -> user.id == userId } == null) {
                    DialogYes.Builder(this@GroupUserProfileActivity)
                        .image(R.drawable.im_error)
                        .title(getString(R.string.error_default_title))
                        .description(getString(R.string.dialog_description_user_was_deleted))
                        .buttonOk(getString(R.string.button_ok))
                        .closeOnTouchOutside(false)
                        .listener(object : DialogYes.OnClickListener {
                            override fun onClickOk() {
                                finish()
                            }
                        }).show()
                } else setContent(it.first())
            }.launchIn(lifecycleScope)

            // The spinner is hidden for every response before the branch, so it also disappears
            // for states other than success or failure.
            viewModel.isUserRoleRequest().observe(this@GroupUserProfileActivity) { response ->
                binding.progressBar.root.visibility = View.GONE
                when (response) {
                    is BaseResponse.Success -> {
                        showSnackPositive(getString(R.string.snack_request_send_short))
                    }
                    is BaseResponse.Failure -> {
                        showError(response.failure)
                    }
                    else -> {}
                }
            }

            viewModel.isSetUserRole().observe(this@GroupUserProfileActivity) {
                when (it) {
                    is BaseResponse.Success -> {
                        // The same group id is set again so the view model can refresh the group
                        // after the role change.
                        viewModel.setCurrentGroupId(groupId)
                    }
                    is BaseResponse.Failure -> {
                        showError(it.failure)
                    }
                    else -> {}
                }
                binding.progressBar.root.visibility = View.GONE
            }
        }
    }

    private fun setContent(groupWithUsers: GroupWithUsers) {
        binding.run {
            // This counts current admins. For example, with two admins the size is 2, so the
            // viewer's own switch stays enabled. With one admin the switch is locked.
            val limitAdmins = groupWithUsers.users.filter { it.role.role == ERole.ADMIN }
            val myRole = groupWithUsers.group.myRole

            // first() throws when no user matches. The group observer only calls setContent after
            // finding userId in the same list.
            groupWithUsers.users.first { it.id == userId }.let { user ->
                try {
                    // Color.parseColor throws on a string it cannot read. The catch leaves the
                    // default background in that case, and a null color is skipped entirely.
                    user.color?.let { color ->
                        Color.parseColor(color).let { colorValue ->
                            clTop.setBackgroundColor(colorValue)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // orEmpty makes a missing name part show as blank instead of "null".
                tvName.text = "${user.firstName.orEmpty()}  ${user.lastName.orEmpty()}"
                tvAbbreviation.text = AbbreviationManager.getAbbreviation(
                    user.firstName.toString(),
                    user.lastName.toString()
                )
                // The capture groups of Common.regexPhone are rearranged into the pattern "+1 (2)
                // 3 4 5". If the regex does not match, the text is shown as it is.
                tvPhone.text = user.msisdn.toString().replace(
                    Common.regexPhone,
                    "+\$1 (\$2) \$3 \$4 \$5"
                )

                // The only admin of the group can't switch off their own admin role
                if (user.role.isOwn && myRole == ERole.ADMIN && limitAdmins.size <= 1) {
                    swAdmin.isChecked = true
                    swAdmin.isEnabled = false
                    swAdmin.isEnabled = false
                    btnAdmin.isEnabled = false
                } else if (user.role.isOwn && myRole == ERole.ADMIN && limitAdmins.size > 1) {
                    swAdmin.isChecked = true
                    swAdmin.isEnabled = true
                    swAdmin.isEnabled = true
                    btnAdmin.isEnabled = true
                } else when (user.role.role) {
                    ERole.ADMIN -> swAdmin.isChecked = true
                    else -> swAdmin.isChecked = false
                }

                // The spinner stays visible until Picasso reports a result. On an error the avatar
                // view is hidden.
                if (user.avatar.isNotEmpty()) {
                    progressAvatar.visibility = View.VISIBLE
                    Picasso.get().load("https://avatars.example/${user.avatar}")
                        .into(ivAvatar, object : Callback {
                            override fun onSuccess() {
                                progressAvatar.visibility = View.GONE
                                ivAvatar.visibility = View.VISIBLE
                            }

                            override fun onError(e: Exception) {
                                progressAvatar.visibility = View.GONE
                                ivAvatar.visibility = View.GONE
                            }

                        })
                } else {
                    progressAvatar.visibility = View.GONE
                    ivAvatar.visibility = View.GONE
                }

                // This runs on every emission, and each setOnClickListener call replaces the
                // previous listener, so the click handler always uses the latest myRole.
                setListeners(myRole)
            }
        }
    }

    private fun setListeners(myRole: ERole) {
        binding.run {
            btnBack.setOnClickListener {
                finish()
            }

            btnAdmin.setOnClickListener {
                // An admin viewer flips the member's role: a checked switch demotes the member to
                // GUEST and an unchecked one promotes them to ADMIN. A non-admin viewer gets the
                // request dialog instead.
                when (myRole) {
                    ERole.ADMIN -> {
                        if (swAdmin.isChecked) setRole(ERole.GUEST)
                        else setRole(ERole.ADMIN)
                    }
                    else -> {
                        showPermissionDialog()
                    }
                }
            }
        }
    }

    /**
     * This asks for ADMIN for the viewer's own uuid in this group. The result arrives through the
     * isUserRoleRequest observer, which hides the spinner shown here.
     */
    private fun requestRoleAdmin() {
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.sendUserRoleRequest(uuid, groupId, ERole.ADMIN)
    }

    /**
     * The spinner shown here is hidden by the isSetUserRole observer once a response comes back.
     */
    private fun setRole(role: ERole) {
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.putUserRole(uuid, groupId, userId, role)
    }

    private fun showPermissionDialog() {
        DialogYesNo.Builder(this)
            .title(getString(R.string.dialog_title_role_request))
            .description(getString(R.string.dialog_description_role_request))
            .buttonOk(getString(R.string.button_request))
            .buttonCancel(getString(R.string.button_cancel))
            .listener(object : DialogYesNo.OnClickListener {
                override fun onClickOk() {
                    requestRoleAdmin()
                }

                override fun onClickCancel() {
                }
            }).show()
    }

    override fun onDestroy() {
        // Clearing the store discards the ViewModel on destroy, except during configuration
        // changes.
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}
