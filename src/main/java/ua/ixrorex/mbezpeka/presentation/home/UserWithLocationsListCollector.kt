/*
 * Each emitted list of users with their locations replaces the view model's user list state in
 * full.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation

class UserWithLocationsListCollector(
    private val viewModel: HomeViewModel
): FlowCollector<List<UserWithLocation>> {
    override suspend fun emit(value: List<UserWithLocation>) {
        viewModel._userList.value = value
    }

}
