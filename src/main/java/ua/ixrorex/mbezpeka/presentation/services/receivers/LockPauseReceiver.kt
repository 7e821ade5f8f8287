/*
 * Opens LockActivity whenever the receiver fires, ignoring the intent's contents; nothing happens
 * when the context is null.
 */
package ua.ixrorex.mbezpeka.presentation.services.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import ua.ixrorex.mbezpeka.presentation.home.protection.lock.LockActivity

class LockPauseReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "LockPauseReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.d(TAG, "onReceive")
        context?.let {
            // A receiver has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it. REORDER_TO_FRONT brings an existing LockActivity forward
            // instead of stacking another one.
            it.startActivity(Intent(
                it,
                LockActivity::class.java
            ).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                    Intent.FLAG_ACTIVITY_TASK_ON_HOME or
                    Intent.FLAG_FROM_BACKGROUND
            })
        }
    }
}
