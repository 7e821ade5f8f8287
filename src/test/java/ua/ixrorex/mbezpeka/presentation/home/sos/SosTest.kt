package ua.ixrorex.mbezpeka.presentation.home.sos

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.data.ContactRepositoryImpl
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class SosTest {
    @get:Rule
    val api = ApiServerRule()

    private lateinit var sos: View

    /** Two SOS contacts were saved before; the user opens the app from the launcher and taps the SOS tab. */
    @Before
    fun openSosTab() {
        SignedIn.signIn(api)
        runBlocking {
            ContactRepositoryImpl(Host.app).saveContactList(listOf(
                Contact(1, "+380671112233", "Mama", "Olha", "Shevchenko"),
                Contact(2, "+380672223344", "Tato", "Petro", "Shevchenko")))
        }
        Host.launch<android.app.Activity>(Host.launcherIntent())
        val home = Host.next<HomeActivity>()
        home.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = R.id.navigation_sos
        assertTrue(Host.runUntil { home.findViewById<View>(R.id.btn_sos)?.isEnabled == true })
        sos = home.findViewById(R.id.btn_sos)
    }

    private fun sentSms(): Intent {
        var sms: Intent? = null
        Host.runUntil { sms = generateSequence { shadowOf(Host.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_SENDTO }; sms != null }
        assertEquals("smsto:+380671112233;+380672223344;", sms!!.dataString)
        return sms!!
    }

    @Test
    fun sosSendsTheServersLinkToEverySavedContact() {
        sos.performClick()
        val hash = sentSms().getStringExtra("sms_body")!!.substringAfterLast("/")
        assertEquals(api.server.account(SignedIn.PHONE)!!.id, api.server.sos[hash])
    }

    @Test
    fun withoutTheServerSosSendsTheCoordinatesOrSaysWhyItCannot() {
        api.server.shutdown()
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        sos.performClick()
        assertTrue(Host.runUntil { sos.isEnabled })
        assertNotNull(ShadowDialog.getLatestDialog())

        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = Host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 50.45; longitude = 30.52 })
        sos.performClick()
        assertTrue(sentSms().getStringExtra("sms_body")!!.contains("50.45, 30.52"))
    }
}
