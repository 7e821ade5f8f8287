package ua.ixrorex.mbezpeka.domain.tracker.usecases

import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place

class GetPlaceByIdUseCase(private val repository: TrackerRepository) {
    suspend operator fun invoke(placeId: Int): List<Place> {
        return repository.getPlaceById(placeId)
    }
}
