package ua.ixrorex.mbezpeka.presentation.tariff

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.home.protection.registration.RegistrationActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity

/** A freemium account upgrades (plans above the free one are offered). */
@RunWith(RobolectricTestRunner::class)
class TariffTest {
    @get:Rule
    val api = ApiServerRule()

    private fun View.pickFirstPlan() {
        Host.runUntil { findViewById<RecyclerView>(R.id.rv_subscription)?.adapter?.itemCount == 2 }
        findViewById<RecyclerView>(R.id.rv_subscription).getChildAt(0).performClick()
        findViewById<View>(R.id.btn_begin).performClick()
    }

    @Test
    fun freemiumUpgradesFromTheHomeTab() {
        SignedIn.signIn(api, planId = 1)
        Host.launch<SplashActivity>(Host.launcherIntent())
        val home = Host.next<HomeActivity>()
        val tabs = home.findViewById<BottomNavigationView>(R.id.nav_bottom)
        Host.runUntil { tabs.menu.findItem(R.id.navigation_tariff)?.isVisible == true }
        tabs.selectedItemId = R.id.navigation_tariff
        home.window.decorView.pickFirstPlan()

        Host.runUntil { tabs.menu.findItem(R.id.navigation_tariff) == null }
        assertNull(tabs.menu.findItem(R.id.navigation_tariff))
        assertEquals(2, api.server.account(SignedIn.PHONE)!!.planId)
    }

    @Test
    fun freemiumPicksAPlanDuringSecurityRegistration() {
        SignedIn.signIn(api, planId = 1)
        val registration = Host.launch<RegistrationActivity>(Intent(Host.app, RegistrationActivity::class.java))
        val steps = (registration.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).childFragmentManager
        fun page() = steps.primaryNavigationFragment!!.requireView()

        page().findViewById<View>(R.id.btn_email).performClick()
        Host.runUntil { page().findViewById<EditText>(R.id.et_email) != null }
        page().findViewById<EditText>(R.id.et_email).setText("olena@mail.example")
        page().findViewById<View>(R.id.btn_next).performClick()

        Host.runUntil { page().findViewById<EditText>(R.id.et_code_1) != null }
        val code = api.server.lastCode("olena@mail.example")!!
        listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4)
            .forEachIndexed { i, id -> page().findViewById<EditText>(id).setText(code[i].toString()) }
        page().findViewById<View>(R.id.btn_next).performClick()

        Host.runUntil { page().findViewById<View>(R.id.rv_subscription) != null }
        page().pickFirstPlan()
        Host.runUntil { registration.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
        assertTrue(shadowOf(registration).resultIntent.getBooleanExtra("INTENT_ACTION_SECURITY_ON", false))
        assertEquals(2, api.server.account(SignedIn.PHONE)!!.planId)
    }
}
