package ua.ixrorex.mbezpeka.presentation.home.map.profile

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.home.openHome
import ua.ixrorex.mbezpeka.presentation.home.openMember

@RunWith(RobolectricTestRunner::class)
class GroupUserProfileTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun anAdminMakesAGuestAnAdminOnTheMembersCard() {
        var groupId = 0
        lateinit var son: stubs.server.Phone
        val (_, home) = openHome(api) { me ->
            groupId = me.createGroup("Family")
            son = api.phone("380671112233").signIn("Taras")
            son.join(me.invite(groupId))
        }
        home.openMember("Taras")
        home.findViewById<View>(R.id.btn_profile).performClick()

        val card = Host.next<GroupUserProfileActivity>()
        val admin = card.findViewById<SwitchCompat>(R.id.sw_admin)
        assertTrue(Host.runUntil { card.findViewById<android.widget.TextView>(R.id.tv_name).text.contains("Taras") })
        card.findViewById<View>(R.id.btnAdmin).performClick()
        assertTrue(Host.runUntil { admin.isChecked })
        assertEquals("admin", api.server.groups[groupId]!!.members[son.id]!!.role)
    }
}
