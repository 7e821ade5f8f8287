package ua.ixrorex.mbezpeka.presentation.tariff

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity

/** A freemium account is offered the two plans above the free one; it picks the first and begins. */
fun View.pickFirstPlan() {
    assertTrue(Host.runUntil { findViewById<RecyclerView>(R.id.rv_subscription)?.adapter?.itemCount == 2 })
    findViewById<RecyclerView>(R.id.rv_subscription).getChildAt(0).performClick()
    findViewById<View>(R.id.btn_begin).performClick()
}

/** A freemium account upgrades from Home; in security registration, see ProtectionTest. */
@RunWith(RobolectricTestRunner::class)
class TariffTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun freemiumUpgradesFromTheHomeTab() {
        SignedIn.signIn(api, planId = 1)
        Host.launch<SplashActivity>(Host.launcherIntent())
        val screen = Robolectric.buildActivity(HomeActivity::class.java, Host.nextIntent()).setup()
        val home = screen.get()
        val tabs = home.findViewById<BottomNavigationView>(R.id.nav_bottom)
        Host.runUntil { tabs.menu.findItem(R.id.navigation_tariff)?.isVisible == true }
        tabs.selectedItemId = R.id.navigation_tariff
        home.window.decorView.pickFirstPlan()

        Host.runUntil { tabs.menu.findItem(R.id.navigation_tariff) == null }
        assertNull(tabs.menu.findItem(R.id.navigation_tariff))
        assertEquals(2, api.server.account(SignedIn.PHONE)!!.planId)

        // without the tab, the user leaves the app from the protection tab and comes back to it
        tabs.selectedItemId = R.id.navigation_protection
        screen.pause().stop().restart().resume()
        assertEquals(R.id.navigation_protection, tabs.selectedItemId)
    }
}
