/*
 * Each invite list collected from a flow overwrites the view model's own-invite list state
 * wholesale.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite

class MyInviteListCollector(
    private val viewModel: HomeViewModel
): FlowCollector<List<MyInvite>> {
    override suspend fun emit(value: List<MyInvite>) {
        viewModel._myInviteList.value = value
    }

}
