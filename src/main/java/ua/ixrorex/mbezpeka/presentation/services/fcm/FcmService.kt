package ua.ixrorex.mbezpeka.presentation.services.fcm

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import ua.ixrorex.mbezpeka.App
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.domain.account.entity.LockState
import ua.ixrorex.mbezpeka.domain.account.entity.SirenState
import ua.ixrorex.mbezpeka.domain.account.entity.WipeState
import ua.ixrorex.mbezpeka.domain.services.entity.RoleRequest
import ua.ixrorex.mbezpeka.presentation.services.photo.PhotoCapture
import ua.ixrorex.mbezpeka.presentation.services.receivers.LockPauseReceiver
import ua.ixrorex.mbezpeka.presentation.services.siren.SirenService
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AdminHelper
import ua.ixrorex.mbezpeka.utils.NotificationIDGenerator
import ua.ixrorex.mbezpeka.utils.PasswordDecodeHelper

/**
 * The server's pushes. Each carries in its data an "action", a "sysname" for analytics, a JSON
 * "data" payload and, when it is shown, a "title" and "body":
 * - "tracker.*" group events reload the group on the map ("data" has its groupId), and
 *   "tracker.role_request" also keeps the request; "tracker.location_request" and
 *   "tracker.location_permission_request" ask for the location; "alert.*" reloads the air alerts;
 * - "device.lock" ("locked", "password" in Base64), "device.siren" ("started"), "device.wipe" and
 *   "device.photo" act on this phone and report its state back.
 * Every push with a title becomes a notification that opens the app with its action.
 */
class FcmService : FirebaseMessagingService() {

    companion object {
        private const val TAG = "FcmService"
        const val ACTION_LOCK = "device.lock"
        const val ACTION_SIREN = "device.siren"
        const val ACTION_WIPE = "device.wipe"
        const val ACTION_PHOTO = "device.photo"
        private const val ACTION_LOCATION_REQUEST = "tracker.location_request"
        private const val ACTION_LOCATION_PERMISSION_REQUEST = "tracker.location_permission_request"

        /**
         * One view model for the application, since the service is made anew for every push and its
         * reports must outlive it.
         */
        private val viewModelStores = mutableMapOf<Application, ViewModelStore>()
    }

    private val viewModel by lazy {
        val store = synchronized(viewModelStores) { viewModelStores.getOrPut(application) { ViewModelStore() } }
        ViewModelProvider(store, FcmServiceViewModelFactory(application))[FcmViewModel::class.java]
    }

    /**
     * The new token is kept for the next sign-in and sent with the stored config.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "onNewToken: $token")
        App.myToken = token
        viewModel.viewModelScope.launch {
            val config = viewModel.userConfig.first { it.isNotEmpty() }.first()
            config.regId = token
            viewModel.saveUserConfig(config)
            viewModel.putUserConfig(config)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val action = data["action"] ?: message.notification?.clickAction ?: return
        val payload = data["data"]?.let { runCatching { JSONObject(it) }.getOrNull() } ?: JSONObject()
        Log.d(TAG, "onMessageReceived: $action $payload")
        when {
            action == ACTION_LOCK -> lock(payload)
            action == ACTION_SIREN -> siren(payload.optBoolean("started", true))
            action == ACTION_WIPE -> wipe()
            action == ACTION_PHOTO -> {
                PhotoCapture.takeAndSend(this, true, Common.photoFileNameFront)
                PhotoCapture.takeAndSend(this, false, Common.photoFileNameBack)
            }
            action == ACTION_LOCATION_REQUEST || action == ACTION_LOCATION_PERMISSION_REQUEST ->
                broadcast(Intent(Common.INTENT_ACTION_LOCATION_REQUEST))
            action.startsWith("alert.") -> broadcast(Intent(Common.INTENT_ACTION_ALERT))
            action.startsWith("tracker.") -> {
                // A role request only adds its row: a group reload rewrites the group's rows and would take it away.
                if (action == Common.TRACKER_ROLE_REQUEST) {
                    Gson().fromJson(payload.toString(), RoleRequest::class.java)?.let { viewModel.saveUserRoleRequest(it) }
                } else broadcast(Intent(Common.INTENT_ACTION_GROUP_ID).putExtra(Common.GROUP_ID, payload.optInt("groupId", Common.UNSELECTED_GROUP_ID)))
            }
        }
        val title = message.notification?.title ?: data["title"]
        val body = message.notification?.body ?: data["body"]
        if (title != null || body != null) notify(action, data["sysname"], data["data"], title, body)
    }

    private fun broadcast(intent: Intent) = LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

    private fun now() = (System.currentTimeMillis() / 1000).toInt()

    /**
     * The password comes in Base64; the lock screen is brought up by LockPauseReceiver, which keeps
     * bringing it back until the password is entered.
     */
    private fun lock(payload: JSONObject) {
        val store = StoreUserConfigPreferences(this)
        val locked = payload.optBoolean("locked", true)
        if (locked) {
            payload.optString("password").takeIf { it.isNotEmpty() }?.let {
                store.setPassword(PasswordDecodeHelper.base64Decode(it))
            }
            store.setLock(true)
            store.setLockActivationTime(now())
        }
        store.setLockNow(locked)
        viewModel.sendLockState(LockState(locked, now()))
        if (locked) {
            if (AdminHelper.isAdminActive(this)) {
                (getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).lockNow()
            }
            sendBroadcast(Intent(this, LockPauseReceiver::class.java))
        }
    }

    private fun siren(started: Boolean) {
        val store = StoreUserConfigPreferences(this)
        store.setSirenNow(started)
        if (started) store.setSirenTime(now())
        startService(
            Intent(this, SirenService::class.java)
                .setAction(if (started) Common.ACTION_START_OR_RESUME_SERVICE else Common.ACTION_STOP_SERVICE)
        )
        viewModel.sendSirenState(SirenState(started, now()))
    }

    /**
     * Only a device admin can wipe; the state tells the owner whether it was done.
     */
    private fun wipe() {
        val isAdmin = AdminHelper.isAdminActive(this)
        viewModel.sendWipeState(WipeState(isAdmin))
        if (isAdmin) {
            StoreUserConfigPreferences(this).setWipeOn(true)
            (getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager).wipeData(0)
        }
    }

    private fun notify(action: String, sysname: String?, data: String?, title: String?, body: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(Common.NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
            )
        }
        val id = NotificationIDGenerator.getID()
        // Splash reads the push action from the intent and its extras.
        val intent = Intent(this, SplashActivity::class.java)
            .setAction(action)
            .putExtra("action", action)
            .putExtra("sysname", sysname)
            .putExtra("data", data)
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(this, Common.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title ?: getString(R.string.app_name))
            .setContentText(body)
            .setSmallIcon(R.drawable.ixrorex_symbol)
            .setColor(getColor(R.color.white))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(id, notification)
    }
}
