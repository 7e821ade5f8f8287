package ua.ixrorex.mbezpeka.presentation.home

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.store.EMapType
import ua.ixrorex.mbezpeka.store.StoreMapType

@RunWith(RobolectricTestRunner::class)
class HomeLayersTest {
    @get:Rule
    val api = ApiServerRule()

    private fun HomeActivity.sheet(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun HomeActivity.openSheet(button: Int, tag: String): View {
        findViewById<View>(button).performClick()
        assertTrue(Host.runUntil { sheet(tag)?.dialog?.isShowing == true })
        return sheet(tag)!!.requireView()
    }

    @Test
    fun mapTypeAndLayersChosenInTheSheetAreSaved() {
        val (me, home) = openHome(api)
        assertTrue(Host.runUntil { home.isMapReady && home.accountConfig != null })
        val sheet = home.openSheet(R.id.btn_map_layers, "ModalBottomSheetMapLayers")
        sheet.findViewById<View>(R.id.btn_map_hybrid).performClick()
        sheet.findViewById<View>(R.id.btn_air_quality).performClick()

        assertEquals(GoogleMap.MAP_TYPE_HYBRID, home.map.mapType)
        val configs = AccountRepositoryImpl(Host.app).getUserConfig(me.uuid)
        assertTrue(Host.runUntil { runBlocking { !configs.first().first().preferences.isAirQuality } })
        assertTrue(Host.runUntil { runBlocking { StoreMapType(Host.app).fetchInitialPreferences() } == EMapType.HYBRID })
    }

    @Test
    fun regionsUnderAlertAreColouredUntilAlertsAreSwitchedOff() {
        api.server.alert("kiev", "air")
        api.server.alert("lviv", "artillery")
        val (_, home) = openHome(api)
        val air = ContextCompat.getColor(home, R.color.air)
        val artillery = ContextCompat.getColor(home, R.color.artillery)
        assertTrue(Host.runUntil { home.map.polygons.map { it.fillColor }.toSet() == setOf(air, artillery) })

        val sheet = home.openSheet(R.id.btn_map_layers, "ModalBottomSheetMapLayers")
        sheet.findViewById<View>(R.id.btn_air_alert_map).performClick()
        assertTrue(Host.runUntil { home.map.polygons.map { it.fillColor }.toSet() == setOf(artillery) })
    }

    @Test
    fun legendOpensAndCloses() {
        val (_, home) = openHome(api)
        val sheet = home.openSheet(R.id.btn_legend, "ModalBottomSheetMapLegend")
        sheet.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(Host.runUntil { home.sheet("ModalBottomSheetMapLegend") == null })
        assertFalse(home.isFinishing)
    }
}
