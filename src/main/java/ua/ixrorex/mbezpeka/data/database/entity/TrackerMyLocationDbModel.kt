/*
 * Room entity storing the user's own location samples: coordinates, accuracy, speed, altitude,
 * direction and two timestamp strings.
 */
package ua.ixrorex.mbezpeka.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Rows link through user_id to the account id, and deleting that account row deletes its location
 * rows too.
 */
@Entity(
    tableName = "tracker_my_locations",
    foreignKeys = [ForeignKey(
        entity = AccountDbModel::class, parentColumns = ["id"], childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
data class TrackerMyLocationDbModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "account_id")
    var accountId: Int,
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
