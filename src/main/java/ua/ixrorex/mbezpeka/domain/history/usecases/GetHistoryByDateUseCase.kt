/*
 * Fetches a user's history for one date by handing both arguments straight to the repository and
 * returning its BaseResponse unchanged.
 */
package ua.ixrorex.mbezpeka.domain.history.usecases

import ua.ixrorex.mbezpeka.domain.HistoryRepository
import ua.ixrorex.mbezpeka.domain.history.entity.HistoryCollection
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class GetHistoryByDateUseCase(private val repository: HistoryRepository) {

    /**
     * Suspends until the repository call finishes.
     */
    suspend operator fun invoke(
        userId: Int,
        date: String
    ): BaseResponse<HistoryCollection, BaseErrorResponse> {
        return repository.getHistoryByDate(userId, date)
    }
}
