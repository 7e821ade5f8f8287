/*
 * Declares two suspend history lookups, one by an Int id and one by an Int userId with a date
 * string, both returning HistoryCollection.
 */
package ua.ixrorex.mbezpeka.domain

import ua.ixrorex.mbezpeka.domain.history.entity.HistoryCollection
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

interface HistoryRepository {

    suspend fun getHistoryById(id: Int): BaseResponse<HistoryCollection, BaseErrorResponse>
    suspend fun getHistoryByDate(userId: Int , date: String): BaseResponse<HistoryCollection, BaseErrorResponse>

}
