package ua.ixrorex.mbezpeka.data.database

import androidx.room.TypeConverter

/**
 * Stores a list of ints as comma-separated text; an empty list is "".
 */
class IntListConverter {
    @TypeConverter
    fun fromList(list: List<Int>?): String? = list?.joinToString(",")

    @TypeConverter
    fun toList(text: String?): List<Int>? =
        text?.split(",")?.filter { it.isNotBlank() }?.map { it.trim().toInt() }
}
