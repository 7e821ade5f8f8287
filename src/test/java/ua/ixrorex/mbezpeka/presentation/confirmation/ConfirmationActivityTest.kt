package ua.ixrorex.mbezpeka.presentation.confirmation

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity

@RunWith(RobolectricTestRunner::class)
class ConfirmationActivityTest {
    @get:Rule
    val api = ApiServerRule()

    private val phone = "380671234567"

    @Before
    fun install() = Host.install()

    /** The code screen as the phone screen opens it, once the first code was sent and its countdown runs. */
    private fun open(): ConfirmationActivity {
        val screen = Host.launch<ConfirmationActivity>(ConfirmationActivity.newIntent(Host.app, phone))
        Host.runUntil { !screen.findViewById<TextView>(R.id.tv_description_2).isEnabled }
        return screen
    }

    private fun ConfirmationActivity.type(code: String) {
        listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4)
            .forEachIndexed { i, id -> findViewById<EditText>(id).setText(code[i].toString()) }
        findViewById<View>(R.id.btn_next).performClick()
    }

    @Test
    fun codeByCallAfterTheCountdown() {
        val screen = open()
        val callMe = screen.findViewById<TextView>(R.id.tv_description_2)
        // The countdown runs about 120 s of one-second ticks.
        shadowOf(Looper.getMainLooper()).idleFor(115, TimeUnit.SECONDS)
        assertTrue(!callMe.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)
        assertTrue(callMe.isEnabled)

        callMe.performClick()
        Host.runUntil { !callMe.isEnabled } // the call was asked for: the countdown runs again
        assertEquals(Host.app.getString(R.string.confirmation_description_call),
            screen.findViewById<TextView>(R.id.tv_description).text.toString())
        screen.type(api.server.lastCode(phone)!!)
        assertEquals(TariffActivity::class.java.name, Host.nextIntent().component!!.className)
    }

    @Test
    fun wrongCodeShowsTheServersError() {
        val screen = open()
        val wrong = ((api.server.lastCode(phone)!!.toInt() + 1) % 10_000).toString().padStart(4, '0')
        screen.type(wrong)
        val error = screen.findViewById<TextView>(R.id.tv_error)
        Host.runUntil { error.text.isNotEmpty() }
        assertTrue(error.isShown)
        assertEquals("The code is wrong", error.text.toString())
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun blockedNumberOffersTheSupportLine() {
        api.server.blocked += phone
        Host.launch<ConfirmationActivity>(ConfirmationActivity.newIntent(Host.app, phone))
        Host.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        val dial = Host.nextIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + Host.app.getString(R.string.support_phone_2).filter { it.isDigit() }, dial.dataString)
    }
}
