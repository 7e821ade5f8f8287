package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * regionId is the primary key and is uniquely indexed, so duplicate regionIds conflict on insert.
 */
@Entity(tableName = "alert_region", indices = [Index(
    unique = true, value = arrayOf("regionId")
)])
data class AlertRegionDbModel(
    @PrimaryKey(autoGenerate = false)
    var regionId: Int,
    var regionSysName:String?,
    var regionGeoJsonId: Int
)
