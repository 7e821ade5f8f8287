/*
 * Room entity that stores location samples for tracker users, one row per sample, each linked to a
 * profile row through user_id.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Deleting a profile row also deletes all of its location rows, through the cascading foreign key.
 */
@Entity(
    tableName = "tracker_users_locations",
    foreignKeys = [ForeignKey(
        entity = TrackerUserProfileDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * With autoGenerate, an id of 0 on insert lets Room assign a new row id.
 */
data class TrackerUserLocationDbModel(
    @PrimaryKey(autoGenerate = true) var id: Int,
    @ColumnInfo(name = "user_id")
    var userId: Int,
    var lat: Double,
    var lng: Double,
    var accuracy: Int,
    @ColumnInfo(name = "created_at")
    var createdAt: String?,
    @ColumnInfo(name = "taken_at")
    var takenAt: String?,
    var speed: Int,
    var altitude: Int,
    var direction: Int,
)
