/*
 * Builds Google Maps marker images from vector drawables: lettered markers recoloured and given a
 * blurred drop shadow, round air-quality markers with a coloured number, and plain place or user
 * icons. Each public builder returns null when the context is null. Otherwise it rasterises the
 * drawable at its intrinsic size into an ARGB_8888 bitmap, draws any text on that bitmap, and
 * wraps the result with BitmapDescriptorFactory. Recolouring swaps only pixels near FROM_COLOR, as
 * matchColor decides. The shadow pass in addShadowToBitmap runs last, so the tint is applied
 * before the outline is blurred.
 */
package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

import kotlin.math.abs

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType

object MapBitmapManager {
    /**
     * Exclusive per-channel tolerance: a channel must differ from FROM_COLOR by at most 2 to
     * match.
     */
    private const val THRESHOLD = 3
    private val FROM_COLOR = intArrayOf(0, 135, 230) // 0x0087E6, picture main color

    fun bitmapDescriptorFromVector(
        context: Context?,
        abbreviation: String,
        color: String?
    ): BitmapDescriptor? {
        // A null context yields a null descriptor; the !! throws if the marker drawable cannot be
        // loaded.
        return context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.ic_map_marker)!!
                .apply {
                    // Bounds must be set before draw, or the drawable paints nothing; using the
                    // intrinsic size makes it fill the bitmap exactly.
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                .let { vectorDrawable ->
                    val bit = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    // Paint for Abbreviation text
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        setColor(Color.WHITE)
                        textSize = context.resources.getDimension(R.dimen.sizeS22)
                        typeface = ResourcesCompat.getFont(context, R.font.inter_regular)
                        textAlign = Paint.Align.CENTER
                    }

                    // Draw icon and text
                    with(Canvas(bit)) {
                        vectorDrawable.draw(this)
                        val x = width / 2f
                        // The baseline is shifted by half of (descent + ascent) so the glyphs are
                        // centred on height / 2.4, which is above the middle. For a 120 px tall
                        // icon they centre at y = 50.
                        val y = (height / 2.4f) - ((paint.descent() + paint.ascent()) / 2)
                        // firstTwo keeps at most two characters: "ABC" draws "AB", "A" draws "A",
                        // and "" draws nothing.
                        drawText(
                            abbreviation.firstTwo(),
                            x,
                            y,
                            paint
                        )
                    }

                    // Replace the main color of the icon with the given one
                    try {
                        // A null colour leaves the icon with its drawn colours. The text is
                        // painted before this loop, but the white text does not match FROM_COLOR
                        // and so is not replaced.
                        color?.let {
                            // An unparseable colour throws before any pixel changes, so the catch
                            // leaves the bitmap fully untinted.
                            val newColor = Color.parseColor(color)
                            for (i in 0 until bit.width) {
                                for (j in 0 until bit.height) {
                                    // Alpha is ignored when matching; a matched pixel takes
                                    // newColor as a whole, including newColor's own alpha.
                                    if (matchColor(bit.getPixel(i, j))) {
                                        bit.setPixel(i, j, newColor)
                                    }
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // The shadow step returns a new, larger bitmap, so the descriptor is built
                    // from that copy and not from bit.
                    BitmapDescriptorFactory.fromBitmap(addShadowToBitmap(context, bit))
                }
        }
    }

    // Add shadow to the icon bitmap
    private fun addShadowToBitmap(context: Context, bm: Bitmap): Bitmap {
        // Both sizes come back as floats in pixels. The blur radius softens the mask, and the
        // border grows each dimension so the blur has room around the icon.
        val blurSize = SizeManager.dpToPx(context, 3f)
        val borderSize = SizeManager.dpToPx(context, 5f)

        // If 5 dp were 10 px, a 100×120 icon would give a 110×130 canvas, and the icon and shadow
        // would be placed at (5, 5).
        val shadowSize = ((bm.width + borderSize).toInt() to (bm.height + borderSize).toInt())
        val shadow = Bitmap.createBitmap(shadowSize.first, shadowSize.second, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shadow)

        val shadowImg = Bitmap.createBitmap(shadowSize.first, shadowSize.second, Bitmap.Config.ARGB_8888)
        val shadowCanvas = Canvas(shadowImg)
        shadowCanvas.drawBitmap(bm, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))

        // extractAlpha keeps only the icon's silhouette, so the blurred shadow follows its shape
        // whatever colours it has.
        val alpha = shadowImg.extractAlpha()
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.maskFilter = (BlurMaskFilter(blurSize, BlurMaskFilter.Blur.NORMAL))
        shadowPaint.setColor(context.getColor(R.color.gray_transparent_40))
        val coord = borderSize / 2
        // The mask is drawn at the same offset the icon uses later, so the blur spreads evenly on
        // all sides instead of trailing one way.
        canvas.drawBitmap(alpha, coord, coord, shadowPaint)
        // Each intermediate bitmap is recycled only after its last draw; recycling it earlier
        // would make drawBitmap fail.
        alpha.recycle()

        val finalImage =
            Bitmap.createBitmap(shadowSize.first, shadowSize.second, Bitmap.Config.ARGB_8888)
        val finalCanvas = Canvas(finalImage)
        // The shadow goes down first so the icon, drawn next at the same offset, sits on top of
        // it.
        finalCanvas.drawBitmap(shadow, 0f, 0f, null)
        finalCanvas.drawBitmap(bm, coord, coord.toFloat(), null)
        shadow.recycle()
        shadowImg.recycle()

        return finalImage
    }

    fun bitmapDescriptorCircleFromVector(
        context: Context?,
        airQuality: Int
    ): BitmapDescriptor? {
        // Same null-context and !! behaviour as the lettered marker, using the round 56 marker
        // drawable.
        return context?.let { context ->
            ContextCompat.getDrawable(context, R.drawable.ic_map_marker_circle_56)!!
                .apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                .let { vectorDrawable ->
                    val bit = Bitmap.createBitmap(
                        vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    // Paint for air quality text
                    val paint =
                        Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            setColor(Color.BLACK)
                            textSize = context.resources.getDimension(R.dimen.sizeS16)
                            typeface = ResourcesCompat.getFont(context, R.font.inter_semi_bold)
                            textAlign = Paint.Align.CENTER
                        }

                    // value is a local copy so it can be clamped for display; airQuality itself is
                    // never changed.
                    var value = airQuality
                    when {
                        value in 0..50 -> {
                            paint.color = context.getColor(R.color.air_quality_0_50)
                        }

                        value in 51..100 -> {
                            // Of 51..100 only 100 has three digits, so only it gets the smaller
                            // sizeS14 text; 51..99 keep sizeS16.
                            if (value == 100)
                                paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                            paint.color = context.getColor(R.color.air_quality_51_100)
                        }

                        value in 101..150 -> {
                            paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                            paint.color = context.getColor(R.color.air_quality_101_150)
                        }

                        value in 151..200 -> {
                            paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                            paint.color = context.getColor(R.color.air_quality_151_200)
                        }

                        value in 201..300 -> {
                            paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                            paint.color = context.getColor(R.color.air_quality_201_300)
                        }

                        value in 301..500 -> {
                            paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                            paint.color = context.getColor(R.color.air_quality_301_500)
                        }

                        // Negative readings are shown as 0 in the lowest band's colour.
                        value < 0 -> {
                            paint.color = context.getColor(R.color.air_quality_0_50)
                            value = 0
                        }

                        // Readings above 999 are clamped to 999, so the label never exceeds three
                        // digits; 1200 shows "999".
                        value > 999 -> {
                            paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                            paint.color = context.getColor(R.color.air_quality_301_500)
                            value = 999
                        }

                        else -> {
                            paint.textSize = context.resources.getDimension(R.dimen.sizeS14)
                            paint.color = context.getColor(R.color.air_quality_301_500)
                        }
                    }

                    // Draw icon and text
                    with(Canvas(bit)) {
                        vectorDrawable.draw(this)
                        val x = width / 2f
                        // Unlike the lettered marker, the text is centred exactly on the vertical
                        // middle.
                        val y = (height / 2f) - ((paint.descent() + paint.ascent()) / 2)
                        drawText(
                            value.toString().firstThree(),
                            x,
                            y,
                            paint
                        )
                    }

                    // Air-quality markers get no recolouring and no shadow.
                    BitmapDescriptorFactory.fromBitmap(bit)
                }
        }
    }

    // return 2 first characters
    private fun String.firstTwo() = if (this.length >= 2) substring(0, 2) else this

    // return 3 first characters
    private fun String.firstThree() = if (this.length >= 3) substring(0, 3) else this

    /**
     * Rasterises any drawable resource as is, with no text, tint or shadow; a missing resource
     * throws at the !!.
     */
    private fun bitmapDescriptorFromVectorPlace(context: Context?, res: Int): BitmapDescriptor? {
        return context?.let { context ->
            ContextCompat.getDrawable(context, res)!!
                .apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                .let { vectorDrawable ->
                    val bit = Bitmap.createBitmap(vectorDrawable.intrinsicWidth,
                        vectorDrawable.intrinsicHeight,
                        Bitmap.Config.ARGB_8888)
                    vectorDrawable.draw(Canvas(bit))
                    BitmapDescriptorFactory.fromBitmap(bit)
                }
        }
    }

    fun getImageResourceFromPlaceType(
        context: Context?,
        type: EPlaceType,
        isDanger: Boolean
    ): Int {
        // The when expression covers every EPlaceType value. A null context skips it and returns
        // the plain default icon id, whatever type and isDanger are.
        return context?.let {
            when (type) {
                EPlaceType.HOME -> if (isDanger) R.drawable.ic_place_home_danger else R.drawable.ic_place_home
                EPlaceType.WORK -> if (isDanger) R.drawable.ic_place_work_danger else R.drawable.ic_place_work
                EPlaceType.SCHOOL -> if (isDanger) R.drawable.ic_place_school_danger else R.drawable.ic_place_school
                EPlaceType.DEFAULT -> if (isDanger) R.drawable.ic_place_default_danger else R.drawable.ic_place_default
            }
        } ?: R.drawable.ic_place_default
    }

    fun getIconFromPlaceType(
        context: Context?,
        type: EPlaceType,
        isDanger: Boolean
    ): BitmapDescriptor? {
        // Mirrors the resource mapping of getImageResourceFromPlaceType, but returns a rendered
        // descriptor, or null for a null context.
        return context?.let {
            when (type) {
                EPlaceType.HOME -> {
                    if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_home_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_home)
                    }
                }
                EPlaceType.WORK -> {
                    if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_work_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_work)
                    }
                }
                EPlaceType.SCHOOL -> {
                    if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_school_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_school)
                    }
                }
                EPlaceType.DEFAULT -> {
                    if (isDanger) {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_default_danger)
                    } else {
                        bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_default)
                    }
                }
            }
        }
    }

    fun getDefaultPlaceIcon(context: Context?): BitmapDescriptor? {
        return context?.let {
            bitmapDescriptorFromVectorPlace(context, R.drawable.ic_place_default)
        }
    }

    fun getDefaultUserIcon(context: Context?): BitmapDescriptor? {
        return context?.let {
            bitmapDescriptorFromVectorPlace(context, R.drawable.ic_account_24)
        }
    }

    // Check color against FROM_COLOR within THRESHOLD
    private fun matchColor(pixel: Int): Boolean {
        // Example: a pixel (2, 133, 228) matches because every difference is 2, while (3, 135,
        // 230) does not.
        return (abs(Color.red(pixel) - FROM_COLOR[0]) < THRESHOLD
                && abs(Color.green(pixel) - FROM_COLOR[1]) < THRESHOLD
                && abs(Color.blue(pixel) - FROM_COLOR[2]) < THRESHOLD)
    }
}
