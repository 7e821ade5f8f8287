/*
 * Converts image data between byte arrays, content URIs and Bitmaps, and clips a bitmap to a
 * circle; the methods are independent and keep no shared state.
 */
package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.net.Uri
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

object BitmapManager {

    private const val BUF_SIZE = 4096

    fun byteArrayToBitmap(data: ByteArray): Bitmap {
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    // Clips the bitmap to a circle and recycles the source
    fun getCroppedBitmap(bitmap: Bitmap): Bitmap {
        val output =
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        // The radius is half the width: for a 100x200 bitmap the circle is centred at (50,100) and
        // covers rows 50 to 150, leaving the rest transparent.
        canvas.drawCircle(
            (bitmap.width / 2).toFloat(), (
                    bitmap.height / 2
                    ).toFloat(), (
                    bitmap.width / 2
                    ).toFloat(), paint
        )
        // SRC_IN keeps the bitmap only where the circle was already drawn, so the circle's paint
        // color never shows in the output.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)
        // Callers must not draw or read the passed bitmap after this returns.
        bitmap.recycle()
        return output
    }

    fun getContentData(context: Context, uri: String?): ByteArray? {
        if (uri == null) return null
        var input: InputStream? = null
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(BUF_SIZE)
        var len: Int
        try {
            input = context.getContentResolver().openInputStream(Uri.parse(uri))
            // read returns -1 at end of stream, which ends the loop; each chunk is at most
            // BUF_SIZE bytes.
            while (input!!.read(buffer).also { len = it } > 0) {
                baos.write(buffer, 0, len)
            }
            return baos.toByteArray()
        } catch (e: IOException) {
        } finally {
            try {
                input?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Reached after an IOException while opening or reading, so any bytes already read are
        // discarded.
        return null
    }
}
