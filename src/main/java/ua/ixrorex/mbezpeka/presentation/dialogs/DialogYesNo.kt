/*
 * Builds and shows a full-screen yes/no dialog with an optional icon, title, description and two
 * buttons. The Builder collects the options, and show() passes them to the private CustomDialog.
 * CustomDialog inflates its binding, fills and wires the views in init, and calls Dialog.show only
 * if the activity is not finishing. The listener's onClickOk or onClickCancel runs before the
 * dialog dismisses. The window background cross-fades for 500 ms, and onStart removes the default
 * dim.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.DialogYesNoBinding
import android.graphics.drawable.TransitionDrawable

class DialogYesNo {
    /**
     * Each setter returns the builder through apply so calls can chain. Unset texts and the image
     * stay null, and closeOnTouchOutside defaults to true. Every show() call creates a new dialog.
     */
    class Builder(private val activity: Activity) {
        private var image: Int? = null
        private var title: String? = null
        private var description: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        private var closeOnTouchOutside: Boolean = true
        private var listener: OnClickListener? = null

        fun image(image: Int) = apply { this.image = image }
        fun title(title: String) = apply { this.title = title }
        fun description(description: String) = apply { this.description = description }
        fun buttonOk(buttonOk: String) = apply { this.buttonOk = buttonOk }
        fun buttonCancel(buttonCancel: String) = apply { this.buttonCancel = buttonCancel }
        fun closeOnTouchOutside(closeOnTouchOutside: Boolean) =
            apply { this.closeOnTouchOutside = closeOnTouchOutside }

        fun listener(listener: OnClickListener) = apply { this.listener = listener }

        fun show() {
            CustomDialog(
                activity,
                image,
                title,
                description,
                buttonOk,
                buttonCancel,
                closeOnTouchOutside,
                listener
            ).show()
        }
    }

    /**
     * onClickOk comes only from the done button. onClickCancel comes from the cancel button, and
     * also from the back key and background taps when closeOnTouchOutside is true.
     */
    interface OnClickListener {
        fun onClickOk()
        fun onClickCancel()
    }

    private class CustomDialog(
        private val activity: Activity,
        private val image: Int? = null,
        private val title: String? = null,
        private val description: String? = null,
        private val buttonOk: String? = null,
        private val buttonCancel: String? = null,
        private val closeOnTouchOutside: Boolean = true,
        private val listener: OnClickListener? = null
    ) :
        Dialog(activity) {
        /**
         * Declared before init, so the binding already exists when init calls setContentView and
         * fills the views.
         */
        private val binding = DialogYesNoBinding.inflate(LayoutInflater.from(activity))

        /**
         * requestWindowFeature must come before content is added, so it runs ahead of
         * super.setContentView. The window is stretched to the whole screen, so the layout root
         * covers the area around the dialog content.
         */
        override fun setContentView(view: View) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            window?.apply {
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                val colorDrawable = ResourcesCompat.getDrawable(
                    context.resources,
                    R.drawable.dialog_background_transition,
                    null
                )
                // The cast throws ClassCastException if the resource is not a TransitionDrawable.
                val transitionDrawable = colorDrawable as TransitionDrawable
                transitionDrawable.isCrossFadeEnabled = true
                setBackgroundDrawable(transitionDrawable)
                // Fades from the drawable's first layer to its second over 500 ms.
                transitionDrawable.startTransition(500)
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }

        /**
         * If the activity is finishing, nothing is shown and no listener callback can fire.
         */
        override fun show() {
            if (!activity.isFinishing) {
                super.show()
            }
        }

        init {
            setContentView(binding.root)
            if (image == null) binding.ivIcon.visibility = View.GONE else {
                binding.ivIcon.setImageResource(image);binding.ivIcon.visibility = View.VISIBLE
            }
            // Example: a title of "" with a null description counts as both empty, so the default
            // error title and description are shown instead.
            if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                binding.tvTitle.text = context.getString(R.string.error_default_title)
                binding.tvDescription.text = context.getString(R.string.error_default_description)
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                // When only one text is present, the other view is hidden and the remaining one is
                // centred.
                if (title.isNullOrEmpty()) {
                    binding.tvTitle.visibility = View.GONE // hide title
                    binding.tvDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvTitle.text = title
                    binding.tvTitle.visibility = View.VISIBLE
                }
                if (description.isNullOrEmpty()) {
                    binding.tvDescription.visibility = View.GONE // hide description
                    binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvDescription.text = description
                    binding.tvDescription.visibility = View.VISIBLE
                }
            }
            // A null buttonOk leaves the button with empty text. The cancel label goes on
            // tvCancel, while the click is taken from btnCancel.
            binding.btnDone.text = buttonOk
            // The listener runs before dismiss, so it sees the dialog still open.
            binding.btnDone.setOnClickListener {
                listener?.onClickOk()
                dismiss()
            }
            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }
            setOnKeyListener { _, _, _ -> !closeOnTouchOutside }
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) dismiss()
            }
            // Returning true consumes every key while closing is disabled, so back does nothing.
            // When closing is allowed, false lets the default back handling cancel the dialog.
            // onClickCancel fires only on ACTION_UP, so it runs once per press.
            setOnKeyListener {_, keyCode, event ->
                if (closeOnTouchOutside && keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP
                ) listener?.onClickCancel()
                !closeOnTouchOutside
            }

            // Taps on the full-screen root count as outside taps: they report cancel and then
            // dismiss.
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
                    listener?.onClickCancel()
                    dismiss()
                }
            }
        }

        override fun onStart() {
            super.onStart()
            // Clearing the dim leaves the transition drawable as the only background shade.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }


}
