package ua.ixrorex.mbezpeka.presentation.services.fcm

import android.Manifest
import android.app.NotificationManager
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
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
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.presentation.services.siren.SirenService
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.utils.AdminHelper

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    @get:Rule
    val api = ApiServerRule()

    private lateinit var uuid: String

    @Before
    fun signedIn() {
        uuid = SignedIn.signIn(api)
    }

    /** The system hands the push to the app's messaging service. */
    private fun push(action: String, data: Any, title: String? = null) =
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app")
            .addData("action", action).addData("sysname", action).addData("data", Gson().toJson(data))
            .apply { if (title != null) addData("title", title) }.build())

    private fun state(kind: String) = api.server.account(SignedIn.PHONE)!!.states[kind]?.asJsonObject

    @Test
    fun rolePushIsKeptAndNotifiedOtherGroupPushesReloadTheGroup() {
        val me = api.phone(SignedIn.PHONE).apply { uuid = this@FcmServiceTest.uuid }
        val groupId = me.createGroup("Family")
        val olena = api.phone("380671234567").signIn("Олена")
        olena.join(me.invite(groupId))
        val joined = api.server.pushes.last { it.userId == me.id }
        runBlocking { TrackerRepositoryImpl(Host.app).loadGroups(uuid) }
        olena.call("POST", "tracker/group/$groupId/role_request", olena.form("role" to "admin"))
        val request = api.server.pushes.last { it.userId == me.id }
        val broadcasts = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(Host.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { broadcasts += intent }
        }, IntentFilter(Common.INTENT_ACTION_GROUP_ID))

        // a role request is kept (a group reload would take its row away) and notified
        push(request.action, request.data, "Олена asks to be an admin")
        val dao = MainDataBase.getDataBase(Host.app).getDao()
        assertTrue(Host.runUntil { runBlocking { dao.getGroupUserWithRoleRequest().first() }.isNotEmpty() })
        assertTrue(broadcasts.isEmpty())
        val notification = shadowOf(Host.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opens.component!!.className)
        assertEquals(Common.TRACKER_ROLE_REQUEST, opens.getStringExtra("action"))

        // another group event reloads the group on Home
        push(joined.action, joined.data)
        Host.runUntil { broadcasts.isNotEmpty() }
        assertEquals(groupId, broadcasts.single().getIntExtra(Common.GROUP_ID, -1))
    }

    @Test
    fun sirenPushPlaysUntilStopped() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        push("device.siren", mapOf("started" to true))
        val start = shadowOf(Host.app).nextStartedService
        assertEquals(SirenService::class.java.name, start.component!!.className)
        val siren = Robolectric.buildService(SirenService::class.java, start).create().startCommand(0, 1)
        assertTrue(players.single().isPlaying)
        val audio = Host.app.getSystemService(AudioManager::class.java)
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertTrue(Host.runUntil { state("sirenState")?.get("started")?.asBoolean == true })

        push("device.siren", mapOf("started" to false))
        siren.withIntent(shadowOf(Host.app).nextStartedService).startCommand(0, 2)
        assertFalse(players.single().isPlaying)
        assertTrue(shadowOf(siren.get()).isStoppedBySelf)
        assertTrue(Host.runUntil { state("sirenState")?.get("started")?.asBoolean == false })
    }

    @Test
    fun wipePushWipesThroughTheDeviceAdmin() {
        val policies = Host.app.getSystemService(DevicePolicyManager::class.java)
        push("device.wipe", emptyMap<String, Any>()) // not yet a device admin: the owner learns it wasn't done
        assertTrue(Host.runUntil { state("wipeState")?.get("confirmed")?.asBoolean == false })
        assertEquals(0L, shadowOf(policies).wipeCalledTimes)

        shadowOf(policies).setActiveAdmin(AdminHelper.getAdminComponent(Host.app)) // the user made the app a device admin
        push("device.wipe", emptyMap<String, Any>())
        assertEquals(1L, shadowOf(policies).wipeCalledTimes)
        assertTrue(Host.runUntil { state("wipeState")?.get("confirmed")?.asBoolean == true })
    }

    @Test
    fun photoPushSendsAPictureFromEachCamera() {
        shadowOf(Host.app).grantPermissions(Manifest.permission.CAMERA)
        listOf(Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT).forEachIndexed { id, facing ->
            ShadowCamera.addCameraInfo(id, Camera.CameraInfo().also { it.facing = facing })
        }
        push("device.photo", emptyMap<String, Any>())
        assertTrue(Host.runUntil { api.server.photos.size == 2 })
        assertEquals(setOf("front", "back"), api.server.photos.map { it["camera"] }.toSet())
    }
}
