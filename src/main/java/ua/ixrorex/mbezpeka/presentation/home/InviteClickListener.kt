/*
 * Answers the invitation dialog. Accepting logs an analytics event and joins the group using the
 * invite code, and declining deletes the invitation by that code.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlin.Pair
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.entity.InviteWithUserGroup
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogInvite
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

/**
 * The response is stored as a whole, and each callback takes the invite code from its successful
 * value.
 */
internal class InviteClickListener(
    private val homeActivity: HomeActivity,
    private val response: BaseResponse<Pair<InviteWithUserGroup, GroupWithUsers>, BaseErrorResponse>
) : DialogInvite.OnClickListener {
    override fun onClickOk() {
        AnalyticsManager.sendScreenViewEvent(
            homeActivity,
            "ft_btn_accept_invite"
        )
        // The cast requires the response to be a Success; a Failure would throw ClassCastException
        // here.
        homeActivity.viewModel.joinToGroup(
            MyInvite(
                (response as BaseResponse.Success).value.first.inviteCode.toString()
            )
        )
    }

    override fun onClickCancel() {
        // Same Success requirement as on accept; the code is sent as a string with no analytics
        // event.
        homeActivity.viewModel.deleteInvite(
            (response as BaseResponse.Success).value.first.inviteCode.toString()
        )
    }
}
