/*
 * Turns an avatar image URL into the icon of a Google Maps marker. Builder collects a context, URL
 * and marker, and build() makes a CustomMarker and starts an asynchronous Picasso load. When the
 * bitmap arrives, it is center-cropped to 61×73 dp, clipped by a marker-shaped mask, overlaid with
 * a border and given a blurred shadow before being set on the marker. Builder.context() must run
 * before build() because it initializes the lateinit CustomView.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.utils.BitmapUtil
import ua.ixrorex.mbezpeka.utils.SizeManager

class CustomMarker private constructor(
    private val context: Context?,
    private val avatarURL: String?,
    private val marker: Marker?,
    private val customView: CustomView?,
) {

    private companion object {
        // Picasso keeps targets weakly, so pending ones are held here until they complete. Without
        // an avatar Picasso calls neither callback, so nothing is held.
        private val pendingTargets = HashSet<Target>()
    }

    private fun addCustomMarker() {
        // With any of these null no load starts, and the marker keeps its current icon.
        if (context == null || customView == null || marker == null) return

        // Picasso scales the image to fit within 100×100 px, keeping its aspect ratio; centerCrop
        // later fills the final marker size from that.
        Picasso.get().load(avatarURL)
            .resize(100, 100)
            .centerInside()
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    // The target is removed first, so it is released even when the bitmap is null
                    // or drawing throws.
                    pendingTargets.remove(this)
                    if (bitmap == null) return
                    try {
                        val markerBitmap =
                            getMarkerBitmapFromView(context, customView.customMarkerView, bitmap)
                        val resultBitmap = addShadowToBitmap(context, markerBitmap)

                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(resultBitmap))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onBitmapFailed(e: java.lang.Exception?, errorDrawable: Drawable?) {
                    pendingTargets.remove(this)
                    e?.printStackTrace()
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
            }.also { if (avatarURL != null) pendingTargets.add(it) })
    }

    @Suppress("SameParameterValue")
    private fun addShadowToBitmap(context: Context, bm: Bitmap): Bitmap {
        val blur = SizeManager.dpToPx(context, 5f)
        val offset = SizeManager.dpToPx(context, 7f)

        val width = bm.width + offset.toInt()
        val height = bm.height + offset.toInt()

        val scaledAlphaBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val alphaCanvas = Canvas(scaledAlphaBitmap)
        alphaCanvas.drawBitmap(bm, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
        // extractAlpha keeps only the silhouette, so drawing it with mPaint fills that shape with
        // mPaint's color.
        val extractAlpha = scaledAlphaBitmap.extractAlpha()

        val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // NORMAL blurs both inside and outside the shape's edge by the blur radius.
            maskFilter = BlurMaskFilter(blur, BlurMaskFilter.Blur.NORMAL)
            color = context.getColor(R.color.gray_transparent_40)
        }

        val alphaBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val tempCanvas = Canvas(alphaBitmap)
        tempCanvas.drawBitmap(extractAlpha, offset / 2, offset / 2, mPaint)

        // Free the extracted alpha bitmap
        extractAlpha.recycle()

        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val resultCanvas = Canvas(resultBitmap)
        // The shadow must be drawn first so the image covers it.
        resultCanvas.drawBitmap(alphaBitmap, 0f, 0f, null)
        resultCanvas.drawBitmap(bm, offset / 2, offset / 2, null)

        // Recycle temp bitmaps
        alphaBitmap.recycle()
        scaledAlphaBitmap.recycle()

        return resultBitmap
    }

    /**
     * Output size is fixed at 61×73 dp, and view is used only for its context in the dp
     * conversion. The mask and border are drawn at their own intrinsic size from the top-left
     * corner.
     */
    private fun getMarkerBitmapFromView(
        context: Context,
        view: View,
        originalBitmap: Bitmap,
    ): Bitmap {
        val width = SizeManager.dpToPx(view.context, 61f).toInt()
        val height = SizeManager.dpToPx(view.context, 73f).toInt()

        val returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val paint = Paint()
        var border: Bitmap? = null

        val scaledBitmap = BitmapUtil.centerCrop(originalBitmap, width, height)

        // If the mask drawable cannot be loaded, no avatar is drawn, and only the border can
        // appear.
        getBitmapFromVectorDrawable(context, R.drawable.ic_map_marker_mask)?.let { mask ->
            canvas.drawBitmap(mask, 0f, 0f, paint)

            val maskedBitmap = applyMask(scaledBitmap!!, mask)
            canvas.drawBitmap(maskedBitmap, 0f, 0f, paint)

        }

        getBitmapFromVectorDrawable(context, R.drawable.ic_map_marker_border)?.let { frame ->
            border = frame

            canvas.drawBitmap(frame, 0f, 0f, paint)
        }

        // The canvas has already drawn these bitmaps into returnedBitmap, so they can be recycled
        // before it is returned.
        scaledBitmap.recycle()
        border?.recycle()

        return returnedBitmap
    }

    /**
     * Draws source first and then the mask with DST_IN, which keeps source pixels only where the
     * mask is opaque and scales them by the mask's alpha. The result has the size of source, with
     * the mask anchored at (0, 0).
     */
    private fun applyMask(source: Bitmap, mask: Bitmap): Bitmap {
        val resultBitmap = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.rgb(246, 246, 246)
        val paint2 = Paint(Paint.ANTI_ALIAS_FLAG)

        paint2.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        canvas.drawBitmap(source, 0f, 0f, paint)
        canvas.drawBitmap(mask, 0f, 0f, paint2)
        paint2.xfermode = null

        return resultBitmap
    }

    /**
     * Rasterizes a drawable at its intrinsic size and returns null when the resource cannot be
     * loaded. A drawable that reports no intrinsic size (-1) makes createBitmap throw
     * IllegalArgumentException.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, drawableId) ?: return null

        val bitmap =
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        // Without bounds a drawable has an empty area and draws nothing.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        return bitmap
    }

    private fun cropToSmallerSide(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        val size = if (width < height) width else height

        val x = (width - size) / 2
        val y = (height - size) / 2

        return Bitmap.createBitmap(bitmap, x, y, size, size)
    }

    private fun scaleBitmapToSize(
        bitmap: Bitmap,
        newWidth: Int,
        newHeight: Int,
    ): Bitmap {
        val scaledBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        val scaleX = newWidth.toFloat() / bitmap.width
        val scaleY = newHeight.toFloat() / bitmap.height
        val matrix = Matrix()
        matrix.setScale(scaleX, scaleY)
        canvas.drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))

        return scaledBitmap
    }

    /**
     * Each setter returns the builder through apply so calls can be chained; build() starts the
     * load and returns nothing, and the icon changes later in the Picasso callback.
     */
    data class Builder(
        private var context: Context? = null,
        private var avatarURL: String? = null,
        private var marker: Marker? = null,
    ) {
        /**
         * Set only by context(), so reading it before that call throws.
         */
        private lateinit var customView: CustomView

        fun context(mContext: Context) = apply {
            context = mContext
            customView = CustomView(mContext)
        }

        fun avatar(avatarURL: String) = apply {
            this.avatarURL = avatarURL
        }

        fun marker(marker: Marker?) = apply {
            this.marker = marker
        }

        fun setMarkerBackground(resId: Int? = null) = apply {
            // A null resId returns before customView is touched, so that call needs no earlier
            // context().
            resId ?: return@apply
            customView.setMarkerBackground(resId)
        }

        fun build() {
            CustomMarker(context, avatarURL, marker, customView).addCustomMarker()
        }
    }
}
