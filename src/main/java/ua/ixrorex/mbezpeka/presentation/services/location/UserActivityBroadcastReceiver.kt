/*
 * Re-sends activity-transition broadcasts inside the app's own process through
 * LocalBroadcastManager under the action "INTENT_ACTION_ACTIVITY", so in-app listeners get the
 * result without a system-wide broadcast.
 */
package ua.ixrorex.mbezpeka.presentation.services.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.ActivityTransitionResult

class UserActivityBroadcastReceiver : BroadcastReceiver() {

    companion object {
        fun newIntent(context: Context) = Intent(context, UserActivityBroadcastReceiver::class.java)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d("LocationService", "UserActivityBroadcastReceiver onReceive")
        if (context == null || intent == null) return

        // Forwards the activity transition result as a local broadcast
        val response = Intent("INTENT_ACTION_ACTIVITY")
        // The local broadcast goes out even when no transition result is attached, so listeners
        // must handle a missing "ACTIVITY_EVENT" extra.
        if (ActivityTransitionResult.hasResult(intent)) {
            val result = ActivityTransitionResult.extractResult(intent)!!
            response.putExtra("ACTIVITY_EVENT", result)
        }

        LocalBroadcastManager.getInstance(context).sendBroadcast(response)
    }
}
