package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place

// Maps each upstream id to the places flow and re-emits its values
class PlacesFlatMapLatest(private val viewModel: HomeViewModel)
    : suspend (FlowCollector<List<Place>>, Int) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Place>>, value: Int) {
        val flow = viewModel.getPlaceUseCase(value)
        // Suspends until the places flow completes; only completion or cancellation ends this
        // call.
        collector.emitAll(flow)
    }
}
