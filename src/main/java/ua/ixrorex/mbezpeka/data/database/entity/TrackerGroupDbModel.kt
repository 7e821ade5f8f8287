package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is required; name and myRole may be null.
 */
@Entity(tableName = "tracker_groups")
data class TrackerGroupDbModel(
    @PrimaryKey
    var id: Int,
    var name: String?,
    @ColumnInfo(name = "my_role")
    var myRole: String?,
)
