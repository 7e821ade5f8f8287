package ua.ixrorex.mbezpeka.presentation.splash

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.acquaintance.variant_b.AcquaintanceVariantBActivity
import ua.ixrorex.mbezpeka.presentation.authorization.AuthorizationActivity
import ua.ixrorex.mbezpeka.presentation.confirmation.ConfirmationActivity
import ua.ixrorex.mbezpeka.presentation.entername.EnterNameActivity
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity

@RunWith(RobolectricTestRunner::class)
class NewUserTest {
    @get:Rule
    val api = ApiServerRule()

    @Before
    fun install() = Host.install()

    @Test
    fun signsUpFromLauncherToHome() {
        Host.launch<SplashActivity>(Host.launcherIntent())
        val onboarding = Host.next<AcquaintanceVariantBActivity>()
        repeat(3) { onboarding.findViewById<View>(R.id.btn_next).performClick() }

        val authorization = Host.next<AuthorizationActivity>()
        authorization.findViewById<EditText>(R.id.et_phone).setText("671234567")
        authorization.findViewById<View>(R.id.btn_next).performClick()

        // The code the server sent arrives by SMS, read by the SMS Retriever.
        val confirmation = Host.next<ConfirmationActivity>()
        Host.runUntil { api.server.lastCode("380671234567") != null }
        shadowOf(Host.app).grantPermissions(SmsRetriever.SEND_PERMISSION) // the test sends as Play services
        confirmation.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> mBezpeka: ${api.server.lastCode("380671234567")} is your code"))

        // A new account has no plan: the free one is picked.
        val tariff = Host.next<TariffActivity>()
        val plans = tariff.findViewById<RecyclerView>(R.id.rv_subscription)
        Host.runUntil { plans.adapter?.itemCount == 3 }
        plans.getChildAt(0).performClick()
        tariff.findViewById<View>(R.id.btn_begin).performClick()

        val name = Host.next<EnterNameActivity>()
        Host.runUntil(2) { false } // the stored account reaches the screen
        name.findViewById<EditText>(R.id.et_name).setText("Олена")
        name.findViewById<View>(R.id.btn_next).performClick()

        assertEquals(HomeActivity::class.java.name, Host.nextIntent().component!!.className)
        assertEquals("Олена", api.server.account("380671234567")!!.firstName)
        assertEquals(1, api.server.account("380671234567")!!.planId)

        // back on the name screen, turned: Home is not opened a second time
        Host.recreate(name)
        Host.runUntil(2) { false }
        assertNull(shadowOf(Host.app).nextStartedActivity)
    }
}
