/*
 * Passes one log entry to the repository for storage and returns the repository's Boolean result.
 */
package ua.ixrorex.mbezpeka.domain.logger.usecases

import ua.ixrorex.mbezpeka.domain.LoggerRepository
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger

class InsertLoggerUseCase(private val repository: LoggerRepository) {
    suspend operator fun invoke(logger: Logger): Boolean = repository.insertLogger(logger)
}
