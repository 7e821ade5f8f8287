package ua.ixrorex.mbezpeka.presentation.home.protection.lock

import android.Manifest
import android.hardware.Camera
import android.view.View
import android.widget.EditText
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.presentation.services.fcm.FcmService
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences

@RunWith(RobolectricTestRunner::class)
class LockTest {
    @get:Rule
    val api = ApiServerRule()

    private fun locked() = api.server.account(SignedIn.PHONE)!!.states["lockState"]?.asJsonObject?.get("locked")?.asBoolean

    @Test
    fun lockPushShowsTheLockScreenAndThePasswordUnlocksIt() {
        SignedIn.signIn(api)
        // The owner locks the phone from the personal page: the push carries the password in Base64 ("1234").
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app")
            .addData("action", "device.lock").addData("data", """{"locked":true,"password":"MTIzNA=="}""").build())
        val lock = Host.next<LockActivity>()
        assertTrue(Host.runUntil { locked() == true })

        // With Photo on (the protection switch), a wrong code sends the intruder's picture.
        StoreUserConfigPreferences(Host.app).setPhotoOn(true)
        shadowOf(Host.app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().also { it.facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        lock.findViewById<EditText>(R.id.et_code).setText("0000")
        lock.findViewById<View>(R.id.btn_unlock).performClick()
        assertTrue(lock.findViewById<View>(R.id.tv_error_code).isShown)
        assertTrue(Host.runUntil { api.server.photos.size == 1 })
        assertTrue(!lock.isFinishing)

        lock.findViewById<EditText>(R.id.et_code).setText("1234")
        lock.findViewById<View>(R.id.btn_unlock).performClick()
        assertTrue(Host.runUntil { lock.isFinishing })
        assertEquals(false, locked())
    }
}
