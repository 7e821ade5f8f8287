/*
 * Each role request list collected from a flow replaces the view model's role request state in
 * full.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRoleRequest

class UserRoleRequestCollector(
    private val viewModel: HomeViewModel
): FlowCollector<List<UserRoleRequest>> {
    override suspend fun emit(value: List<UserRoleRequest>) {
        viewModel._userRoleRequest.value = value
    }

}
