package ua.ixrorex.mbezpeka.data.database.entity

/**
 * Every field except id may be null, so readers must handle absence.
 */
data class LoggerDbModel(
    var id: Int,
    var createdAt: Long?,
    var title: String?,
    var message: String?,
    var type: String?,
)
