package ua.ixrorex.mbezpeka.data.database

import androidx.room.TypeConverter
import ua.ixrorex.mbezpeka.domain.tracker.enums.EEventType

/**
 * Stores a list of event types as their comma-separated wire values.
 */
class EventListConverter {
    @TypeConverter
    fun fromList(list: List<EEventType>?): String? = list?.joinToString(",") { it.type }

    @TypeConverter
    fun toList(text: String?): List<EEventType>? =
        text?.split(",")?.filter { it.isNotEmpty() }?.map { EEventType.fromString(it) }
}
