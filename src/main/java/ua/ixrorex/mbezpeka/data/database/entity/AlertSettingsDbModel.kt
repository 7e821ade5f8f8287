/*
 * Stores a single alert-check switch as a Room row in alert_settings.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0 and is not generated.
 */
@Entity(tableName = "alert_settings")
data class AlertSettingsDbModel(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    @ColumnInfo(name = "is_alert_check")
    var isAlertCheck: Boolean = false
)
