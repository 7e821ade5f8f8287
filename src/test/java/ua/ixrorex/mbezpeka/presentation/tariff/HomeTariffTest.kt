package ua.ixrorex.mbezpeka.presentation.tariff

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity

@RunWith(RobolectricTestRunner::class)
class HomeTariffTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun freemiumUpgradesFromTheHomeTab() {
        SignedIn.signIn(api, planId = 1)
        Host.launch<SplashActivity>(Host.launcherIntent())
        val home = Host.next<HomeActivity>()
        val tabs = home.findViewById<BottomNavigationView>(R.id.nav_bottom)
        Host.runUntil { tabs.menu.findItem(R.id.navigation_tariff)?.isVisible == true }
        tabs.selectedItemId = R.id.navigation_tariff

        // Only plans above the free one are offered.
        Host.runUntil { home.findViewById<RecyclerView>(R.id.rv_subscription)?.adapter?.itemCount == 2 }
        home.findViewById<RecyclerView>(R.id.rv_subscription).getChildAt(0).performClick()
        home.findViewById<View>(R.id.btn_begin).performClick()

        Host.runUntil { tabs.menu.findItem(R.id.navigation_tariff) == null }
        assertNull(tabs.menu.findItem(R.id.navigation_tariff))
        assertEquals(2, api.server.account(SignedIn.PHONE)!!.planId)
    }
}
