/*
 * Fetches a history collection through the repository's getHistoryById, passing userId along and
 * returning the BaseResponse untouched; it suspends until that call finishes.
 */
package ua.ixrorex.mbezpeka.domain.history.usecases

import ua.ixrorex.mbezpeka.domain.HistoryRepository
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryCollection
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetHistoryByIdUseCase(private val repository: HistoryRepository) {

    suspend operator fun invoke(userId: Int): BaseResponse<HistoryCollection, BaseErrorResponse> {
        return repository.getHistoryById(userId)
    }
}
