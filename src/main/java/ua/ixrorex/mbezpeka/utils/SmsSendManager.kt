package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object SmsSendManager {

    /**
     * Opens the SMS app with the message ready for every number of the list, e.g. "A;B;". The user
     * sends it, so the app needs no SMS permission.
     */
    fun sendSMS(context: Context, message: String, sendToSeparatedBySemicolon: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$sendToSeparatedBySemicolon"))
            .putExtra("sms_body", message)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
