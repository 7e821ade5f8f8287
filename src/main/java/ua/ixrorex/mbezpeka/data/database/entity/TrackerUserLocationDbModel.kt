package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "wl_tracker_user_location_table"
)
/**
 * Keyed by id, not userId, so one user can hold many location rows.
 */
data class TrackerUserLocationDbModel(
    @PrimaryKey var id: Int,
    var userId: Int,
    var lat: Double,
    var lng: Double,
    var accuracy: Int,
    var createdAt: String?,
    var takenAt: String?,
    var speed: Int,
    var altitude: Int,
    var direction: Int,
)
