package ua.ixrorex.mbezpeka.presentation.home.map.groupdetail

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class GroupDetailTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun aGroupIsRenamedThenDeletedFromItsPencil() {
        var groupId = 0
        val (_, home) = openHome(api) { groupId = it.createGroup("Family") }
        home.findViewById<android.view.View>(R.id.btn_group).performClick()
        val groups = home.findViewById<RecyclerView>(R.id.rv_group_list)
        assertTrue(Host.runUntil { groups.findViewHolderForAdapterPosition(0) != null })
        groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_edit).performClick()

        val detail = Host.next<GroupDetailActivity>()
        shadowOf(detail).clickMenuItem(R.id.rename)
        val dialog = ShadowDialog.getLatestDialog()
        // an empty name can't be saved
        dialog.findViewById<EditText>(R.id.et_input).setText("")
        assertFalse(dialog.findViewById<android.view.View>(R.id.btn_done).isEnabled)
        dialog.findViewById<EditText>(R.id.et_input).setText("Kovals")
        dialog.findViewById<android.view.View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { api.server.groups[groupId]?.name == "Kovals" })

        shadowOf(detail).clickMenuItem(R.id.remove)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { detail.isFinishing })
        assertEquals(null, api.server.groups[groupId])
    }

    @Test
    fun aGuestLeavesAnotherMembersGroup() {
        var groupId = 0
        val (me, home) = openHome(api) { me ->
            val mother = api.phone("380671112233").signIn("Iryna")
            groupId = mother.createGroup("Family")
            me.join(mother.invite(groupId))
        }
        home.findViewById<android.view.View>(R.id.btn_group).performClick()
        val groups = home.findViewById<RecyclerView>(R.id.rv_group_list)
        assertTrue(Host.runUntil { groups.findViewHolderForAdapterPosition(0) != null })
        groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_edit).performClick()

        val detail = Host.next<GroupDetailActivity>()
        assertEquals(detail.getString(R.string.button_leave_group), detail.findViewById<android.widget.TextView>(R.id.tv_delete_group).text)
        detail.findViewById<android.view.View>(R.id.cl_delete_group).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { detail.isFinishing })
        assertFalse(me.id in api.server.groups[groupId]!!.members)
    }
}
