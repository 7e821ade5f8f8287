/*
 * Builds a plain-text share intent that invites someone to a group and shows the system chooser
 * for it. The header string serves both as the subject and as the chooser title. The body fills
 * invite_group_message with the group name and then the invite link with the code appended.
 */
package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import ua.ixrorex.mbezpeka.R

object InviteIntentManager {
    private const val TAG = "InviteIntentManager"
    fun sendInvite(context: Context, code: String, groupName: String) {
        val inviteHeader = context.getString(R.string.invite_group_header)
        // The first format argument is groupName and the second is the link with the code directly
        // appended.
        val inviteSubject = context.getString(R.string.invite_group_message)
            .format(
                groupName,
                context.getString(R.string.invite_link) + code
            )

        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, inviteHeader)
            putExtra(Intent.EXTRA_TEXT, inviteSubject)
        }

        // Wrapping the intent in a chooser shows the app picker every time instead of reusing a
        // default share target.
        val callIntent = Intent.createChooser(sendIntent, inviteHeader)
        callIntent.let { context.startActivity(it) }

        Log.d(TAG, code)
    }
}
