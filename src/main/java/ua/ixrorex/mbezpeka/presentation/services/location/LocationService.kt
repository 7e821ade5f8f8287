package ua.ixrorex.mbezpeka.presentation.services.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.location.Location
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.LoggerRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerServiceRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.account.usecases.PutBatteryUseCase
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger
import ua.ixrorex.mbezpeka.domain.logger.enums.ELoggerType
import ua.ixrorex.mbezpeka.domain.logger.usecases.InsertLoggerUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Motion
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionEventType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType
import ua.ixrorex.mbezpeka.utils.BatteryHelper
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper

/**
 * Background tracking: a foreground service that stores this phone's locations (every 30 minutes,
 * at most every 15) and activity transitions, sends them with the battery level, and watches the
 * places of the user's groups as geofences, whose crossings send a location at once. What could not
 * be sent stays stored and goes with the next one.
 */
class LocationService : Service() {

    companion object {
        private const val TAG = "LocationService"
        private const val REQUEST_ACTIVITY = 200
        private const val REQUEST_GEOFENCE = 201
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** One send at a time, so that each stored location and motion goes once and is then deleted. */
    private val sending = Mutex()

    /** The circles watched now, by place id; the places are written again on every group reload. */
    private var watched = mapOf<String, Triple<Double, Double, Int>>()

    private val repository by lazy { TrackerServiceRepositoryImpl(application) }
    private val accountRepository by lazy { AccountRepositoryImpl(application) }
    private val getUuidUseCase by lazy { GetUuidUseCase(accountRepository) }
    private val putBatteryUseCase by lazy { PutBatteryUseCase(accountRepository) }
    private val insertLoggerUseCase by lazy { InsertLoggerUseCase(LoggerRepositoryImpl(application)) }

    private val fusedLocationClient by lazy { LocationServices.getFusedLocationProviderClient(this) }
    private val geofencingClient by lazy { LocationServices.getGeofencingClient(this) }

    private val activityPendingIntent by lazy {
        // Mutable, because the transition result is filled into the intent when it is sent.
        PendingIntent.getBroadcast(
            this, REQUEST_ACTIVITY, UserActivityBroadcastReceiver.newIntent(this),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    private val geofencePendingIntent by lazy {
        PendingIntent.getService(
            this, REQUEST_GEOFENCE,
            Intent(this, LocationService::class.java).setAction(Common.INTENT_ACTION_GEOFENCE),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.lastLocation?.let { sendLocation(it) }
        }
    }

    /**
     * UserActivityBroadcastReceiver hands the transitions on in this local broadcast.
     */
    private val activityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            IntentCompat.getParcelableExtra(intent, Common.ACTIVITY_EVENT, ActivityTransitionResult::class.java)
                ?.transitionEvents?.forEach { sendMotion(it) }
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        startForeground()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(activityReceiver, IntentFilter(Common.INTENT_ACTION_ACTIVITY))
        requestLocationUpdates()
        requestActivityTransitionUpdates()
        scope.launch {
            repository.getAllPlaceList().collect { watchPlaces(it) }
        }
        log(ELoggerType.LOCATION, "Starting service...")
    }

    private fun startForeground() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(Common.NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(this, Common.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.location_notification_description))
            .setSmallIcon(R.drawable.ixrorex_symbol)
            .setColor(getColor(R.color.white))
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(Common.NOTIFICATION_TRACKER_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        } else {
            startForeground(Common.NOTIFICATION_TRACKER_ID, notification)
        }
    }

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) return
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, Common.DEFAULT_LOCATION_UPDATE_INTERVAL)
            .setMinUpdateIntervalMillis(Common.DEFAULT_FASTEST_LOCATION_INTERVAL)
            .build()
        fusedLocationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper())
    }

    @SuppressLint("MissingPermission")
    private fun requestActivityTransitionUpdates() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isGranted(Manifest.permission.ACTIVITY_RECOGNITION)) return
        val transitions = listOf(
            DetectedActivity.STILL, DetectedActivity.WALKING, DetectedActivity.RUNNING,
            DetectedActivity.ON_BICYCLE, DetectedActivity.IN_VEHICLE
        ).flatMap { activity ->
            listOf(ActivityTransition.ACTIVITY_TRANSITION_ENTER, ActivityTransition.ACTIVITY_TRANSITION_EXIT).map {
                ActivityTransition.Builder().setActivityType(activity).setActivityTransition(it).build()
            }
        }
        ActivityRecognition.getClient(this)
            .requestActivityTransitionUpdates(ActivityTransitionRequest(transitions), activityPendingIntent)
    }

    /**
     * Each place is a geofence with its own radius; a crossing comes back to onStartCommand. Only a
     * new or moved place is added (with its initial enter), and a removed or moved one removed.
     */
    @SuppressLint("MissingPermission")
    private fun watchPlaces(places: List<Place>) {
        val circles = if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) emptyMap()
        else places.associate { it.id.toString() to Triple(it.lat, it.lng, it.radius) }
        val changed = watched.keys.filter { circles[it] != watched[it] }
        if (changed.isNotEmpty()) geofencingClient.removeGeofences(changed)
        val added = places.filter { it.id.toString() in circles && watched[it.id.toString()] != circles[it.id.toString()] }
        watched = circles
        if (added.isEmpty()) return
        val geofences = added.map {
            Geofence.Builder()
                .setRequestId(it.id.toString())
                .setCircularRegion(it.lat, it.lng, it.radius.toFloat())
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        }
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofences(geofences)
            .build()
        geofencingClient.addGeofences(request, geofencePendingIntent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            Common.INTENT_ACTION_GEOFENCE -> GeofencingEvent.fromIntent(intent)?.let { event ->
                log(ELoggerType.LOCATION, "Geofence transition ${event.geofenceTransition}")
                event.triggeringLocation?.let { sendLocation(it) }
            }
            Common.ACTION_STOP_SERVICE -> stopSelf()
        }
        return START_STICKY
    }

    /**
     * Stores the location, then sends every stored one, oldest first, with the battery level.
     */
    private fun sendLocation(location: Location) {
        scope.launch {
            val time = DateFormatterHelper.convertElapsedTimeToServerFormat(location.elapsedRealtimeNanos)
            repository.insertMyLocation(
                UserLocation(
                    0, 0, 0, location.latitude, location.longitude, location.accuracy.toInt(),
                    DateFormatterHelper.getCurrentTime(), time,
                    location.speed.toInt(), location.altitude.toInt(), location.bearing.toInt()
                )
            )
            log(ELoggerType.LOCATION, "${location.latitude}, ${location.longitude} (${location.accuracy.toInt()} m)")
            sending.withLock {
                while (true) {
                    val sent = repository.sendMyLastLocations()
                    if (sent !is BaseResponse.Success || sent.value.isEmpty()) break
                    repository.deleteMyLocationByIds(sent.value)
                }
            }
            val uuid = getUuidUseCase()
            if (uuid is BaseResponse.Success) {
                putBatteryUseCase(uuid.value, BatteryHelper.getBatteryPercentage(this@LocationService))
            }
        }
    }

    private fun sendMotion(event: ActivityTransitionEvent) {
        val motionType = when (event.activityType) {
            DetectedActivity.STILL -> EMotionType.STILL
            DetectedActivity.WALKING, DetectedActivity.ON_FOOT -> EMotionType.WALKING
            DetectedActivity.RUNNING -> EMotionType.RUNNING
            DetectedActivity.ON_BICYCLE -> EMotionType.BICYCLE
            DetectedActivity.IN_VEHICLE -> EMotionType.AUTOMOTIVE
            else -> EMotionType.UNKNOWN
        }
        val eventType = if (event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
            EMotionEventType.BEGIN
        } else {
            EMotionEventType.END
        }
        scope.launch {
            repository.insertMyMotion(
                Motion(0, 0, DateFormatterHelper.convertElapsedTimeToServerFormat(event.elapsedRealTimeNanos), motionType, eventType, 100)
            )
            log(ELoggerType.ACTIVITY_RECOGNITION, "${motionType.value} ${eventType.value}")
            sending.withLock {
                val sent = repository.sendMyLastMotions()
                if (sent is BaseResponse.Success) repository.deleteMyMotionByIds(sent.value)
            }
        }
    }

    private fun log(type: ELoggerType, message: String) {
        Log.d(TAG, message)
        scope.launch { insertLoggerUseCase(Logger(title = TAG, message = message, type = type)) }
    }

    override fun onDestroy() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
        ActivityRecognition.getClient(this).removeActivityTransitionUpdates(activityPendingIntent)
        geofencingClient.removeGeofences(geofencePendingIntent)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(activityReceiver)
        scope.cancel()
        super.onDestroy()
    }
}
