package ua.ixrorex.mbezpeka.presentation.home.map.notification

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.home.openHome

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun eventsAreReadOneByOneThenAllThenDeleted() {
        var groupId = 0
        val (me, home) = openHome(api) { me ->
            groupId = me.createGroup("Family")
            api.phone("380671112233").signIn("Taras").join(me.invite(groupId))
            api.phone("380671112244").signIn("Marta").join(me.invite(groupId))
        }
        val events = { api.server.groups[groupId]!!.events }
        // the bell opens the selected group's events once the groups have loaded
        var opened: Intent? = null
        assertTrue(Host.runUntil {
            home.findViewById<View>(R.id.btn_notification).performClick()
            opened = generateSequence { shadowOf(Host.app).nextStartedActivity }.firstOrNull { it.component != null }
            opened != null
        })
        val screen = Host.launch<NotificationActivity>(opened!!)
        val list = screen.findViewById<RecyclerView>(R.id.rv_notification)
        assertTrue(Host.runUntil { list.findViewHolderForAdapterPosition(1) != null })
        assertEquals("Family", screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)

        // a tap reads one event (the first tap may land while the list reloads)
        assertTrue(Host.runUntil {
            list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            events().count { me.id in it.seenBy } == 1
        })
        shadowOf(screen).clickMenuItem(R.id.read_all)
        assertTrue(Host.runUntil { events().all { me.id in it.seenBy } })

        shadowOf(screen).clickMenuItem(R.id.remove_all)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { list.adapter!!.itemCount == 0 })
        assertEquals(events().maxOf { it.id }, api.server.groups[groupId]!!.cleared[me.id])
    }
}
