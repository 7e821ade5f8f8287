/*
 * Each emitted list of places replaces the view model's places list state.
 */
package ua.ixrorex.mbezpeka.presentation.home

import kotlinx.coroutines.flow.FlowCollector
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place

class PlacesListCollector(private val viewModel: HomeViewModel)
    : FlowCollector<List<Place>> {
    override suspend fun emit(value: List<Place>) {
        viewModel._placesList.value = value
    }
}
