/*
 * Posts a reminder notification whose title and text come from the 5-day registration strings and
 * which opens SplashActivity when tapped. onReceive first makes sure the notification channel
 * exists, then builds a PendingIntent, then the notification, and finally hands it to
 * NotificationManager. Nothing is read from the incoming intent, so any broadcast aimed at this
 * receiver posts the same reminder.
 */
package ua.ixrorex.mbezpeka.presentation.services.receivers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.utils.NotificationIDGenerator

class AlarmReceiverAfter5Days : BroadcastReceiver() {

    companion object {
        fun newIntent(context: Context) =
            Intent(context, AlarmReceiverAfter5Days::class.java)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // With a null context nothing is posted.
        context?.let { context ->
            val notificationManager =
                ContextCompat.getSystemService(context, NotificationManager::class.java) as NotificationManager
            // The channel must exist before notify on Android 8 and later, or the notification is
            // dropped. Registering an existing id again does not create a second channel.
            createNotificationChannel(context, notificationManager)

            // Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this
            // SplashActivity intent. FLAG_IMMUTABLE is required for apps targeting Android 12 and
            // later.
            val pendingIntent = PendingIntent.getActivity(
                context, 100, Intent(context, SplashActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification = NotificationCompat.Builder(context, "ixrorex_protect_mobile_channel")
                .setContentTitle(context.getString(R.string.notification_registration_5_day_title))
                .setContentText(context.getString(R.string.notification_registration_5_day_description))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.ixrorex_symbol)
                .setColor(context.getColor(R.color.white))
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .build()

            // Each distinct id posts its own entry, while a repeated id replaces the earlier
            // notification; setOnlyAlertOnce then keeps the replacement silent.
            notificationManager.notify(NotificationIDGenerator.getID(), notification)
        }
    }

    private fun createNotificationChannel(context: Context, notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "ixrorex_protect_mobile_channel",
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            notificationManager.createNotificationChannel(channel)
        }
    }
}
