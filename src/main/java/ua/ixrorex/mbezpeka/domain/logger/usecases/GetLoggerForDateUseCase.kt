/*
 * Asks the repository for log entries between two timestamps, filtered by type strings, and
 * returns them as a Flow.
 */
package ua.ixrorex.mbezpeka.domain.logger.usecases

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.LoggerRepository
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger

class GetLoggerForDateUseCase(private val repository: LoggerRepository) {
    operator fun invoke(startOfDay: Long, endOfDay: Long, types: List<String>): Flow<List<Logger>> = repository.getLoggerListForDay(startOfDay, endOfDay, types)
}
