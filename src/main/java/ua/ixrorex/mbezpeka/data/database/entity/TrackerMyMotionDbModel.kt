/*
 * Room entity storing the user's own motion events, each with a start time, type, event type and
 * probability.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Cascade on user_id removes these rows when the referenced account row is deleted.
 */
@Entity(
    tableName = "tracker_my_motions",
    foreignKeys = [ForeignKey(
        entity = AccountDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class TrackerMyMotionDbModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "user_id")
    var userId: Int,
    var startAt: String?,
    var type: String?,
    var eventType: String?,
    var probability: Int,
)
