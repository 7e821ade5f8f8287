package ua.ixrorex.mbezpeka.data.database.entity

/**
 * Only id, userId and probability are non-null; text fields may be missing.
 */
data class TrackerMyMotionDbModel(
    var id: Int,
    var userId: Int,
    var startAt: String?,
    var type: String?,
    var eventType: String?,
    var probability: Int,
)
