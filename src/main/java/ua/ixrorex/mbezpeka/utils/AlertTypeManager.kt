package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.maps.android.data.geojson.GeoJsonLayer
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.alert.enums.EAlertType

object AlertTypeManager {
    /**
     * Alert types from the most to the least dangerous; a region shows the first it has.
     */
    private val priority = listOf(
        EAlertType.NUCLEAR, EAlertType.CHEMICAL, EAlertType.AIR, EAlertType.ARTILLERY, EAlertType.URBAN_FIGHT, EAlertType.UNKNOWN
    )

    /**
     * The bundled GeoJSON outline of a region (its raw resource), or -1 for a region without one.
     */
    fun getGeoJsonFromRegionName(regionName: String): Int = when (regionName) {
        "cherkasy" -> R.raw.cherkasy
        "chernihiv" -> R.raw.chernihiv
        "chernivtsi" -> R.raw.chernivtsi
        "crimea" -> R.raw.crimea
        "dnipropetrovsk" -> R.raw.dnipropetrovsk
        "donetsk" -> R.raw.donetsk
        "ivano_frankivsk" -> R.raw.ivano_frankivsk
        "kharkiv" -> R.raw.kharkiv
        "kherson" -> R.raw.kherson
        "khmelnytskyy" -> R.raw.khmelnytskyy
        "kiev" -> R.raw.kiev
        "kievska" -> R.raw.kievska
        "kirovohrad" -> R.raw.kirovohrad
        "luhansk" -> R.raw.luhansk
        "lviv" -> R.raw.lviv
        "mykolayiv" -> R.raw.mykolayiv
        "odessa" -> R.raw.odessa
        "poltava" -> R.raw.poltava
        "rivne" -> R.raw.rivne
        "sumy" -> R.raw.sumy
        "ternopil" -> R.raw.ternopil
        "vinnytsya" -> R.raw.vinnytsya
        "volyn" -> R.raw.volyn
        "zakarpattia" -> R.raw.zakarpattia
        "zaporizhzhya" -> R.raw.zaporizhzhya
        "zhytomyr" -> R.raw.zhytomyr
        else -> -1
    }

    /**
     * The type a region is coloured by: the most dangerous of its types that is shown, air alerts
     * when isShowAirAlert and the other threats when isShowOtherAlert; NULL when none is shown.
     */
    fun getAlertTypePriority(alertTypes: List<EAlertType>, isShowAirAlert: Boolean, isShowOtherAlert: Boolean): EAlertType =
        priority.firstOrNull { it in alertTypes && if (it == EAlertType.AIR) isShowAirAlert else isShowOtherAlert } ?: EAlertType.NULL

    /**
     * Fills and outlines the region in the colour of the alert type; NULL leaves it transparent.
     */
    fun setLayerColorAlert(context: Context, layer: GeoJsonLayer, alertType: EAlertType) {
        val color = when (alertType) {
            EAlertType.AIR -> ContextCompat.getColor(context, R.color.air)
            EAlertType.ARTILLERY -> ContextCompat.getColor(context, R.color.artillery)
            EAlertType.URBAN_FIGHT -> ContextCompat.getColor(context, R.color.urban_fight)
            EAlertType.CHEMICAL -> ContextCompat.getColor(context, R.color.chemical)
            EAlertType.NUCLEAR -> ContextCompat.getColor(context, R.color.nuclear)
            EAlertType.UNKNOWN -> ContextCompat.getColor(context, R.color.unknown)
            EAlertType.NULL -> Color.TRANSPARENT
        }
        layer.defaultPolygonStyle.fillColor = color
        layer.defaultPolygonStyle.strokeColor = color
    }
}
