package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The primary key is id alone, so one id cannot repeat across regions.
 */
@Entity(tableName = "alert_types_data", indices = [Index(
    unique = true, value = arrayOf("id", "regionId")
)])
data class AlertTypeDbModel(
    @PrimaryKey
    var id: Int,
    var regionId: Int,
    var alertType: String?,
    var updatedAt: String?
)
