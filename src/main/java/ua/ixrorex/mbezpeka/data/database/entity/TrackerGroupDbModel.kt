package ua.ixrorex.mbezpeka.data.database.entity

/**
 * Only id is required; name and myRole may be null.
 */
data class TrackerGroupDbModel(
    var id: Int,
    var name: String?,
    var myRole: String?,
)
