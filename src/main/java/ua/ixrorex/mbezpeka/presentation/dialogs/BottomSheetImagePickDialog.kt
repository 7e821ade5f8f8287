/*
 * Offers gallery, camera and remove actions in an expanded bottom sheet. Each action button calls
 * the matching listener method and then closes the sheet, and the close button only closes it.
 * newInstance passes the activity and listener through the private constructor, the no-argument
 * constructor serves recreation, and onCreate closes any copy with no listener. show goes ahead
 * only while the activity is present and not finishing. onViewCreated clears the container
 * background, expands the sheet, sets its peek height when shown, fades in the window background
 * and wires the buttons, and onStart removes the window dim.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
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
import ua.ixrorex.mbezpeka.databinding.BottomsheetImagePickBinding

class BottomSheetImagePickDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetImagePickBinding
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

    /**
     * A sheet that Android recreates (rotation, process restore) has no listener for its actions,
     * so it closes; the user opens it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate with view binding
        binding = BottomsheetImagePickBinding.inflate(inflater, container, false)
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

        // Expanding at once and skipping the collapsed state means dragging down from full height
        // hides the sheet instead of leaving it at a peek height.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(parent).skipCollapsed = true

        dialog?.run {
            // root has a measured height only after layout, so the peek height is set on show; the
            // grandparent relayout applies it, and a missing root leaves it unchanged.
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

        setListeners()
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnGallery.setOnClickListener {
            // Each action calls the listener before dismiss, while the sheet is still attached;
            // with no listener these buttons only close the sheet.
            listener?.onClickGallery()
            dismiss()
        }

        binding.btnCamera.setOnClickListener {
            listener?.onClickCamera()
            dismiss()
        }

        binding.btnRemove.setOnClickListener {
            listener?.onClickRemove()
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val activity = this.activity
        // With a null or finishing activity this returns without showing anything and without an
        // error.
        if (activity != null && !activity.isFinishing) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing the dim flag leaves the window background set in onViewCreated to decide what
        // shows behind the sheet.
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * The sheet reports only which button was pressed; none of these methods take arguments.
     */
    interface OnClickListener {
        fun onClickGallery()
        fun onClickCamera()
        fun onClickRemove()
    }

    companion object {
        /**
         * The declared return type is the base BottomSheetDialogFragment, so callers use only its
         * API, such as show.
         */
        fun newInstance(
            activity: Activity?,
            listener: OnClickListener?
        ): BottomSheetDialogFragment = BottomSheetImagePickDialog(activity, listener)
    }
}
