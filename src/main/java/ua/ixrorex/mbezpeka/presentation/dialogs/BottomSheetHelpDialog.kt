/*
 * Plays a looping clip from the app's raw resources inside an expanded bottom sheet. A placeholder
 * covers the video until its first frame renders, and a background image is revealed if playback
 * fails. newInstance passes the activity and listener through the private constructor, and show
 * requires that activity to be present and not finishing. onViewCreated styles the sheet and
 * window, then setContent prepares the VideoView, setListeners wires the buttons, and onResume
 * starts playback. The listener hears the main button press and, through onDismiss, each
 * dismissal.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.BottomsheetHelpBinding

class BottomSheetHelpDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetHelpBinding
    /**
     * Read only by show; when it is null, the sheet is never shown.
     */
    private var activity: Activity? = null
    private var listener: OnClickListener? = null

    private constructor(
        activity: Activity?,
        listener: OnClickListener?
    ) : this() {
        this.activity = activity
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate with view binding
        binding = BottomsheetHelpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BottomSheetBehavior.from below throws unless this container view carries that behavior
        // in its layout params.
        val parent = view.parent as View
        parent.backgroundTintMode = android.graphics.PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)

        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(parent).skipCollapsed = true

        dialog?.run {
            // The peek height is taken from root once the dialog is shown and root has a measured
            // height; the grandparent relayout applies it.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog

                val root = findViewById<View>(R.id.root)

                if (root != null) {
                    bottomSheetDialog.behavior.peekHeight = root.height
                    root.parent.parent.requestLayout()
                }
            }

            window?.run {
                // The cast throws if the resource is not a transition; the first layer cross-fades
                // into the second over 500 ms.
                val transition = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_background_transition,
                    null
                ) as TransitionDrawable
                transition.isCrossFadeEnabled = true
                setBackgroundDrawable(transition)
                transition.startTransition(500)
            }

        }

        setContent()
        setListeners()
    }

    private fun setContent() {
        val videoUri = Uri.parse(
            "android.resource://" + requireActivity().packageName + "/" + R.raw.video_history
        )

        // The fallback image stays hidden until mOnErrorListener reveals it, and the placeholder
        // stays up until the info listener sees rendering start.
        binding.ivBackground.visibility = View.GONE
        binding.placeholder.visibility = View.VISIBLE

        binding.videoView.setVideoURI(videoUri)
        // Passing null leaves the video without playback controls.
        binding.videoView.setMediaController(null)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up the video plays without requesting audio focus, so other audio is
            // not paused for it; older versions keep the VideoView default.
            binding.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }

        binding.videoView.setOnCompletionListener(mOnCompletionListener)
        binding.videoView.setOnPreparedListener(mOnPreparedListener)
        // These listener properties are initialized when the fragment is constructed, so they are
        // ready here even though they are declared at the end of the class.
        binding.videoView.setOnErrorListener(mOnErrorListener)
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnCopy.setOnClickListener {
            // The listener hears onClickButton first, and then dismiss leads to onDismiss, so one
            // press gives two callbacks.
            listener?.onClickButton()
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val activity = this.activity
        if (activity != null && !activity.isFinishing) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is told before super.onDismiss runs, whether the sheet closed through a
        // button or was swiped or tapped away.
        listener?.onDismiss()
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first; VideoView.start before preparation only
        // records the request, and playback begins once prepared, with the placeholder up until
        // rendering starts.
        if (!requireActivity().isFinishing && !binding.videoView.isPlaying) {
            binding.placeholder.visibility = View.VISIBLE
            binding.videoView.start()
        }
    }

    interface OnClickListener {
        fun onClickButton()
        fun onDismiss()
    }

    companion object {
        fun newInstance(
            activity: Activity?,
            listener: OnClickListener?
        ): BottomSheetDialogFragment = BottomSheetHelpDialog(activity, listener)
    }

    private val mOnPreparedListener = MediaPlayer.OnPreparedListener { player ->
        player.isLooping = true
        player.setOnInfoListener { _, what, _ ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
                binding.placeholder.visibility = View.INVISIBLE
                binding.ivBackground.visibility = View.GONE
                return@setOnInfoListener true
            }
            return@setOnInfoListener false
        }
    }

    private val mOnCompletionListener = MediaPlayer.OnCompletionListener { _ -> }

    private val mOnErrorListener = MediaPlayer.OnErrorListener { _, _, _ ->
        binding.ivBackground.visibility = View.VISIBLE
        return@OnErrorListener true
    }

}
