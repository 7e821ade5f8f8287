package ua.ixrorex.mbezpeka.presentation.home.map.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ApiServerRule
import ua.ixrorex.mbezpeka.Host
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.home.map.history.historydetail.HistoryDetailActivity
import ua.ixrorex.mbezpeka.presentation.home.openHome
import ua.ixrorex.mbezpeka.presentation.home.openMember

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun aMembersDayListsStayAndTripAndTheTripOpensOnItsMap() {
        val (_, home) = openHome(api) { me ->
            val son = api.phone("380671112233").signIn("Taras")
            son.join(me.invite(me.createGroup("Family")))
            val now = System.currentTimeMillis()
            son.sendLocation(50.45, 30.52, takenAt = Date(now - 180_000))
            son.call("POST", "tracker/motion", son.form("id" to 1, "startAt" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(Date(now - 120_000)), "motionType" to "automotive", "probability" to 90))
            son.sendLocation(50.46, 30.53, takenAt = Date(now - 120_000))
            son.sendLocation(50.47, 30.54, takenAt = Date(now - 60_000))
        }
        home.openMember("Taras")
        home.findViewById<View>(R.id.btn_history).performClick()

        val history = Host.next<HistoryActivity>()
        val list = history.findViewById<RecyclerView>(R.id.rv_history_list)
        val adapter = { list.adapter as HistoryListAdapter }
        assertTrue(Host.runUntil { adapter().currentList.map { it.motionType.value } == listOf("still", "automotive") })
        assertTrue(Host.runUntil { list.findViewHolderForAdapterPosition(1) != null })
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val detail = Host.next<HistoryDetailActivity>()
        assertTrue(Host.runUntil { detail.map.polylines.isNotEmpty() })
    }
}
