package ua.ixrorex.mbezpeka.presentation.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.VideoView

/**
 * VideoView that scales its video like centerCrop: the video keeps its aspect ratio and covers
 * the whole view; the parent clips what lies outside.
 */
class CenterCropVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    private var videoWidth = 0
    private var videoHeight = 0

    override fun setOnPreparedListener(listener: MediaPlayer.OnPreparedListener?) {
        super.setOnPreparedListener { mp ->
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight
            requestLayout()
            listener?.onPrepared(mp)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(0, widthMeasureSpec)
        val height = getDefaultSize(0, heightMeasureSpec)
        if (videoWidth > 0 && videoHeight > 0) {
            val scale = maxOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
            setMeasuredDimension((videoWidth * scale).toInt(), (videoHeight * scale).toInt())
        } else {
            setMeasuredDimension(width, height)
        }
    }
}
