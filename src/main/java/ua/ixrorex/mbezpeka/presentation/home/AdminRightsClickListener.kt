/*
 * Answers the yes/no dialog for a role request: on OK it logs an analytics event, then sends the
 * group id, user id and role from the request to the view model.
 */
package ua.ixrorex.mbezpeka.presentation.home

import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRoleRequest
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

internal class AdminRightsClickListener(private val homeActivity: HomeActivity, private val roleRequest: UserRoleRequest) : DialogYesNo.OnClickListener {
    override fun onClickOk() {
        AnalyticsManager.sendScreenViewEvent(homeActivity, "ft_btn_allow_admin_rights")
        // All three arguments come from the request captured at construction, so each listener
        // instance serves exactly one request.
        homeActivity.viewModel.putUserRole(roleRequest.group.id,roleRequest.user.id,roleRequest.role)
    }

    /**
     * Declining sends nothing, and the request is left as it is.
     */
    override fun onClickCancel() {

    }
}
