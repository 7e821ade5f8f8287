/*
 * Converts log records between the database row and the domain Logger, storing the log type as its
 * string value and parsing it back with fromString on read.
 */
package ua.ixrorex.mbezpeka.data.mapper

import ua.ixrorex.mbezpeka.data.database.entity.LoggerDbModel
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger
import ua.ixrorex.mbezpeka.domain.logger.enums.ELoggerType

object LoggerMapper {


    fun mapLoggerDbModelListToEntityList(list: List<LoggerDbModel>): List<Logger>{
        val result = mutableListOf<Logger>()

        list.forEach {
            result.add(mapLoggerDbModelToEntity(it))
        }

        return result
    }

    private fun mapLoggerDbModelToEntity(item: LoggerDbModel): Logger{
        return Logger(
            id = item.id,
            createdAt =  item.createdAt ?: 0,
            title =  item.title.toString(),
            message =  item.message.toString(),
            type =  ELoggerType.fromString(item.type),
        )
    }

    fun mapLoggerEntityToDbModel(item: Logger): LoggerDbModel{
        return LoggerDbModel(
            id = item.id,
            createdAt =  item.createdAt,
            title =  item.title,
            message =  item.message,
            type =  item.type.value,
        )
    }
}
