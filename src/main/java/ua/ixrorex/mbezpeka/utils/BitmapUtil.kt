package ua.ixrorex.mbezpeka.utils

import android.graphics.Bitmap
import kotlin.math.max

object BitmapUtil {
    /**
     * Scales the bitmap to cover width x height and cuts the overflow evenly from both sides.
     */
    fun centerCrop(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val scale = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val scaled = Bitmap.createScaledBitmap(
            bitmap, max(width, (bitmap.width * scale).toInt()), max(height, (bitmap.height * scale).toInt()), true
        )
        return Bitmap.createBitmap(scaled, (scaled.width - width) / 2, (scaled.height - height) / 2, width, height)
    }
}
