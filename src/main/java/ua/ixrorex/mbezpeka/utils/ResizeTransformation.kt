package ua.ixrorex.mbezpeka.utils

import android.graphics.Bitmap

import com.squareup.picasso.Transformation

class ResizeTransformation(private val maxDimension: Int) : Transformation {

    // Scales the bitmap so that its longer side equals maxDimension
    override fun transform(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        // The longer side sets the scale, and smaller images are scaled up. For example, 400x200
        // with a maximum of 100 gives a scale of 0.25 and a result of 100x50.
        val scale = if (width > height) maxDimension / width.toFloat() else maxDimension / height.toFloat()
        val newWidth = (width * scale).toInt()
        val newHeight = (height * scale).toInt()
        val result = Bitmap.createScaledBitmap(source, newWidth, newHeight, true)
        // Picasso requires the source to be recycled when a new bitmap is returned.
        if (result != source) source.recycle()
        return result
    }

    /**
     * The key includes maxDimension, so Picasso caches each size separately.
     */
    override fun key(): String {
        return "resizeTransformation($maxDimension)"
    }
}
