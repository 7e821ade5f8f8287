package ua.ixrorex.mbezpeka.presentation.dialogs

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.home.HomeActivity
import ua.ixrorex.mbezpeka.presentation.home.openHome

@RunWith(RobolectricTestRunner::class)
class AirQualityTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun aStationsMarkerOpensItsReadingThenTheDetails() {
        val (_, home) = openHome(api)
        val lviv = api.server.stations[1]
        var station: com.google.android.gms.maps.model.Marker? = null
        assertTrue(Host.runUntil {
            station = home.map.markers.find { it.position.latitude == lviv["lat"] && it.position.longitude == lviv["lng"] }
            station != null
        })
        home.map.clickMarker(station!!)

        var sheet: DialogFragment? = null
        assertTrue(Host.runUntil {
            sheet = home.supportFragmentManager.findFragmentByTag("BottomSheetMapAirQualityDialog") as DialogFragment?
            sheet?.view != null
        })
        assertEquals("63", sheet!!.requireView().findViewById<TextView>(R.id.tv_aqi_index).text.toString())
        sheet!!.requireView().findViewById<View>(R.id.btn_details).performClick()
        assertTrue(Host.runUntil {
            (home.supportFragmentManager.findFragmentByTag("BottomSheetMapAirQualityDetailsDialog") as DialogFragment?)?.dialog?.isShowing == true
        })
        val band = home.getString(R.string.aqi_details_title, home.getString(R.string.aqi_details_title_51_100))
        assertEquals(band, details(home)!!.text.toString())

        // turned while the details are open: the recreated sheet keeps the band; the reading, whose station and
        // actions came from the map, closes
        val turned = Host.recreate(home)
        assertTrue(Host.runUntil { details(turned)?.text?.toString() == band })
        assertNull(turned.supportFragmentManager.findFragmentByTag("BottomSheetMapAirQualityDialog"))
    }

    private fun details(home: HomeActivity) = (home.supportFragmentManager.findFragmentByTag("BottomSheetMapAirQualityDetailsDialog")
        as DialogFragment?)?.view?.findViewById<TextView>(R.id.tv_title)
}
