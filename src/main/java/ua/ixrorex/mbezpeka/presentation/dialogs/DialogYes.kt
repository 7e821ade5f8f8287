/*
 * Shows a full-screen message dialog with an optional icon, title and description and a single OK
 * button. Builder collects the values, and its show passes them to a new CustomDialog, whose init
 * block fills the inflated layout. When both the title and the description are empty, the dialog
 * falls back to default error texts. The closeOnTouchOutside flag decides both whether a click on
 * the root layout closes the dialog and whether key events are consumed. Only the OK button
 * reports to the listener, and the window gets a cross-fading background with the system dim
 * cleared.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.DialogYesBinding

class DialogYes {
    /**
     * Every setting except closeOnTouchOutside starts as null; closeOnTouchOutside starts as true,
     * so a root-layout click closes the dialog unless a caller turns it off.
     */
    class Builder(private val activity: Activity) {
        private var image: Int? = null
        private var title: String? = null
        private var description: String? = null
        private var buttonOk: String? = null
        private var closeOnTouchOutside: Boolean = true
        private var listener: OnClickListener? = null

        /**
         * Takes a drawable resource ID that is later passed to setImageResource; leaving it unset
         * hides the icon.
         */
        fun image(image: Int): Builder {
            this.image = image
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun description(description: String): Builder {
            this.description = description
            return this
        }

        fun buttonOk(buttonOk: String): Builder {
            this.buttonOk = buttonOk
            return this
        }

        fun closeOnTouchOutside(closeOnTouchOutside: Boolean): Builder {
            this.closeOnTouchOutside = closeOnTouchOutside
            return this
        }

        fun listener(listener: OnClickListener): Builder {
            this.listener = listener
            return this
        }

        fun show() {
            CustomDialog(activity, image, title, description, buttonOk, closeOnTouchOutside, listener).show()
        }
    }

    private class CustomDialog(
        private val activity: Activity,
        private val image: Int?,
        private val title: String?,
        private val description: String?,
        private val buttonOk: String?,
        private val closeOnTouchOutside: Boolean,
        private val listener: OnClickListener?,
    ) : Dialog(activity) {
        /**
         * This is declared before the init block, so the binding exists by the time init hands its
         * root to setContentView.
         */
        private val binding: DialogYesBinding =
            DialogYesBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)

            if (image == null)
                binding.ivIcon.visibility = View.GONE
            else {
                binding.ivIcon.setImageResource(image)
                binding.ivIcon.visibility = View.VISIBLE
            }

            when {
                // Nothing to show: fall back to the default error texts
                title.isNullOrEmpty() && description.isNullOrEmpty() -> {
                    binding.tvTitle.text = context.getString(R.string.error_default_title)
                    binding.tvTitle.visibility = View.VISIBLE

                    binding.tvDescription.text = context.getString(R.string.error_default_description)
                    binding.tvDescription.visibility = View.VISIBLE
                }
                else -> {
                    // With at least one text present, each view is shown only for its own
                    // non-empty text: a title of "Saved" with a null description shows the title
                    // and hides the description.
                    if (title.isNullOrEmpty())
                        binding.tvTitle.visibility = View.GONE
                    else {
                        binding.tvTitle.text = title
                        binding.tvTitle.visibility = View.VISIBLE
                    }

                    if (description.isNullOrEmpty())
                        binding.tvDescription.visibility = View.GONE
                    else {
                        binding.tvDescription.text = description
                        binding.tvDescription.visibility = View.VISIBLE
                    }
                }
            }

            // Returns true, and so consumes every key including back, only when
            // closeOnTouchOutside is false, which means back cannot close such a dialog; when the
            // flag is true, returning false hands keys to the default handling.
            setOnKeyListener { _: DialogInterface, _: Int, _: KeyEvent? ->
                !closeOnTouchOutside
            }

            // Closing here calls no listener method, so the caller hears only about OK.
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside)
                    dismiss()
            }

            binding.btnDone.text = buttonOk
            // Notifies the listener first and then closes; without a listener the button only
            // closes the dialog.
            binding.btnDone.setOnClickListener {
                listener?.onClickOk()
                dismiss()
            }
        }

        /**
         * The window feature is requested before super.setContentView, because the platform
         * refuses feature requests once content has been added.
         */
        override fun setContentView(view: View) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)

            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The cast needs the resource to be a TransitionDrawable and fails on any other
                // drawable or on null; the cross-fade then runs over 500 ms.
                val drawable: Drawable? =
                    ResourcesCompat.getDrawable(context.resources, R.drawable.dialog_background_transition, null)
                val driverDrawable = drawable as TransitionDrawable
                driverDrawable.isCrossFadeEnabled = true
                setBackgroundDrawable(driverDrawable)
                driverDrawable.startTransition(500)
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                )
            }
        }

        /**
         * Does nothing while the activity is finishing, so the dialog is never attached to a
         * closing window.
         */
        override fun show() {
            if (!activity.isFinishing)
                super.show()
        }

        /**
         * Removes the system dim after the window starts, leaving the transition background as the
         * only backdrop behind the content.
         */
        override fun onStart() {
            super.onStart()
            window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /**
     * The only callback, called only from the OK button.
     */
    interface OnClickListener {
        fun onClickOk()
    }
}
