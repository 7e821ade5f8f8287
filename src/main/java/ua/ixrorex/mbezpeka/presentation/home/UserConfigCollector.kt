/*
 * Each emitted list of user config entries replaces the view model's user config state entirely.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import ua.ixrorex.mbezpeka.domain.account.entity.UserConfig

class UserConfigCollector(
    private val viewModel: HomeViewModel
): FlowCollector<List<UserConfig>> {
    override suspend fun emit(value: List<UserConfig>) {
        viewModel._userConfig.value = value
    }

}
