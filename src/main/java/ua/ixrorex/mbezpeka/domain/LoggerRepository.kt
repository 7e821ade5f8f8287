/*
 * Inserts Logger entries with a Boolean result and streams them as a Flow, taking start and end
 * Long bounds and a list of type strings.
 */
package ua.ixrorex.mbezpeka.domain

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger

interface LoggerRepository {
    suspend fun insertLogger(logger: Logger): Boolean
    fun getLoggerListForDay(
        startOfDay: Long,
        endOfDay: Long,
        types: List<String>
    ): Flow<List<Logger>>
}
