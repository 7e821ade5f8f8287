package ua.ixrorex.mbezpeka.presentation.home.sos.addcontats

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.FileNotFoundException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.data.ContactRepositoryImpl
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity

@RunWith(RobolectricTestRunner::class)
class AddContactsTest {
    @get:Rule
    val api = ApiServerRule()

    /** The phone's contacts, as Android's contacts provider answers for them. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                listOf(Triple(1L, "Olha Shevchenko", "+380671112233"), Triple(2L, "Petro Shevchenko", "+380672223344"),
                    Triple(3L, "Iryna Bondar", "+380673334455")).forEach { (id, name, phone) ->
                    val (first, last) = name.split(" ")
                    addRow(arrayOf(id, StructuredName.CONTENT_ITEM_TYPE, name, first, last, null, null))
                    addRow(arrayOf(id, Phone.CONTENT_ITEM_TYPE, phone, null, null, phone, null))
                }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private lateinit var home: HomeActivity

    /** The user opens the app from the launcher and taps the SOS tab. */
    @Before
    fun openSosTab() {
        SignedIn.signIn(api)
        // Home's own prompts were answered before (Android asks one set of permissions at a time)
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupContentProvider(PhoneBook::class.java, ContactsContract.AUTHORITY)
        // The contacts have no photo; Android answers the picker's "null" photo address as below, Robolectric leaves it to its host.
        shadowOf(Host.app.contentResolver).registerInputStreamSupplier(Uri.parse("null")) { throw FileNotFoundException("No content provider: null") }
        Host.launch<Activity>(Host.launcherIntent())
        home = Host.next()
        home.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = R.id.navigation_sos
        assertTrue(Host.runUntil { home.findViewById<View>(R.id.btn_add_contacts) != null })
    }

    @Test
    fun picksContactsFromThePhoneBookAndDeletesOne() {
        shadowOf(Host.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        home.findViewById<View>(R.id.btn_add_contacts).performClick()
        val picker = Robolectric.buildActivity(AddContactsActivity::class.java, Host.nextStarted(AddContactsActivity::class.java)).setup()
        val book = picker.get().findViewById<RecyclerView>(R.id.rv_contacts_list)
        assertTrue(Host.runUntil { book.adapter!!.itemCount == 3 && book.findViewHolderForAdapterPosition(2) != null })
        book.findViewHolderForAdapterPosition(0)!!.itemView.performClick()   // Iryna (sorted by name)
        book.findViewHolderForAdapterPosition(1)!!.itemView.performClick()   // Olha
        val picked = picker.get().findViewById<RecyclerView>(R.id.rv_contacts_horizontal)
        assertTrue(Host.runUntil { picked.adapter!!.itemCount == 2 })
        picker.get().findViewById<View>(R.id.btn_save).performClick()
        assertTrue(Host.runUntil { picker.get().isFinishing })
        picker.pause().stop().destroy()

        val sosList = home.findViewById<RecyclerView>(R.id.rv_contacts_list)
        assertTrue(Host.runUntil { sosList.adapter!!.itemCount == 2 })
        sosList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete).performClick()
        assertTrue(Host.runUntil { sosList.adapter!!.itemCount == 1 })
        assertEquals(1, runBlocking { ContactRepositoryImpl(Host.app).getContactList().first() }.size)
    }

    /** The SOS tab opens this screen when contacts are denied (as `SosFragment` starts it). */
    @Test
    fun withoutContactsPermissionTheSettingsScreenLeadsToThePicker() {
        val settings = Robolectric.buildActivity(AddContactsSettingsActivity::class.java,
            Intent(home, AddContactsSettingsActivity::class.java)).setup()
        settings.get().findViewById<View>(R.id.btn_settings).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(Host.app).nextStartedActivity.action)

        // the user allows contacts in the system settings and comes back
        shadowOf(Host.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        settings.pause().resume()
        assertTrue(settings.get().isFinishing)
        Host.nextStarted(AddContactsActivity::class.java)
    }
}
