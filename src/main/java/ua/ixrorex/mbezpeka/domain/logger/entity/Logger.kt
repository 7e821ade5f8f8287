/*
 * Parcelable log entry whose timestamp defaults to its creation time, with a title, message, type
 * and an expansion flag.
 */
package ua.ixrorex.mbezpeka.domain.logger.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.ixrorex.mbezpeka.domain.logger.enums.ELoggerType

@Parcelize
data class Logger(
    var id: Int = 0,
    var createdAt: Long = System.currentTimeMillis(),
    var title: String,
    var message: String,
    var type: ELoggerType = ELoggerType.DEFAULT,
    var isExpand: Boolean = true,
) : Parcelable
