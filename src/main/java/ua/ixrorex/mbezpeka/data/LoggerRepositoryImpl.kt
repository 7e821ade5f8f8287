/*
 * Connects the domain logger repository to the database DAO, using LoggerMapper to convert between
 * database models and domain Logger entities in both directions. Reads return a Flow that is
 * re-mapped on every emission, and writes report success as a Boolean instead of throwing.
 */
package ua.ixrorex.mbezpeka.data

import android.app.Application
import android.util.Log

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.mapper.LoggerMapper
import ua.ixrorex.mbezpeka.domain.LoggerRepository
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger

class LoggerRepositoryImpl(private val application: Application) : LoggerRepository {

    /**
     * The DAO is fetched once from the shared database and reused by both methods.
     */
    private val dao = MainDataBase.getDataBase(application).getDao()

    override fun getLoggerListForDay(
        startOfDay: Long,
        endOfDay: Long,
        types: List<String>
    ): Flow<List<Logger>> {
        Log.d("LoggerTypes", "Types passed to query: $types")  // Лог типов фильтра
        return dao.getLoggerListForDay(startOfDay, endOfDay, types)
            .map { LoggerMapper.mapLoggerDbModelListToEntityList(it) }
    }

    override suspend fun insertLogger(logger: Logger): Boolean {

        // Any exception from the insert is printed and turned into false, so callers must check
        // the returned value.
        return try {
            dao.insertLogger(LoggerMapper.mapLoggerEntityToDbModel(logger))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }
}
