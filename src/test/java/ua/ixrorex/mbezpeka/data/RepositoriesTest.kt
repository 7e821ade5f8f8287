package ua.ixrorex.mbezpeka.data

import android.app.Application
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.ApiServer
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.alert.enums.EAlertType
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.store.StoreAppConfigPreferences

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)   // the app's own App is not in the build yet
class RepositoriesTest {
    @get:Rule
    val backend = ApiServerRule()

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val phone = "380501112233"

    @Before
    fun freshDatabase() {
        // the app's database is a process-wide singleton: start each test from none, as a fresh install does
        MainDataBase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)
        app.deleteDatabase("radar_ft.db")
    }

    private fun <S> BaseResponse<S, BaseErrorResponse>.value(): S = when (this) {
        is BaseResponse.Success -> value
        is BaseResponse.Failure -> throw AssertionError("failed: ${failure.responseString}")
    }

    private fun <S> BaseResponse<S, BaseErrorResponse>.failure(): BaseErrorResponse = (this as BaseResponse.Failure).failure

    /** Sign-in as the confirmation screen runs it: code by SMS, config with the install referrer, then the account. */
    private suspend fun signIn(accounts: AccountRepositoryImpl): String {
        assertTrue(accounts.postSmsVerification(phone).value())
        val uuid = accounts.putSmsVerification(phone, backend.server.lastCode(phone)!!).value().uuid
        val config = accounts.loadConfig(uuid).value()
        accounts.putUserConfig(config).value()
        accounts.loadUserAccount(uuid).value()
        return uuid
    }

    @Test
    fun signInStoresTheAccountAndSendsTheInstallReferrer() = runBlocking {
        StoreAppConfigPreferences(app).setReferrer("utm_source=test")
        val accounts = AccountRepositoryImpl(app)
        // a phone in Arabic, whose own digits differ from the server's
        val phoneLocale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        val uuid = try { signIn(accounts) } finally { Locale.setDefault(phoneLocale) }
        assertEquals(uuid, accounts.getUuid().value())
        assertEquals("utm_source=test", backend.server.account(phone)!!.config["referrer"].asString)
        assertEquals(uuid, accounts.getUserConfig(uuid).first().single().uuid)
        // calls that take no uuid use the stored one
        assertEquals("127.0.0.1", accounts.getVpnDns().value().first().ip)
    }

    @Test
    fun invitedUserSeesTheGroupBeforeJoiningAndHasItAfter() = runBlocking {
        val owner = backend.phone("380509998877").signIn("Olena", "Koval")
        val groupId = owner.createGroup("Family")
        val code = owner.invite(groupId)
        val tracker = TrackerRepositoryImpl(app)
        val accounts = AccountRepositoryImpl(app)
        val uuid = signIn(accounts)
        accounts.saveMyInvite(code).value()

        val (invite, group) = tracker.preJoinToGroup(uuid, MyInvite(code)).value()
        assertEquals("Olena Koval", invite!!.ownerName)
        assertEquals("Family", invite.groupName)
        assertEquals(listOf("Olena"), group!!.users.map { it.firstName })
        assertEquals(ERole.ADMIN, group.users.single().role.role)

        assertEquals(groupId, tracker.joinToGroup(uuid, MyInvite(code)).value().id)
        assertTrue(accounts.getMyInviteList().first().isEmpty())
        assertEquals(listOf("Olena", null), tracker.getUserList(groupId).first().map { it.firstName })
        // the owner removes the new member: a reload no longer shows them
        owner.call("DELETE", "tracker/group/$groupId/user/${backend.server.account(phone)!!.id}")
        assertTrue(tracker.loadGroups(uuid).value())
        assertTrue(tracker.getGroupList().first().isEmpty())
    }

    @Test
    fun sentLocationsComeBackAsTheDaysRoute() = runBlocking {
        val accounts = AccountRepositoryImpl(app)
        signIn(accounts)
        val tracker = TrackerRepositoryImpl(app)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        listOf("00:00:01" to 50.45, "00:00:02" to 50.46).forEach { (time, lat) ->
            assertTrue(tracker.sendMyCurrentLocation(UserLocation(0, 0, 0, lat, 30.52, 5, "$day $time", "$day $time", 0, 0, 0)).value())
        }
        val userId = MainDataBase.getDataBase(app).getDao().getUserAccountValue()!!.userId!!
        val route = HistoryRepositoryImpl(app).getHistoryByDate(userId, day).value().historyList.single()
        assertEquals(50.45, route.startPont.latitude, 1e-9)
        assertEquals(50.46, route.endPoint.latitude, 1e-9)
    }

    @Test
    fun airAlertsAreMappedAndStored() = runBlocking {
        backend.server.alert("kiev", "air", "artillery")
        val alerts = AlertRepositoryImpl(app).loadAirAlertList().value()
        assertEquals(listOf(EAlertType.AIR, EAlertType.ARTILLERY), alerts.single { it.regionSysName == "kiev" }.alertTypes)
        val stored = MainDataBase.getDataBase(app).getDao().getAlertRegionWithTypesList().first()
        assertEquals(listOf("kiev"), stored.map { it.alertRegion.regionSysName })
    }

    @Test
    fun errorPaths() = runBlocking {
        val accounts = AccountRepositoryImpl(app)
        // no stored account: no request is sent
        assertEquals(BaseErrorResponse.UUID_ERROR, accounts.getVpnDns().failure().code)

        val server = backend.server
        server.web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/api/mobile/v4/subscriptions" -> MockResponse().setResponseCode(204)
                "/api/mobile/v4/faq" -> MockResponse().setResponseCode(302).setHeader("Location", "https://unknown.example/faq")
                "/api/mobile/v4/tips" -> MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
                else -> server.dispatch(request)
            }
        }
        // the server's error body
        val wrongCode = accounts.putSmsVerification(phone, "0000").failure()
        assertEquals(10001, wrongCode.code)
        assertEquals(BaseErrorResponse.EError.VALIDATION, wrongCode.type)
        assertEquals("activationCode", wrongCode.validation.single().field)
        assertEquals(BaseErrorResponse.RESPONSE_NULL, accounts.getSubscriptions().failure().code)
        assertEquals(BaseErrorResponse.UNKNOWN_HOST, accounts.getFaq().failure().code)
        assertEquals(BaseErrorResponse.TIMEOUT, accounts.getTips().failure().code)   // after the client's 30 s read timeout
    }
}
