package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * regionId is the primary key, so duplicate regionIds conflict on insert.
 */
@Entity(tableName = "alert_region")
data class AlertRegionDbModel(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "region_id")
    var regionId: Int,
    @ColumnInfo(name = "region_sys_name")
    var regionSysName:String?,
    @ColumnInfo(name = "region_geo_json_id")
    var regionGeoJsonId: Int
)
