/*
 * Draws one vertical dashed line down the horizontal centre of the view, from the top edge to the
 * bottom edge. The paint is built once, with its sizes converted from dp, and onDraw only works
 * out the line's position from the current width and height.
 */
package ua.ixrorex.mbezpeka.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import ua.ixrorex.mbezpeka.R

class DashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        color = context.getColor(R.color.dash_blue)
        strokeWidth = context.dpToPx(1f)
        style = Paint.Style.STROKE
        // Dash and gap are both 2.5dp, so at a density of 2 the line alternates 5px drawn and 5px
        // blank, starting at phase 0.
        pathEffect = DashPathEffect(floatArrayOf(context.dpToPx(2.5f), context.dpToPx(2.5f)),0f)
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startX = (width / 2).toFloat()
        val startY = 0f
        val stopY = height.toFloat()
        canvas.drawLine(startX, startY, startX, stopY, paint)
    }
    private fun Context.dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources?.displayMetrics)
    }
}
