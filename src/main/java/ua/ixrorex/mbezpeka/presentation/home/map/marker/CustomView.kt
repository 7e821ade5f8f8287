/*
 * Inflates the custom_pin layout once, at construction. It keeps the root view and the two
 * ImageViews found in it by id, and setMarkerBackground sets a background resource on the
 * iv_background image.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.marker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import ua.ixrorex.mbezpeka.R

class CustomView(val context: Context) {

    var customMarkerView: View
    private var makerBackground: ImageView
    var markerAvatar: ImageView

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        customMarkerView = layoutInflater.inflate(R.layout.custom_pin, null)
        makerBackground = customMarkerView.findViewById(R.id.iv_background)
        markerAvatar = customMarkerView.findViewById(R.id.iv_avatar)
    }

    fun setMarkerBackground(resId: Int) {
        makerBackground.setBackgroundResource(resId)
    }
}
