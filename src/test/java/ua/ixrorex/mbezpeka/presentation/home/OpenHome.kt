package ua.ixrorex.mbezpeka.presentation.home

import android.Manifest
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServerRule
import stubs.server.Phone
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.SignedIn

/**
 * A returning user opens the app from the launcher and the start chain opens Home: this phone signed
 * in (its server state made by [setUp] through the API), Splash launched by [start], then the intent it starts.
 */
fun openHome(api: ApiServerRule, start: Intent = Host.launcherIntent(), setUp: (me: Phone) -> Unit = {}): Pair<Phone, HomeActivity> {
    val me = api.phone(SignedIn.PHONE).also { it.uuid = SignedIn.signIn(api) }
    me.call("PUT", "userProfile", me.form("firstName" to "Olena"))
    setUp(me)
    shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    Host.launch<android.app.Activity>(start)
    return me to Host.next()
}

/** Taps the row of the member called [firstName] in the people list; the member's sheet opens. */
fun HomeActivity.openMember(firstName: String) {
    val people = findViewById<androidx.recyclerview.widget.RecyclerView>(ua.ixrorex.mbezpeka.R.id.rv_people_list)
    var row: android.view.View? = null
    org.junit.Assert.assertTrue(Host.runUntil {
        val at = (people.adapter as ua.ixrorex.mbezpeka.presentation.home.map.UsersListAdapter?)?.currentList
            ?.indexOfFirst { it.user.firstName == firstName } ?: -1
        row = if (at < 0) null else people.findViewHolderForAdapterPosition(at)?.itemView
        row != null
    })
    row!!.performClick()
}
