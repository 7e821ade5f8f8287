/*
 * Formats and converts timestamps with SimpleDateFormat, using "yyyy-MM-dd HH:mm:ss" under
 * Locale.US as the server's text form. Server strings are parsed as UTC and shown in the device's
 * default time zone. Each call builds its own formatter instance, so no formatter object is shared
 * between calls or threads.
 */
package ua.ixrorex.mbezpeka.utils

import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.Pair
import ua.ixrorex.mbezpeka.common.Common

object DateFormatterHelper {
    private const val UTC = "UTC"

    /**
     * No zone is set, so the time is written in the device's default zone, not UTC.
     */
    fun getCurrentTime(): String {
        val date = Calendar.getInstance().time
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return formatter.format(date)
    }

    /**
     * Every '.' is removed from the output, including dots that the pattern itself produces.
     */
    fun formatDate(date: Date, format: String) =
        SimpleDateFormat(format, Locale.getDefault()).format(date).replace(".", "")

    /**
     * Parses a UTC date string from the server and formats it in the local time zone as "dd MMM, HH:mm".
     *
     * @param date date for parse
     */
    fun getTimeFromServer(date: String?): String {
        // A null string, or one that fails to parse, falls back to the current time instead of
        // throwing. For example, a server time of 10:00:00 is shown as 12:00 on a device in a
        // UTC+2 zone.
        val formatServer = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        formatServer.timeZone = TimeZone.getTimeZone(UTC)
        val dateFormat = date?.let {
            try {
                formatServer.parse(it)
            } catch (t: Exception) {
                Date()
            }
        }
        formatServer.timeZone = TimeZone.getDefault()
        val fDate = SimpleDateFormat("dd MMM, HH:mm", Common.defaultLocale)
        fDate.timeZone = TimeZone.getDefault()
        return fDate.format(dateFormat ?: Date())
    }

    /**
     *
     * @param date date for parse
     * @param format date format for conversion
     */
    fun getTimeFromServer(date: String?, format: String): String {
        // Parsing and fallbacks are the same as in the one-argument version; only the output
        // pattern comes from the caller.
        val formatServer = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        formatServer.timeZone = TimeZone.getTimeZone(UTC)
        val dateFormat = date?.let {
            try {
                formatServer.parse(it)
            } catch (t: Exception) {
                Date()
            }
        }
        formatServer.timeZone = TimeZone.getDefault()
        val fDate = SimpleDateFormat(format, Common.defaultLocale)
        fDate.timeZone = TimeZone.getDefault()
        return fDate.format(dateFormat ?: Date())
    }

    /**
     * Leftover seconds under a minute are dropped. For example, 3725 s gives 62 min, which gives
     * (1, 2). Integer division truncates toward zero for negative input.
     */
    fun formatDuration(totalSeconds: Int): Pair<Int, Int> {
        val minutes = totalSeconds / 60
        val hours = minutes / 60
        val remainingMinutes = minutes % 60
        return Pair(hours, remainingMinutes)
    }

    fun convertElapsedTimeToServerFormat(elapsedRealTimeNanos: Long): String {
        // Boot time is found as current wall time minus current elapsedRealtime, and the event's
        // elapsed time is added to it. For example, wall 1,000,000 ms, elapsed 400,000 ms and an
        // event at 300,000 ms give 900,000 ms, which is 100 s ago.
        val elapsedRealTimeMillis = elapsedRealTimeNanos / 1_000_000
        val currentTimeMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime() + elapsedRealTimeMillis
        // No zone is set here, so the result is in the default zone rather than UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return dateFormat.format(Date(currentTimeMillis))
    }

    fun getCurrentDateString(currentTime: Long?, format: String): String {
        val formatter = SimpleDateFormat(format, Common.defaultLocale)
        formatter.timeZone = TimeZone.getDefault()
        // Null becomes 0, which is the Unix epoch shown in the default zone.
        return formatter.format(Date(currentTime ?: 0L))
    }
}
