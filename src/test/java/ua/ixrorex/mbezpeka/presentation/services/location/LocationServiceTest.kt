package ua.ixrorex.mbezpeka.presentation.services.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.SignedIn.PHONE
import ua.ixrorex.mbezpeka.SignedIn.app
import ua.ixrorex.mbezpeka.SignedIn.signIn
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class LocationServiceTest {
    @get:Rule
    val api = ApiServerRule()

    private lateinit var uuid: String
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun signedInWithLocation() {
        uuid = signIn(api)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun location(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 12f; time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Test
    fun sendsTheLocationsAndMotionsOfThePhone() {
        val service = Robolectric.buildService(LocationService::class.java).create().startCommand(0, 1)
        // three positions half an hour apart, as the service asks for them
        listOf(50.45, 50.46, 50.47).forEachIndexed { i, lat ->
            shadowOf(locationManager).simulateLocation(location(lat, 30.52).apply { elapsedRealtimeNanos += i * 1_800_000_000_000L })
        }
        val account = api.server.account(PHONE)!!
        // each position reaches the server once
        assertTrue(Host.runUntil { account.locations.size >= 3 })
        Host.runUntil(2) { false }
        assertEquals(listOf(50.45, 50.46, 50.47), account.locations.map { it.lat })

        // Activity Recognition hands a ride's transitions to the PendingIntent the service asked it to use
        val ride = listOf(ActivityTransition.ACTIVITY_TRANSITION_ENTER, ActivityTransition.ACTIVITY_TRANSITION_EXIT)
            .map { ActivityTransitionEvent(DetectedActivity.ON_BICYCLE, it, SystemClock.elapsedRealtimeNanos()) }
        PendingIntent.getBroadcast(app, 200, UserActivityBroadcastReceiver.newIntent(app), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
            .send(app, 0, Intent().putExtra(ActivityTransitionResult.EXTRA, ActivityTransitionResult(ride)))
        assertTrue(Host.runUntil { account.motions.size >= 2 })
        Host.runUntil(2) { false }
        assertEquals(listOf("bicycle begin", "bicycle end"), account.motions.map { "${it.type} ${it.event}" })
        service.destroy()
    }

    @Test
    fun crossingAPlaceSendsTheLocationAtOnce() {
        val me = api.phone(PHONE).apply { this.uuid = this@LocationServiceTest.uuid }
        val groupId = me.createGroup("Family")
        me.call("POST", "tracker/group/$groupId/place", me.json(mapOf("name" to "Home", "lat" to 50.0, "lng" to 30.0, "radius" to 200)))
        runBlocking { TrackerRepositoryImpl(app).loadGroups(uuid) }
        shadowOf(locationManager).simulateLocation(location(50.0005, 30.0))

        val service = Robolectric.buildService(LocationService::class.java).create()
        // the geofence's first state (inside) comes back to the service as a start command
        lateinit var crossing: Intent
        assertTrue(Host.runUntil { shadowOf(app).nextStartedService?.also { crossing = it }?.action == Common.INTENT_ACTION_GEOFENCE })
        service.withIntent(crossing).startCommand(0, 2)
        val account = api.server.account(PHONE)!!
        assertTrue(Host.runUntil { account.locations.isNotEmpty() })
        assertEquals(1, api.server.groups[groupId]!!.places.single().inside.size)

        // Home reloads the group (and writes its places again) while the phone stays in the place: no enter again
        repeat(2) { runBlocking { TrackerRepositoryImpl(app).loadGroups(uuid) } }
        assertFalse(Host.runUntil(2) { shadowOf(app).nextStartedService?.action == Common.INTENT_ACTION_GEOFENCE })
        assertEquals(1, account.locations.size)
        service.destroy()
    }
}
