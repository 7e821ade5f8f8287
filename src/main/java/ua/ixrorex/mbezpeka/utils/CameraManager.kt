/*
 * Chooses camera preview and picture sizes for the android.hardware.Camera API by matching aspect
 * ratios within ASPECT_RATIO_TOLERANCE. selectSizePair builds candidate pairs through
 * generateValidPreviewSizeList, which pairs each preview size with the first picture size of
 * nearly the same ratio. It then keeps the pair closest to the requested dimensions.
 * getPictureSize applies the same ratio test against the camera's current preview size, and both
 * public methods require a non-null camera.
 */
package ua.ixrorex.mbezpeka.utils

import android.hardware.Camera
import com.google.android.gms.common.images.Size

object CameraManager {
    private const val ASPECT_RATIO_TOLERANCE = 0.01f

    fun getPictureSize(camera: Camera?): Camera.Size? {
        val parameters = camera!!.parameters
        val supportedPictureSizes = parameters.supportedPictureSizes
        val previewSize = parameters.previewSize
        val previewAspectRatio =
            previewSize.width.toFloat() / previewSize.height.toFloat()
        for (pictureSize in supportedPictureSizes) {
            val pictureAspectRatio =
                pictureSize.width.toFloat() / pictureSize.height.toFloat()
            // Returns the first match in the list order, not the largest: a 1280x720 preview
            // (1.778) matches 1920x1080 (1.778) but not 1600x1200 (1.333).
            if (Math.abs(previewAspectRatio - pictureAspectRatio) < ASPECT_RATIO_TOLERANCE) {
                return pictureSize
            }
        }
        return null
    }

    fun selectSizePair(
        camera: Camera?,
        desiredWidth: Int,
        desiredHeight: Int
    ): SizePair? {
        val validPreviewSizes = generateValidPreviewSizeList(camera)
        var selectedPair: SizePair? = null
        var minDiff = Int.MAX_VALUE
        for (sizePair in validPreviewSizes) {
            val size = sizePair.previewSize()
            // The distance is the sum of the width and height gaps: for a 1280x720 request,
            // 1280x960 scores 240 and 1920x1080 scores 1000. The strict < keeps the earlier pair
            // on ties, and an empty list returns null.
            val diff = Math.abs(size.width - desiredWidth) + Math.abs(
                size.height - desiredHeight
            )
            if (diff < minDiff) {
                selectedPair = sizePair
                minDiff = diff
            }
        }
        return selectedPair
    }

    /**
     * pictureSize is null only for pairs made by the fallback in generateValidPreviewSizeList.
     */
    class SizePair(previewSize: Camera.Size, pictureSize: Camera.Size?) {
        private val mPreview: Size = Size(previewSize.width, previewSize.height)
        private var mPicture: Size? = null

        init {
            if (pictureSize != null) {
                mPicture = Size(pictureSize.width, pictureSize.height)
            }
        }

        fun previewSize(): Size {
            return mPreview
        }

        fun pictureSize(): Size? {
            return mPicture
        }
    }

    private fun generateValidPreviewSizeList(camera: Camera?): List<SizePair> {
        val parameters = camera!!.parameters
        val supportedPreviewSizes =
            parameters.supportedPreviewSizes
        val supportedPictureSizes =
            parameters.supportedPictureSizes
        val validPreviewSizes: MutableList<SizePair> = ArrayList()
        for (previewSize in supportedPreviewSizes) {
            val previewAspectRatio =
                previewSize.width.toFloat() / previewSize.height.toFloat()
            for (pictureSize in supportedPictureSizes) {
                val pictureAspectRatio =
                    pictureSize.width.toFloat() / pictureSize.height.toFloat()
                if (Math.abs(previewAspectRatio - pictureAspectRatio) < ASPECT_RATIO_TOLERANCE) {
                    validPreviewSizes.add(SizePair(previewSize, pictureSize))
                    // The break limits each preview size to one pair, built with the first
                    // matching picture size.
                    break
                }
            }
        }
        // No preview size matches a picture aspect ratio: accept all preview sizes
        if (validPreviewSizes.size == 0) {
            for (previewSize in supportedPreviewSizes) {
                validPreviewSizes.add(SizePair(previewSize, null))
            }
        }
        return validPreviewSizes
    }
}
