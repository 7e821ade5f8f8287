package ua.ixrorex.mbezpeka

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

/**
 * Test helpers: this phone signed in as the confirmation screen signs it in (SMS code, plan,
 * config, account).
 */
object SignedIn {
    const val PHONE = "380501112233"

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The plan is paid (family, 2) unless freemium (1) is asked for; it returns the uuid. */
    fun signIn(api: ApiServerRule, planId: Int = 2): String = runBlocking {
        // the database is a process-wide singleton: each test starts from a fresh install
        Host.install()
        val accounts = AccountRepositoryImpl(app)
        accounts.postSmsVerification(PHONE)
        val uuid = (accounts.putSmsVerification(PHONE, api.server.lastCode(PHONE)!!) as BaseResponse.Success).value.uuid
        api.server.billingPaid = true
        accounts.postSubscriptionChange(uuid, planId)
        accounts.loadConfig(uuid)
        accounts.loadUserAccount(uuid)
        uuid
    }
}
