/*
 * Pairs an alert region row with every alert type row that shares its region_id, loaded together
 * by Room as one result.
 */
package ua.ixrorex.mbezpeka.data.database.entity.composite

import androidx.room.Embedded
import androidx.room.Relation
import ua.ixrorex.mbezpeka.data.database.entity.AlertRegionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertTypeDbModel

/**
 * alertTypeList is an empty list, not null, when no alert type carries the region's region_id.
 */
data class AlertRegionsWithTypesDbModel(
    @Embedded val alertRegion: AlertRegionDbModel,
    @Relation(
        parentColumn = "region_id",
        entityColumn = "region_id"
    )
    val alertTypeList: List<AlertTypeDbModel>
)
