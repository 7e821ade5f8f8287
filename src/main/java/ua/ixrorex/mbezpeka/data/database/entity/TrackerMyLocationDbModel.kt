package ua.ixrorex.mbezpeka.data.database.entity

/**
 * Timestamps are nullable strings, while coordinates and metrics are non-null numbers.
 */
data class TrackerMyLocationDbModel(
    var id: Int,
    var accountId: Int,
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
