package ua.ixrorex.mbezpeka.presentation.services.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever broadcast and hands the message text (or the time-out) to its
 * listener.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    private var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener) {
        smsBroadcastReceiverListener = listener
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        @Suppress("DEPRECATION")
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS ->
                smsBroadcastReceiverListener?.onSuccess(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE))
            CommonStatusCodes.TIMEOUT -> smsBroadcastReceiverListener?.onFailure()
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(message: String?)
        fun onFailure()
    }
}
