package ua.ixrorex.mbezpeka.presentation.home.map.places

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiServerRule
import stubs.server.Phone
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.SignedIn
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.CreatePlaceActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.PlaceViewActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.placeedit.PlaceEditActivity
import ua.ixrorex.mbezpeka.presentation.splash.SplashActivity
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity

/** The places jobs, from Home's places tab as the start opens it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @get:Rule
    val api = ApiServerRule()

    private lateinit var me: Phone
    private lateinit var son: Phone
    private var groupId = 0

    /** A parent and a son share a family group; the parent opens the app from the launcher and picks the places tab. */
    private fun openPlaces(planId: Int = 2, setUp: () -> Unit = {}): HomeActivity {
        me = api.phone(SignedIn.PHONE).also { it.uuid = SignedIn.signIn(api, planId) }
        me.call("PUT", "userProfile", me.form("firstName" to "Olena"))
        groupId = me.createGroup("Family")
        son = api.phone("380671112233").signIn("Taras").also { it.join(me.invite(groupId)) }
        setUp()
        shadowOf(Host.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        Host.launch<SplashActivity>(Host.launcherIntent())
        val home = Host.next<HomeActivity>()
        home.findViewById<BottomNavigationView>(R.id.nav_bottom).selectedItemId = R.id.places
        return home
    }

    private fun addPlace(name: String) = me.call("POST", "tracker/group/$groupId/place", me.json(mapOf("name" to name,
        "lat" to 50.45, "lng" to 30.52, "radius" to 300, "icon" to "school", "address" to "Kyiv, Khreshchatyk 1"))).asJsonObject["id"].asInt

    private fun place(id: Int) = api.server.groups[groupId]!!.places.find { it.id == id }

    private fun list(home: HomeActivity): RecyclerView = home.findViewById<View>(R.id.bsModal).findViewById(R.id.rv_places_list)

    private fun row(list: RecyclerView, i: Int): View {
        assertTrue(Host.runUntil { list.childCount > i })
        return list.getChildAt(i)
    }

    private fun mapIn(fragments: FragmentManager): GoogleMap {
        var map: GoogleMap? = null
        (fragments.findFragmentById(R.id.map_fragment) as SupportMapFragment).getMapAsync { map = it }
        Host.runUntil { map != null }
        return map!!
    }

    private fun clickMenu(home: HomeActivity, item: Int) {
        // with no group selected yet (Home still loading) the button does nothing
        assertTrue(Host.runUntil {
            home.findViewById<View>(R.id.bsModal).findViewById<View>(R.id.btn_add).performClick()
            shadowOf(Host.app).latestPopupWindow != null
        })
        val menu = shadowOf(Host.app).latestPopupWindow.contentView.let { it as? ListView ?: it.findViewById(android.R.id.list) }
        menu.performItemClick(null, item, 0)
    }

    private fun dialog() = ShadowDialog.getLatestDialog()

    /** Opens the place sheet from the list and its Edit button opens the place's screen. */
    private fun openPlaceView(home: HomeActivity): PlaceViewActivity {
        row(list(home), 0).performClick()
        home.findViewById<View>(R.id.bsPlaces).findViewById<View>(R.id.btn_edit).performClick()
        return Host.next()
    }

    @Test
    fun bellTogglesEveryMembersAlerts() {
        var id = 0
        val home = openPlaces { id = addPlace("School") }
        row(list(home), 0).findViewById<View>(R.id.btn_bell).performClick()
        val all = mapOf(me.id to (true to true), son.id to (true to true))
        assertTrue(Host.runUntil { place(id)!!.settings[me.id] == all })

        // Once the list shows the bell on, the next tap turns every member's alerts off.
        assertTrue(Host.runUntil { (list(home).adapter as PlacesListAdapter).currentList.single().isBell })
        row(list(home), 0).findViewById<View>(R.id.btn_bell).performClick()
        val none = mapOf(me.id to (false to false), son.id to (false to false))
        assertTrue(Host.runUntil { place(id)!!.settings[me.id] == none })
    }

    @Test
    fun withNoBellsLeftTheBellOpensTheTariff() {
        val home = openPlaces(planId = 1) {
            val school = addPlace("School")
            addPlace("Work")
            me.call("PUT", "tracker/group/$groupId/place/$school/settings", me.json(listOf(mapOf("userId" to son.id,
                "trackEnter" to true, "trackLeave" to false))))
        }
        row(list(home), 1).findViewById<View>(R.id.btn_bell).performClick()
        assertEquals(TariffActivity::class.java.name, Host.nextIntent().component!!.className)
    }

    @Test
    fun sheetShowsThePlaceAndItsRoute() {
        val home = openPlaces { addPlace("School") }
        row(list(home), 0).performClick()
        val sheet = home.findViewById<View>(R.id.bsPlaces)
        assertEquals("School", sheet.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("Kyiv, Khreshchatyk 1", sheet.findViewById<TextView>(R.id.tv_location).text.toString())
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.btn_edit).visibility)
        sheet.findViewById<View>(R.id.btn_road).performClick()
        val route = Host.nextIntent()
        assertEquals(Intent.ACTION_VIEW, route.action)
        assertTrue(route.data.toString().startsWith("geo:50.45,30.52"))
    }

    @Test
    fun createsAPlaceInThreeSteps() {
        val home = openPlaces()
        // location is allowed while the app is in use only, which the map is shown with
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        clickMenu(home, 0) // Home
        val create = Host.next<CreatePlaceActivity>()
        val host = create.supportFragmentManager.findFragmentById(R.id.main_container)!!
        val step2 = host.childFragmentManager.primaryNavigationFragment!!
        val map = mapIn(step2.childFragmentManager)
        assertNull(shadowOf(create).lastRequestedPermission)

        // The user drags the map to the place and sets its radius.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.4, 30.6), 17f))
        create.findViewById<SeekBar>(R.id.seekBar).progress = 700
        create.findViewById<View>(R.id.btn_next).performClick()

        // Settings: the son's arrivals are announced; the place is dangerous.
        Host.runUntil { create.findViewById<RecyclerView>(R.id.rv_place_settings_list)?.childCount == 2 &&
            create.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        val settings = create.findViewById<RecyclerView>(R.id.rv_place_settings_list)
        val sonRow = (0 until 2).map { settings.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text.toString() == "Taras" }
        assertEquals("T", sonRow.findViewById<TextView>(R.id.tv_abbreviation).text.toString()) // no last name
        sonRow.findViewById<View>(R.id.btn_in).performClick()
        assertTrue(sonRow.findViewById<SwitchCompat>(R.id.sw_in).isChecked)
        create.findViewById<SwitchCompat>(R.id.sw_dangerous).performClick()
        create.findViewById<View>(R.id.btn_save).performClick()

        assertTrue(Host.runUntil { dialog()?.isShowing == true })
        val place = api.server.groups[groupId]!!.places.single()
        assertEquals(create.getString(R.string.create_place_home), place.name)
        assertEquals(50.4, place.lat, 1e-9)
        assertEquals(700, place.radius)
        assertTrue(place.dangerous)
        assertEquals(true to false, place.settings[me.id]!![son.id])
        dialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(create.isFinishing)
        assertTrue(Host.runUntil { list(home).adapter!!.itemCount == 1 })
    }

    @Test
    fun anOtherPlaceNeedsAName() {
        val home = openPlaces()
        clickMenu(home, 3) // Other
        val done = dialog().findViewById<View>(R.id.btn_done)
        assertFalse(done.isEnabled)
        dialog().findViewById<EditText>(R.id.et_input).setText("Dacha")
        assertTrue(done.isEnabled)
        done.performClick()
        val create = Host.next<CreatePlaceActivity>()
        assertEquals("Dacha", create.createPlace.name)
    }

    @Test
    fun managesAPlace() {
        var id = 0
        val home = openPlaces { id = addPlace("School") }
        var view = openPlaceView(home)
        val settings = view.findViewById<RecyclerView>(R.id.rv_place_settings_list)
        assertTrue(Host.runUntil { settings.childCount == 2 })

        shadowOf(view).clickMenuItem(R.id.rename)
        dialog().findViewById<EditText>(R.id.et_input).setText("Gymnasium")
        dialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { view.findViewById<Toolbar>(R.id.toolbar).title == "Gymnasium" })
        assertEquals("Gymnasium", place(id)!!.name)

        view.findViewById<View>(R.id.btn_dangerous).performClick()
        assertTrue(Host.runUntil { view.findViewById<SwitchCompat>(R.id.sw_dangerous).isChecked })
        assertTrue(place(id)!!.dangerous)

        // A member's switch is saved on the way back.
        val sonRow = (0 until 2).map { settings.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text.toString() == "Taras" }
        sonRow.findViewById<View>(R.id.btn_out).performClick()
        view.onBackPressedDispatcher.onBackPressed()
        assertTrue(Host.runUntil { view.isFinishing })
        assertEquals(false to true, place(id)!!.settings[me.id]!![son.id])

        view = openPlaceView(home)
        shadowOf(view).clickMenuItem(R.id.remove)
        dialog().findViewById<View>(R.id.btn_done).performClick()
        assertTrue(Host.runUntil { view.isFinishing })
        assertEquals(null, place(id))
        assertTrue(Host.runUntil { list(home).adapter!!.itemCount == 0 })
    }

    @Test
    fun movesAPlaceAndChangesItsRadius() {
        var id = 0
        val home = openPlaces { id = addPlace("School") }
        shadowOf(Host.app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION) // allowed while in use only
        val view = openPlaceView(home)
        shadowOf(view).clickMenuItem(R.id.edit)
        val edit = Host.next<PlaceEditActivity>()
        val map = mapIn(edit.supportFragmentManager)
        assertTrue(Host.runUntil { map.cameraPosition.target.latitude == 50.45 })
        assertNull(shadowOf(edit).lastRequestedPermission)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(50.5, 30.4), 17f))
        edit.findViewById<SeekBar>(R.id.seekBar).progress = 1500
        edit.findViewById<View>(R.id.btn_save).performClick()
        assertTrue(Host.runUntil { edit.isFinishing })
        assertEquals(1500, place(id)!!.radius)
        assertEquals(50.5, place(id)!!.lat, 1e-9)
        assertEquals(30.4, place(id)!!.lng, 1e-9)
    }
}
