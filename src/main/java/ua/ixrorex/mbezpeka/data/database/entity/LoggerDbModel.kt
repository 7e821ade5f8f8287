/*
 * Room entity for the logger table: one row per log entry with nullable time, title, message and
 * type.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "logger")
data class LoggerDbModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "created_at")
    var createdAt: Long?,
    var title: String?,
    var message: String?,
    var type: String?,
)
