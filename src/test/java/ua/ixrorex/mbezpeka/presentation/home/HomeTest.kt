package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServerRule
import stubs.server.Phone
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.presentation.home.map.GroupsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.groupdetail.GroupDetailActivity
import ua.ixrorex.mbezpeka.presentation.services.fcm.FcmService
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity

/** Home's map, groups and people, each from the launcher as the program starts. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val api = ApiServerRule()

    /** This phone's account on the server, driven through the server's API with the app's own uuid. */
    private lateinit var me: Phone

    /** A returning user opens the app (from the launcher, or from [link]); the start chain opens Home. */
    private fun openHome(link: Intent = Host.launcherIntent(), setUp: () -> Unit = {}): HomeActivity =
        openHome(api, link) { me = it; setUp() }.second

    /** Home with my group "Family", which Taras (another phone) joined; [located] sends his position. */
    private fun homeWithSon(located: Boolean = false): Triple<HomeActivity, Int, Phone> {
        var groupId = 0
        lateinit var son: Phone
        val home = openHome {
            groupId = me.createGroup("Family")
            son = api.phone("380671112233").signIn("Taras")
            son.join(me.invite(groupId))
            if (located) son.sendLocation(50.45, 30.52)
        }
        assertTrue(Host.runUntil { people(home).adapter?.itemCount == 2 })
        return Triple(home, groupId, son)
    }

    private fun people(home: HomeActivity) = home.findViewById<RecyclerView>(R.id.rv_people_list)!!

    /** The dialog on screen that shows [text]. */
    private fun dialogWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }

    private fun texts(view: View): String = when (view) {
        is ViewGroup -> (0 until view.childCount).joinToString("\n") { texts(view.getChildAt(it)) }
        is TextView -> view.text.toString()
        else -> ""
    }

    @Test
    fun membersAreShownOnTheMapAndInTheList() {
        val (home) = homeWithSon(located = true)
        assertTrue(Host.runUntil { people(home).childCount == 2 })
        assertTrue(Host.runUntil { home.map.markers.any { it.position.latitude == 50.45 && it.position.longitude == 30.52 } })
    }

    @Test
    fun pickingAnotherGroupSwitchesTheList() {
        val home = openHome {
            me.createGroup("Work")
            api.phone("380671112233").signIn("Taras").join(me.invite(me.createGroup("Family")))
        }
        home.findViewById<View>(R.id.btn_group).performClick()
        val groups = home.findViewById<RecyclerView>(R.id.rv_group_list)
        assertTrue(Host.runUntil { groups.childCount == 2 })
        val list = (groups.adapter as GroupsListAdapter).currentList
        val other = list.indexOfFirst { !it.group.isSelected }
        val name = list[other].group.name
        groups.findViewHolderForAdapterPosition(other)!!.itemView.performClick()

        assertEquals(name, home.findViewById<TextView>(R.id.tv_group).text.toString())
        assertTrue(Host.runUntil { people(home).adapter?.itemCount == if (name == "Family") 2 else 1 })
    }

    @Test
    fun createsAGroupAndOpensIt() {
        val home = openHome()
        home.findViewById<View>(R.id.btn_group).performClick()
        home.findViewById<View>(R.id.btn_create).performClick()
        val dialog = dialogWith(home.getString(R.string.hint_group_name))!!
        dialog.findViewById<EditText>(R.id.et_input).setText("School")
        dialog.findViewById<View>(R.id.btn_done).performClick()

        assertEquals(GroupDetailActivity::class.java.name, Host.nextIntent().component!!.className)
        val group = api.server.groups.values.single()
        assertEquals("School", group.name)
        assertEquals("admin", group.members[me.id]!!.role)
    }

    @Test
    fun aGroupNeedsAName() {
        val home = openHome()
        home.findViewById<View>(R.id.btn_group).performClick()
        home.findViewById<View>(R.id.btn_create).performClick()
        val dialog = dialogWith(home.getString(R.string.hint_group_name))!!
        assertFalse(dialog.findViewById<View>(R.id.btn_done).isEnabled)
        dialog.findViewById<EditText>(R.id.et_input).setText("   ")
        dialog.findViewById<View>(R.id.btn_done).performClick()

        assertTrue(Host.runUntil { dialogWith("Give the group a name") != null })
        assertTrue(api.server.groups.isEmpty())
    }

    @Test
    fun invitesByASharedLink() {
        val (home) = homeWithSon()
        home.findViewById<View>(R.id.bsModal).findViewById<View>(R.id.btn_add).performClick()

        val chooser = Host.nextIntent()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val invite = api.server.invites.last()
        assertTrue(text, "Family" in text && text.endsWith(home.getString(R.string.invite_link) + invite.code))
    }

    @Test
    fun acceptsAnInviteLink() {
        lateinit var code: String
        var groupId = 0
        val link = Intent(Intent.ACTION_VIEW).setClassName(Host.app, SplashActivity::class.java.name)
        openHome(link) {
            val mother = api.phone("380671112244").signIn("Iryna")
            groupId = mother.createGroup("Grandma")
            code = mother.invite(groupId)
            link.data = Uri.parse(Host.app.getString(R.string.invite_link) + code)
        }
        assertTrue(Host.runUntil { dialogWith("Grandma") != null })
        val dialog = dialogWith("Grandma")!!
        assertTrue(texts(dialog.window!!.decorView).contains("Iryna"))
        dialog.findViewById<View>(R.id.btn_done).performClick()

        assertEquals(GroupDetailActivity::class.java.name, Host.nextIntent().component!!.className)
        assertTrue(me.id in api.server.groups[groupId]!!.members)
    }

    @Test
    fun aMembersSheetAsksForTheirLocation() {
        val (home, _, son) = homeWithSon(located = true)
        assertTrue(Host.runUntil { home.map.markers.any { it.position.latitude == 50.45 } })
        home.map.clickMarker(home.map.markers.first { it.position.latitude == 50.45 })

        val sheet = home.findViewById<View>(R.id.bsProfile)
        assertTrue(sheet.findViewById<TextView>(R.id.tv_name).text.startsWith("Taras"))
        val request = sheet.findViewById<View>(R.id.btn_location_request)
        assertEquals(View.VISIBLE, request.visibility)
        request.performClick()
        assertEquals(View.GONE, request.visibility)
        assertTrue(Host.runUntil { api.server.pushes.any { it.userId == son.id && it.action == "tracker.location_permission_request" } })
    }

    @Test
    fun myLocationIsSentAndShown() {
        val home = openHome { me.createGroup("Family") }
        assertTrue(Host.runUntil { people(home).adapter?.itemCount == 1 })
        val locations = Host.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 50.0; longitude = 30.0; accuracy = 8f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        home.findViewById<View>(R.id.btn_my_location).performClick()

        val account = api.server.account(SignedIn.PHONE)!!
        assertTrue(Host.runUntil { account.locations.any { it.lat == 50.0 && it.lng == 30.0 } })
        assertEquals(50.0, home.map.cameraPosition.target.latitude, 0.001)
        assertEquals(30.0, home.map.cameraPosition.target.longitude, 0.001)
    }

    @Test
    fun anAdminRightsRequestIsGranted() {
        val (_, groupId, son) = homeWithSon()
        son.call("POST", "tracker/group/$groupId/role_request", son.form("role" to "admin"))
        // Firebase hands the server's push to the app's messaging service.
        val push = api.server.pushes.last { it.userId == me.id }
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app").addData("action", push.action).addData("data", Gson().toJson(push.data)).build())

        assertTrue(Host.runUntil { dialogWith("Taras") != null })
        dialogWith("Taras")!!.findViewById<View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { api.server.groups[groupId]!!.members[son.id]!!.role == "admin" })
    }
}
