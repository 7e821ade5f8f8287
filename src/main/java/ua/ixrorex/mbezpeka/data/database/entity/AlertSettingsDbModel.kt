package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 and is not generated, so rows with unset ids share key 0.
 */
@Entity(tableName = "alert_settings_data")
data class AlertSettingsDbModel(
    @PrimaryKey(autoGenerate = false)
    var id: Int = 0,
    var isAlertCheck: Boolean = false
)
