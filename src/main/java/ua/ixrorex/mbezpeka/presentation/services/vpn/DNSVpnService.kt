package ua.ixrorex.mbezpeka.presentation.services.vpn

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.app.NotificationCompat
import java.io.FileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.store.StoreDnsPreferences

class DNSVpnService : VpnService() {
    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * The current tunnel; the watcher compares its descriptor by identity with this field to tell
     * whether it is still watching the live tunnel.
     */
    private var vpnInterface: ParcelFileDescriptor? = null
    private var vpnJob: Job? = null

    companion object {
        const val ACTION_STOP = "STOP"
        private const val TAG = "DNSVpnService"
        private const val MAX_RESTART_ATTEMPTS = 3
        private const val DELAY_RESTART_MS = 15000L // Интервал проверки
    }

    /**
     * Reset to 0 only after a successful establish, so it counts consecutive failures.
     */
    private var restartAttempts = 0

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        // Tapping the notification opens SplashActivity; FLAG_CANCEL_CURRENT replaces any earlier
        // pending intent with request code 100.
        val pendingIntent = PendingIntent.getActivity(this,100, Intent(this, SplashActivity::class.java), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(this, "ixrorex_protect_mobile_channel")
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.vpn_notification_description))
            .setSmallIcon(R.drawable.ixrorex_symbol)
            .setColor(getColor(R.color.white))
            .setOnlyAlertOnce(true) // Устанавливаем, что уведомление не будет вибрировать или звучать при каждом обновлении
            .setOngoing(true) // Устанавливаем, что уведомление является постоянным
            .setChannelId("ixrorex_protect_mobile_channel")
            .setAutoCancel(false) // Уведомление не будет закрываться при нажатии
            .setContentIntent(pendingIntent)
            .build()

        // From Android Q the three-argument startForeground declares the foreground service type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(Common.NOTIFICATION_VPN_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
        } else {
            startForeground(Common.NOTIFICATION_VPN_ID, notification)
        }
    }

    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ixrorex_protect_mobile_channel",
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent skips both branches, so no tunnel is started and START_STICKY is returned.
        intent?.let {
            when (it.action) {
                ACTION_STOP -> {
                    stopVpn()
                    // Returning here keeps a stop request from being reported as sticky.
                    return START_NOT_STICKY
                }
                else -> startVpn()
            }
        }
        return START_STICKY
    }

    private fun startVpn() {
        val dns = StoreDnsPreferences(this).getDNS()
        // The old job and interface are released first so a restart does not leave a second tunnel
        // or coroutine running.
        vpnJob?.cancel()
        vpnInterface?.close()
        vpnInterface = null
        vpnJob = CoroutineScope(Dispatchers.IO)
            .launch {
                try {
                    val builder = Builder()
                    builder.setSession(getString(R.string.vpn_notification_description))
                        .addAddress("10.0.0.2", 24)
                        .addDnsServer(dns)
                        .addRoute("192.168.1.0", 24)
                        .addDisallowedApplication("ua.ixrorex.mbezpeka")

                    vpnInterface = builder.establish()
                    // The watcher starts only when establish produced a descriptor.
                    vpnInterface?.fileDescriptor?.let { monitorVpnState(it) }
                    restartAttempts = 0
                    Log.d(TAG, "VPN успешно запущен.")
                } catch (e: Exception) {
                    Log.e(TAG, "Ошибка при запуске VPN: ${e.message}")
                    attemptRestartVpn()
                }
            }
    }

    private fun monitorVpnState(fileDescriptor: FileDescriptor) {
        CoroutineScope(Dispatchers.IO).launch {
            while (true) {
                // Once startVpn, attemptRestartVpn or stopVpn replaces or clears vpnInterface, the
                // field no longer holds this descriptor and the loop ends, so an old watcher never
                // triggers a restart.
                if (vpnInterface?.fileDescriptor !== fileDescriptor) break
                if (!fileDescriptor.valid()) {
                    Log.e(TAG, "VPN соединение потеряно.")
                    attemptRestartVpn()
                    break
                }
                // With a 15000 ms poll, a lost descriptor can go unnoticed for up to 15 seconds.
                delay(DELAY_RESTART_MS)
            }
        }
    }

    private fun attemptRestartVpn() {
        // Example: failures at counts 0, 1 and 2 each restart, raising the count to 3; a fourth
        // failure in a row finds 3 and stops the service.
        if (restartAttempts < MAX_RESTART_ATTEMPTS) {
            restartAttempts++
            Log.w(TAG, "Попытка перезапуска VPN ($restartAttempts/$MAX_RESTART_ATTEMPTS).")
            vpnInterface?.close()
            vpnInterface = null
            startVpn()
        } else {
            Log.e(TAG, "Превышено количество попыток перезапуска VPN.")
            stopVpn()
        }
    }

    private fun stopVpn() {
        vpnJob?.cancel()
        vpnInterface?.close()
        vpnInterface = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
        Log.d(TAG, "VPN остановлен.")
    }

    /**
     * Releases the tunnel even when the service is destroyed without an ACTION_STOP intent.
     */
    override fun onDestroy() {
        stopVpn()
        super.onDestroy()
    }
}
