package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object SmsSendManager {
    /**
     * Opens the SMS app with the message addressed to every number in the ";"-separated list.
     */
    fun sendSMS(context: Context, message: String, sendToSeparatedBySemicolon: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$sendToSeparatedBySemicolon"))
            .putExtra("sms_body", message)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
