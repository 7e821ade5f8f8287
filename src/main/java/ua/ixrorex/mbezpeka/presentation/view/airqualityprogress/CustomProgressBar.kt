package ua.ixrorex.mbezpeka.presentation.view.airqualityprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat

/**
 * SeekBar whose track is drawn as coloured segments, one per ProgressItem, each as wide as its
 * share of the sum of all items; the thumb is drawn over them.
 */
class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs) {

    private var progressItemList: List<ProgressItem> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun initData(progressItemList: List<ProgressItem>) {
        this.progressItemList = progressItemList
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        val total = progressItemList.sumOf { it.progressItemPercentage.toDouble() }.toFloat()
        if (total > 0f) {
            val left = paddingLeft.toFloat()
            val width = (getWidth() - paddingLeft - paddingRight).toFloat()
            val top = height / 2f - height / 8f
            val bottom = height / 2f + height / 8f
            var start = left
            progressItemList.forEach {
                val end = start + width * it.progressItemPercentage / total
                paint.color = ContextCompat.getColor(context, it.color)
                canvas.drawRect(start, top, end, bottom, paint)
                start = end
            }
        }
        super.onDraw(canvas)
    }
}
