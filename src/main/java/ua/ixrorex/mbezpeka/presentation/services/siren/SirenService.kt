/*
 * Runs a foreground service that loops the R.raw.siren sound and, every 2 seconds while active,
 * pushes stream volumes to their maximum. onCreate enters the foreground and prepares the looping
 * MediaPlayer. onStartCommand then starts the siren for "ACTION_START_OR_RESUME_SERVICE" or stops
 * it for "ACTION_STOP_SERVICE". The isRunning flag is shared by the start guard, the repeating
 * volume task and stopSiren, and the task is scheduled on the main looper through one Handler.
 */
package ua.ixrorex.mbezpeka.presentation.services.siren

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.utils.AdminHelper

class SirenService : Service() {

    companion object {
        const val TAG = "SirenService"
    }

    /**
     * Set only by startRepeatingTask and cleared by stopRepeatingTask. The runnable checks it so
     * that a late tick ends the loop instead of rescheduling.
     */
    private var isRunning: Boolean = false
    private val notificationManager by lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    private val notificationBuilder: NotificationCompat.Builder by lazy { createNotificationBuilder() }
    private var mediaPlayer: MediaPlayer? = null

    private val handler: Handler = Handler(Looper.getMainLooper())

    // Keeps the volume at maximum every 2 seconds while the siren is running
    private val mVolumeChecker: Runnable = object : Runnable {
        override fun run() {
            if (!isRunning) {
                stopRepeatingTask()
                return
            }

            volumeUp()
            // The first tick runs at once from startRepeatingTask, and later ticks follow at 2000
            // ms, 4000 ms and so on, until removeCallbacks cancels the pending one.
            handler.postDelayed(this, 2_000)
        }
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android 12 and later the service goes to the foreground only when
            // AdminHelper.isIgnoreBatteryOptimizationMode returns true. Android 10 and 11 pass the
            // media-playback type, and older versions take no type.
            if (AdminHelper.isIgnoreBatteryOptimizationMode(this))
                startForeground(Common.NOTIFICATION_SIREN_ID, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(Common.NOTIFICATION_SIREN_ID, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
        } else {
            startForeground(Common.NOTIFICATION_SIREN_ID, notificationBuilder.build())
        }

        // isLooping keeps the siren repeating until stopSiren calls stop. create returns null on
        // failure, which the safe calls below tolerate.
        mediaPlayer = MediaPlayer.create(this, R.raw.siren)
        mediaPlayer?.isLooping = true
        log("Starting service...")
    }

    private fun createNotificationChannel() {
        // Uses the same id as the reminder receivers' channel. If the channel already exists,
        // registering it again here keeps its existing importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ixrorex_protect_mobile_channel",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun createNotificationBuilder(): NotificationCompat.Builder {
        return NotificationCompat.Builder(this, "ixrorex_protect_mobile_channel")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.siren_notification))
            .setSmallIcon(R.drawable.ixrorex_symbol)
            .setColor(getColor(R.color.white))
            .setOnlyAlertOnce(true)
            .setChannelId("ixrorex_protect_mobile_channel")
            .setOngoing(true)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            when (it.action) {
                "ACTION_START_OR_RESUME_SERVICE" -> {
                    // The guard in startRepeatingTask and the isPlaying check in play make a
                    // repeated start action harmless.
                    startRepeatingTask()
                    play()
                }
                "ACTION_STOP_SERVICE" -> {
                    stopSiren()
                    log("Stopped service")
                }
            }
        }
        // The system does not recreate the service after killing it, so the siren stays off until
        // a new start action arrives.
        return START_NOT_STICKY
    }

    private fun play() {
        mediaPlayer?.let {
            if (!it.isPlaying) {
                it.start()
                log("start play")
            } else {
                log("still playing")
            }
        }
    }

    private fun startRepeatingTask() {
        if (isRunning) {
            return
        }
        isRunning = true
        mVolumeChecker.run()
        log("mVolumeChecker started")
    }

    private fun stopRepeatingTask() {
        isRunning = false
        handler.removeCallbacks(mVolumeChecker)
        log("mLocationChecker stopped")
    }

    private fun volumeUp() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Flags 0 change the volume without showing the volume panel or playing a sound.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
            0
        )

        // Ring and alarm streams are raised only when AdminHelper.isVolumeUp returns true, while
        // the music stream is raised on every tick.
        if (AdminHelper.isVolumeUp(this)) {
            audioManager.setStreamVolume(
                AudioManager.STREAM_RING,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_RING),
                0
            )

            audioManager.setStreamVolume(
                AudioManager.STREAM_ALARM,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM),
                0
            )
        }
    }

    private fun log(message: String) = Log.d(TAG, message)

    private fun stopSiren() {
        stopRepeatingTask()

        mediaPlayer?.let {
            if (it.isPlaying) {
                it.stop()
                log("stop play")
            }
        }

        // STOP_FOREGROUND_REMOVE also clears the ongoing notification before stopSelf ends the
        // service.
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        stopSiren()
        // The player is released only after stopSiren has stopped it. Setting it to null turns
        // later safe calls into no-ops.
        mediaPlayer?.release()
        mediaPlayer = null
        log("Destroyed service")
        super.onDestroy()
    }

}
