/*
 * Each group list collected from a flow replaces the view model's group list state.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUserProfiles

class GroupListCollector(
    private val viewModel:HomeViewModel
): FlowCollector<List<GroupWithUserProfiles>> {
    override suspend fun emit(value: List<GroupWithUserProfiles>) {
        viewModel._groupList.value = value
    }

}
