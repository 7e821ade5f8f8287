package ua.ixrorex.mbezpeka.presentation.home.protection

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.home.protection.registration.RegistrationActivity
import ua.ixrorex.mbezpeka.presentation.services.vpn.DNSVpnService
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.presentation.tariff.pickFirstPlan
import ua.ixrorex.mbezpeka.store.StoreDnsPreferences

@RunWith(RobolectricTestRunner::class)
class ProtectionTest {
    @get:Rule
    val api = ApiServerRule()

    private lateinit var home: HomeActivity

    /**
     * The lock was turned on before (the server keeps it); the user opens the app from the launcher and taps the
     * protection tab. It waits for what the tab shows once the account and the config are loaded: the tab's own
     * loading screen gone and, where the plan allows it, the lock on.
     */
    private fun openProtectionTab(planId: Int = 2) {
        SignedIn.signIn(api, planId)
        api.server.account(SignedIn.PHONE)!!.config.addProperty("preferences", 1)
        Host.launch<Activity>(Host.launcherIntent())
        home = Host.next()
        home.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = R.id.navigation_protection
        assertTrue(Host.runUntil {
            tab()?.view?.findViewById<View>(R.id.progressBar)?.isShown == false && switch(R.id.sw_lock).isChecked == (planId != 1)
        })
    }

    /** The tab on show, when it is the protection tab. */
    private fun tab() = home.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
        .primaryNavigationFragment as? ProtectionFragment

    private fun switch(id: Int) = home.findViewById<SwitchCompat>(id)

    /** The server keeps the switches in the config's preferences bits: lock 1, siren 8, security 32. */
    private fun preferences() = api.server.account(SignedIn.PHONE)!!.config["preferences"]?.asInt ?: 0

    @Test
    fun freemiumHasEveryProtectionOffAndIsOfferedAPlan() {
        openProtectionTab(planId = 1)
        listOf(R.id.sw_lock, R.id.sw_security, R.id.sw_wipe, R.id.sw_siren, R.id.sw_photo).forEach { assertFalse(switch(it).isChecked) }
        switch(R.id.sw_siren).performClick()
        assertFalse(switch(R.id.sw_siren).isChecked)
        Host.nextStarted(TariffActivity::class.java)
    }

    @Test
    fun theSirenSwitchIsKeptOnTheServer() {
        openProtectionTab()
        switch(R.id.sw_siren).performClick()
        // the server keeps it, with the lock, and the switch shows the config the server answered
        assertTrue(Host.runUntil { preferences() and 9 == 9 && switch(R.id.sw_siren).isChecked })
    }

    /** A tap on Security opens the registration; the user registers an e-mail with the code the server sent. */
    private fun registerByEmail(email: String): Pair<Intent, RegistrationActivity> {
        switch(R.id.sw_security).performClick()
        val registrationIntent = Host.nextStarted(RegistrationActivity::class.java)
        val screen = Host.launch<RegistrationActivity>(registrationIntent)
        screen.findViewById<View>(R.id.btn_email).performClick()
        assertTrue(Host.runUntil { screen.findViewById<View>(R.id.et_email) != null })
        screen.findViewById<EditText>(R.id.et_email).setText(email)
        screen.findViewById<View>(R.id.btn_next).performClick()
        assertTrue(Host.runUntil { screen.findViewById<View>(R.id.et_code_1) != null })
        val code = api.server.lastCode(email)!!
        listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4).forEachIndexed { i, id ->
            screen.findViewById<EditText>(id).setText(code[i].toString())
        }
        screen.findViewById<View>(R.id.btn_next).performClick()
        return registrationIntent to screen
    }

    /** Back on the protection tab with the registration's answer: Security is on, on the server too. */
    private fun returnFrom(registration: Pair<Intent, RegistrationActivity>) {
        val (intent, screen) = registration
        assertTrue(Host.runUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        assertTrue(Host.runUntil { preferences() and 32 != 0 })
    }

    @Test
    fun securityTurnsOnAfterRegistrationByEmailWithItsCode() {
        openProtectionTab()
        returnFrom(registerByEmail("olha@mail.example"))
        assertTrue(Host.runUntil { switch(R.id.sw_security).isChecked })
    }

    @Test
    fun freemiumRegistersForSecurityAndPicksAPlanOnTheWay() {
        openProtectionTab(planId = 1)
        val registration = registerByEmail("olena@mail.example")
        registration.second.findViewById<View>(R.id.main_container).pickFirstPlan()
        returnFrom(registration)
        assertEquals(2, api.server.account(SignedIn.PHONE)!!.planId)
    }

    @Test
    fun vpnSwitchFetchesTheDnsAndStartsTheFilter() {
        openProtectionTab()
        switch(R.id.sw_vpn).performClick()
        // the user allows the system's VPN prompt
        var prompt: Intent? = null
        assertTrue(Host.runUntil { prompt = generateSequence { shadowOf(home).nextStartedActivityForResult?.intent }.firstOrNull { it.filterEquals(Intent()) }; prompt != null })
        shadowOf(home).receiveResult(prompt!!, Activity.RESULT_OK, Intent())
        var started: Intent? = null
        assertTrue(Host.runUntil { shadowOf(Host.app).nextStartedService?.also { started = it } != null })
        assertEquals(DNSVpnService::class.java.name, started!!.component?.className)
        assertEquals(api.server.dns.first()["ip"], StoreDnsPreferences(Host.app).getDNS())
        assertTrue(switch(R.id.sw_vpn).isChecked)

        switch(R.id.sw_vpn).performClick()
        assertEquals(DNSVpnService.ACTION_STOP, shadowOf(Host.app).nextStartedService.action)
        assertFalse(switch(R.id.sw_vpn).isChecked)
    }

    @Test
    fun withoutTheServerTheAccountLoadSaysWhyAndStops() {
        openProtectionTab()
        api.server.shutdown()
        // the user comes back to the tab, which loads the account again
        val tabs = home.findViewById<BottomNavigationView>(R.id.nav_bottom)
        tabs.selectedItemId = R.id.navigation_sos
        assertTrue(Host.runUntil { tab() == null })
        tabs.selectedItemId = R.id.navigation_protection
        assertTrue(Host.runUntil(5) {
            tab()?.takeIf { it.isResumed }?.view?.findViewById<View>(R.id.progressBar)?.isShown == false &&
                ShadowDialog.getLatestDialog()?.isShowing == true
        })
    }

    @Test
    fun withoutTheServerTheVpnUsesTheDnsItHadOrSaysWhy() {
        openProtectionTab()
        api.server.shutdown()
        switch(R.id.sw_vpn).performClick()
        assertTrue(Host.runUntil { ShadowDialog.getLatestDialog() != null })
        assertFalse(switch(R.id.sw_vpn).isChecked)

        StoreDnsPreferences(Host.app).setDNS("127.0.0.2")
        ShadowVpnService.setPrepareResult(null) // the VPN was allowed before
        switch(R.id.sw_vpn).performClick()
        assertTrue(Host.runUntil { shadowOf(Host.app).nextStartedService != null })
        assertTrue(switch(R.id.sw_vpn).isChecked)
    }
}
