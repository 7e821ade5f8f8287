package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation

// Maps each upstream id to the users-with-locations flow and re-emits its values
class UserWithLocationsFlatMapLatest(private val viewModel: HomeViewModel)
    : suspend (FlowCollector<List<UserWithLocation>>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<UserWithLocation>>, value: Int) {
        val flow = viewModel.getUserWithLocationsListUseCase(value)
        // Suspends until this id's flow completes; values pass through unchanged and in order, and
        // cancellation stops forwarding.
        collector.emitAll(flow)
    }
}
