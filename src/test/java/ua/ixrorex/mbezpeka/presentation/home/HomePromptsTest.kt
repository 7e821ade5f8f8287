package ua.ixrorex.mbezpeka.presentation.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.VideoView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVideoView
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R

@RunWith(RobolectricTestRunner::class)
class HomePromptsTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun aCriticalUpdateIsPromptedAndLeadsToTheStore() {
        api.server.versions += mutableMapOf<String, Any?>("buildNum" to "10.3.0100", "platform" to "android", "description" to "Safer maps",
            "url" to "", "publishedAt" to "2024-02-01 00:00:00", "isCritical" to true)
        openHome(api)
        assertTrue(Host.runUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.tv_description)?.text == "Safer maps" })
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(null, dialog.findViewById<View>(R.id.btn_cancel))
        dialog.findViewById<View>(R.id.btn_done).performClick()
        val store = Host.nextIntent()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data!!.host)
    }

    /** The system's answers to Home's permission chain (location, background location, activity, notifications). */
    private fun answerPermissions(home: HomeActivity, vararg granted: Boolean) {
        for ((code, allowed) in (300..303).zip(granted.toList())) {
            var asked: ShadowActivity.IntentForResult? = null
            assertTrue("asked for $code", Host.runUntil { asked = shadowOf(home).nextStartedActivityForResult; asked?.requestCode == code })
            val names = asked!!.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            shadowOf(home).receiveResult(asked!!.intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                    IntArray(names.size) { if (allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
        }
    }

    @Test
    fun withEverythingAllowedTheHistoryHelpVideoPlaysAlsoAfterATurn() {
        val (_, home) = openHome(api)
        shadowOf(home.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(home.packageName, true)
        answerPermissions(home, true, true, true, true)
        assertTrue(Host.runUntil { home.supportFragmentManager.findFragmentByTag("BottomSheetHelpDialog")?.isResumed == true })

        // turned while the help is open: the recreated sheet plays the video too
        val turned = Host.recreate(home)
        var video: ShadowVideoView? = null
        assertTrue(Host.runUntil {
            video = turned.supportFragmentManager.findFragmentByTag("BottomSheetHelpDialog")?.view?.findViewById<VideoView>(R.id.videoView)?.let { shadowOf(it) }
            video?.currentVideoState == ShadowVideoView.START
        })
        assertEquals("android.resource://${home.packageName}/${R.raw.video_history}", video!!.videoURIString)
    }

    @Test
    fun missingPermissionsAreListedWithTheWayToSettings() {
        val (_, home) = openHome(api)
        // location granted, the rest denied
        answerPermissions(home, true, false, false, false)
        var sheet: DialogFragment? = null
        assertTrue(Host.runUntil {
            sheet = home.supportFragmentManager.findFragmentByTag("BottomSheetLocationBatteryRequestDialog") as DialogFragment?
            sheet?.view != null
        })
        val view = sheet!!.requireView()
        // background location was denied, so location is listed too
        for (row in listOf(R.id.cl_geo, R.id.cl_battery, R.id.cl_activity_recognition, R.id.cl_notification))
            assertEquals(View.VISIBLE, view.findViewById<View>(row).visibility)

        view.findViewById<View>(R.id.btn_geo_settings).performClick()
        val settings = Host.nextIntent()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(home.packageName, settings.data!!.schemeSpecificPart)
        assertFalse(Host.runUntil(2) { home.supportFragmentManager.findFragmentByTag("BottomSheetHelpDialog") != null })
    }
}
