/*
 * Handles image and file chores for a cache folder. writeDataPicture validates the image bytes,
 * deletes any older file at the same path, decodes the bytes, corrects the orientation from their
 * EXIF data, and saves the result as JPEG to the path from getPhotoFilePath. That path is built on
 * getCacheDir, which prefers external cache storage. The remaining helpers read whole streams into
 * memory, hash a bitmap's raw pixels and look up MIME types.
 */
package ua.ixrorex.mbezpeka.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.webkit.MimeTypeMap

import androidx.exifinterface.media.ExifInterface

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

object SaveFilesHelper {

    fun getBytes(inputStream: InputStream?): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        var len = 0
        // Reads in 1024-byte chunks until end of stream. A null stream ends the loop at once and
        // gives an empty array. The stream is left open for the caller.
        while ((inputStream?.read(buffer)?.also { len = it } ?: -1) != -1) {
            byteBuffer.write(buffer, 0, len)
        }
        return byteBuffer.toByteArray()
    }

    fun Bitmap.hash(): Int {
        // height × rowBytes is the exact size of the pixel data, so copyPixelsToBuffer fits.
        val buffer = ByteBuffer.allocate(height * rowBytes)
        copyPixelsToBuffer(buffer)
        // ByteBuffer.hashCode covers only the bytes from the position onward; without the rewind
        // the position would sit at the end and every bitmap would hash alike.
        buffer.rewind()
        return buffer.hashCode()
    }

    fun writeDataPicture(context: Context?, data: ByteArray?, fileName: String) {
        if (data == null) {
            return
        }
        // The old file is deleted before the bytes are checked, so undecodable data still removes
        // any earlier picture under that name.
        removeFile(File(getPhotoFilePath(context, fileName)))
        if (BitmapFactory.decodeByteArray(data, 0, data.size) != null) {
            val file = File(getPhotoFilePath(context, fileName))
            try {
                // The data is decoded a second time here because the first decode served only as a
                // validity check.
                val outStream = FileOutputStream(file)
                BitmapFactory.decodeByteArray(data, 0, data.size).modifyOrientation(data)
                    .compress(Bitmap.CompressFormat.JPEG, 80, outStream)
                outStream.flush()
                outStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun removeFile(file: File?) {
        if (file == null) return
        if (file.exists()) file.delete()
    }

    fun getPhotoFilePath(context: Context?, fileName: String): String {
        // The !! throws when no cache directory is available, for example with a null context.
        // fileName and ".jpeg" are appended directly to the directory path string.
        return getCacheDir(context)!!.path + fileName + ".jpeg"
    }

    fun getCacheDir(context: Context?): File? {
        // External cache is preferred, and internal cache is the fallback when external storage is
        // unavailable.
        return if (context?.externalCacheDir == null) {
            context?.cacheDir
        } else {
            context.externalCacheDir
        }
    }

    private fun Bitmap.rotate(degree: Int): Bitmap? {
        val matrix = Matrix()
        matrix.setRotate(degree.toFloat())
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    fun getMimeType(url: String?): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        // Returns null when no extension is found or the extension has no known MIME type.
        return extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
    }

    @Throws(IOException::class)
    private fun Bitmap.modifyOrientation(data: ByteArray): Bitmap {
        // The orientation is read from the picture's own bytes, not from the file being written.
        val ei = ExifInterface(data.inputStream())
        // Any other tag value, including NORMAL and a missing tag, returns the bitmap unchanged.
        return when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flip(true, false)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> flip(false, true)
            // Transverse is handled as a 270° turn followed by a horizontal mirror.
            ExifInterface.ORIENTATION_TRANSVERSE -> rotate(270f).flip(true, false)
            else -> this
        }
    }

    private fun Bitmap.rotate(degrees: Float): Bitmap {
        // Turns of 90° or 270° swap the output's width and height, since createBitmap sizes the
        // result to the rotated bounds.
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }

    private fun Bitmap.flip(horizontal: Boolean, vertical: Boolean): Bitmap {
        // A -1 scale mirrors along that axis; createBitmap shifts the mirrored result back into
        // positive coordinates.
        val matrix = Matrix().apply { preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f) }
        return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
    }
}
