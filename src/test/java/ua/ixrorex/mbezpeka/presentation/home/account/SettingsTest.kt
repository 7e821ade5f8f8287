package ua.ixrorex.mbezpeka.presentation.home.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.logout.LogoutActivity
import ua.ixrorex.mbezpeka.store.StoreDnsPreferences
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {
    @get:Rule
    val api = ApiServerRule()

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val phone = "380501112233"

    @Before
    fun freshDatabase() {
        MainDataBase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        app.deleteDatabase("radar_ft.db")
    }

    /** The account as the confirmation screen leaves it: code by SMS, config and account stored. */
    private fun signIn(firstName: String = "Olena", lastName: String = "Koval", planId: Int = 2) = runBlocking {
        api.server.billingPaid = true
        api.phone(phone).signIn(firstName, lastName, planId)
        val accounts = AccountRepositoryImpl(app)
        accounts.postSmsVerification(phone)
        val uuid = (accounts.putSmsVerification(phone, api.server.lastCode(phone)!!) as BaseResponse.Success).value.uuid
        accounts.loadConfig(uuid)
        accounts.loadUserAccount(uuid)
    }

    /** Runs the main looper until [done], while Room and the network work on their own threads. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun logOutLeavesNothingStoredAndReturnsToTheStart() {
        signIn()
        StoreUserConfigPreferences(app).setLanguageDefault("en")
        StoreDnsPreferences(app).setDNS("127.0.0.1")

        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        waitFor { logout.isFinishing }

        assertNull(runBlocking { MainDataBase.getDataBase(app).getDao().getUuid() })
        assertEquals("", StoreUserConfigPreferences(app).getLanguageDefault())
        assertEquals("", StoreDnsPreferences(app).getDNS())
        val start = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, start.action)
        assertEquals("ua.ixrorex.mbezpeka.presentation.splash.SplashActivity", start.component!!.className)
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
