/*
 * Records alert types per region in alert_type, each row tied by region_id to an alert_region row.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * With CASCADE, deleting a region also deletes its alert types. Inserting a region_id that has no
 * alert_region row fails the foreign-key check.
 */
@Entity(
    tableName = "alert_type",
    foreignKeys = [ForeignKey(
        entity = AlertRegionDbModel::class, parentColumns = ["region_id"], childColumns = ["region_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class AlertTypeDbModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "region_id")
    var regionId: Int,
    @ColumnInfo(name = "alert_type")
    var alertType: String?,
    @ColumnInfo(name = "updated_at")
    var updatedAt: String?
)
