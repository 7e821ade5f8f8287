package ua.ixrorex.mbezpeka.presentation.authorization

import android.content.Intent
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetTermsDialog

@RunWith(RobolectricTestRunner::class)
class AuthorizationActivityTest {

    private fun open() = Host.launch<AuthorizationActivity>(Intent(Host.app, AuthorizationActivity::class.java))

    @Test
    fun nextWithEmptyPhoneStays() {
        val screen = open()
        screen.findViewById<View>(R.id.btn_next).performClick()
        Host.runUntil(1) { false }
        assertNull(shadowOf(Host.app).nextStartedActivity)
        assertTrue(screen.findViewById<View>(R.id.tv_error).isShown)
    }

    @Test
    fun termsLinkOpensTheDocument() {
        val screen = open()
        val policy = screen.findViewById<TextView>(R.id.tv_licence_policy)
        val links = (policy.text as Spannable).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links.first().onClick(policy)
        Host.runUntil(1) { false }
        val sheet = screen.supportFragmentManager.fragments.single() as BottomSheetTermsDialog
        assertEquals("https://www.docs.example/documents/Privacy_Policy.html",
            shadowOf(sheet.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // turned while the sheet is open: the recreated sheet loads the same page
        val turned = Host.recreate(screen)
        Host.runUntil(1) { false }
        val again = turned.supportFragmentManager.fragments.single() as BottomSheetTermsDialog
        assertEquals("https://www.docs.example/documents/Privacy_Policy.html",
            shadowOf(again.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }
}
