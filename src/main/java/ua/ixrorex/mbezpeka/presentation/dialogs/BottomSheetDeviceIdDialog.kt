/*
 * Shows a device identifier in an expanded bottom sheet, where the copy button reports to a
 * listener supplied by the caller and then closes the sheet. Callers build it through newInstance,
 * which passes the activity, id and listener to the private constructor. The no-argument
 * constructor is left for the framework to recreate the fragment, and such a copy closes itself in
 * onCreate. show goes ahead only while that activity exists and is not finishing. onViewCreated
 * then makes the sheet container transparent, expands it, fades in the window background, fills in
 * the id and wires both buttons.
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
import ua.ixrorex.mbezpeka.databinding.BottomsheetDeviceIdBinding

class BottomSheetDeviceIdDialog() : BottomSheetDialogFragment() {

    private lateinit var binding: BottomsheetDeviceIdBinding
    /**
     * Read only by the isFinishing check in show; when it is null, show does nothing.
     */
    private var activity: Activity? = null
    private var deviceId: String? = null
    private var listener: OnClickListener? = null

    private constructor(
        activity: Activity?,
        deviceId: String?,
        listener: OnClickListener?
    ) : this() {
        this.activity = activity
        this.deviceId = deviceId
        this.listener = listener
    }

    /**
     * A sheet that Android recreates (rotation, process restore) has neither its id nor the copy
     * listener, so it closes; the user opens it again from Settings.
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
        binding = BottomsheetDeviceIdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated layout sits inside the bottom sheet's container view, and
        // BottomSheetBehavior.from throws unless that parent carries the behavior in its layout
        // params.
        val parent = view.parent as View
        parent.backgroundTintMode = android.graphics.PorterDuff.Mode.CLEAR
        parent.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        parent.setBackgroundColor(Color.TRANSPARENT)

        // Expanding at once and skipping the collapsed state means a downward drag from full
        // height hides the sheet instead of stopping at a peek height.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(parent).skipCollapsed = true

        dialog?.run {
            // root.height is only meaningful after layout, so the peek height is set when the
            // dialog is shown; requesting layout on root's grandparent makes the sheet apply it.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog

                // If the layout has no view with this id, the peek height stays unchanged.
                val root = findViewById<View>(R.id.root)

                if (root != null) {
                    bottomSheetDialog.behavior.peekHeight = root.height
                    root.parent.parent.requestLayout()
                }
            }

            window?.run {
                // The cast throws if the resource is not a transition; startTransition(500) fades
                // from its first layer to its second over 500 ms, and cross-fade also fades the
                // first layer out.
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

        // A null id leaves the text view with the text the layout gives it.
        deviceId?.let {
            binding.tvDeviceId.text = it
        }

        setListeners()
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnCopy.setOnClickListener {
            clickCopy()
        }
    }

    private fun clickCopy() {
        with(binding) {
            // The listener runs before dismiss, while the sheet is still attached; with no
            // listener the button only closes the sheet.
            listener?.onClickCopy()
            dismiss()
        }
    }

    /**
     * With a null or finishing activity this returns without showing anything and without an
     * error.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val activity = this.activity
        if (activity != null && !activity.isFinishing) {
            super.show(manager, tag)
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes the system dimming, so what appears behind the sheet comes from the window
        // background set in onViewCreated.
        this.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * onClickCopy takes no arguments, so the implementer works from its own state.
     */
    interface OnClickListener {
        fun onClickCopy()
    }

    companion object {
        /**
         * The declared return type is the base BottomSheetDialogFragment, so callers use only its
         * API, such as show.
         */
        fun newInstance(
            activity: Activity?,
            deviceId: String?,
            listener: OnClickListener?
        ): BottomSheetDialogFragment = BottomSheetDeviceIdDialog(activity, deviceId, listener)
    }
}
