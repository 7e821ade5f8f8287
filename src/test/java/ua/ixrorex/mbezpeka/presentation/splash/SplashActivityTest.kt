package ua.ixrorex.mbezpeka.presentation.splash

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.TrackerRepositoryImpl
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.AcquaintanceVariantBActivity
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val api = ApiServerRule()

    private val phone = "380671112233"

    @Before
    fun install() = Host.install()

    /** The screen the system opens for an intent, as the manifest's filters decide. */
    private fun resolve(intent: Intent) = Host.app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        .let { ComponentName(it.packageName, it.name) }

    /** A user who signed in on this phone before: account on the server, uuid in the app's database. */
    private fun returningUser(): String {
        val me = api.phone(phone).signIn("Олена")
        runBlocking { AccountRepositoryImpl(Host.app).loadUserAccount(me.uuid) }
        return me.uuid
    }

    @Test
    fun returningUserGoesStraightHome() {
        returningUser()
        Host.launch<SplashActivity>(Host.launcherIntent())
        assertEquals(HomeActivity::class.java.name, Host.nextIntent().component!!.className)
    }

    @Test
    fun inviteLinkCodeIsSaved() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/join/K7F2Q9")).addCategory(Intent.CATEGORY_BROWSABLE)
        Host.launch<SplashActivity>(link.setComponent(resolve(link)))
        assertEquals(AcquaintanceVariantBActivity::class.java.name, Host.nextIntent().component!!.className)
        val invites = runBlocking { AccountRepositoryImpl(Host.app).getMyInviteList().first() }
        assertEquals(listOf("K7F2Q9"), invites.map { it.inviteCode })
    }

    @Test
    fun pushTapSavesRoleRequest() {
        val uuid = returningUser()
        val me = api.phone(phone).apply { this.uuid = uuid }
        val group = me.createGroup("Родина")
        val member = api.phone("380671112235").signIn("Марія").apply { join(me.invite(group)) }
        runBlocking { TrackerRepositoryImpl(Host.app).loadGroups(uuid) }
        member.call("POST", "tracker/group/$group/role_request", member.form("role" to "admin"))

        // The tap on the server's push opens the screen its click_action names, with its payload.
        val push = api.server.pushes.last { it.userId == me.id }
        val tap = Intent(push.action).setPackage(Host.app.packageName)
            .putExtra("action", push.action).putExtra("sysname", "role_request").putExtra("data", Gson().toJson(push.data))
        Host.launch<SplashActivity>(tap.setComponent(resolve(tap)))
        assertEquals(push.action, Host.nextIntent().getStringExtra("extra_action"))
        val requests = runBlocking { TrackerRepositoryImpl(Host.app).getUserRoleRequest().first() }
        assertEquals(listOf(member.id to ERole.ADMIN), requests.map { it.user.id to it.role })
    }
}
