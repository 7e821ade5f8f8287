/*
 * Shows a full-screen dialog with an optional title and one text field, and reports either the
 * entered text or a cancel through a listener. Callers set optional strings and a listener on
 * Builder, and its show creates a CustomDialog whose init block puts those values into the
 * inflated layout. The done button is enabled only while the field holds text. OK, cancel, a
 * released back key and a click on the root layout all report to the same OnClickListener. The
 * window gets a cross-fading background, and the system dim is removed when the dialog starts.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.DialogEditTextNumericBinding

class DialogEditTextNumeric {
    /**
     * Every setting is optional, and any that is left unset reaches the dialog as null; each call
     * to show builds a new dialog from the current values.
     */
    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var hint: String? = null
        private var editText: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        private var listener: OnClickListener? = null

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun hint(hint: String): Builder {
            this.hint = hint
            return this
        }

        fun editText(editText: String): Builder {
            this.editText = editText
            return this
        }

        fun buttonOk(buttonOk: String): Builder {
            this.buttonOk = buttonOk
            return this
        }

        fun buttonCancel(buttonCancel: String): Builder {
            this.buttonCancel = buttonCancel
            return this
        }

        fun listener(listener: OnClickListener): Builder {
            this.listener = listener
            return this
        }

        fun show() {
            CustomDialog(activity, title, hint, editText, buttonOk, buttonCancel, listener).show()
        }
    }

    private class CustomDialog(
        private val activity: Activity,
        private val title: String?,
        private val hint: String?,
        private val editText: String?,
        private val buttonOk: String?,
        private val buttonCancel: String?,
        private val listener: OnClickListener?,
    ) : Dialog(activity) {
        /**
         * This is declared before the init block, so the binding is already inflated when init
         * passes its root to setContentView.
         */
        private val binding: DialogEditTextNumericBinding =
            DialogEditTextNumericBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)

            // A null or empty title hides the title view with GONE, so no blank space is kept for
            // it.
            if (title.isNullOrEmpty())
                binding.tvTitle.visibility = View.GONE
            else {
                binding.tvTitle.text = title
                binding.tvTitle.visibility = View.VISIBLE
            }

            if (hint.isNullOrEmpty())
                binding.ilInput.hint = ""
            else
                binding.ilInput.hint = hint

            if (editText.isNullOrEmpty())
                binding.etInput.setText("")
            else
                binding.etInput.setText(editText)

            binding.etInput.setSelectAllOnFocus(true)

            // The done button is only enabled while the input is not empty
            binding.btnDone.run {
                // Inside run the receiver is btnDone, so isEnabled in this watcher sets the done
                // button's state after every edit.
                binding.etInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                        isEnabled = !binding.etInput.text.isNullOrEmpty()
                    }

                    override fun afterTextChanged(editable: Editable) {
                    }
                })
                // The text was set before the watcher was added, so the starting state is set here
                // by hand: a preset value such as "12" enables the button, and an empty one leaves
                // it disabled.
                isEnabled = !binding.etInput.text.isNullOrEmpty()
            }

            binding.btnDone.text = buttonOk
            // Passes the field's current Editable to the listener and then closes; with no
            // listener the dialog only closes.
            binding.btnDone.setOnClickListener {
                listener?.onClickOk(binding.etInput.text)
                dismiss()
            }

            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }

            // Reports a cancel only on a back-key release that was not canceled, so one press
            // gives one callback; returning false leaves the key to the dialog's default back
            // handling, which closes a cancelable dialog.
            setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent? ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && !event.isCanceled)
                    listener?.onClickCancel()
                false
            }

            // A click that reaches the root layout counts as a cancel and closes the dialog.
            binding.mainLayout.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }
        }

        /**
         * requestWindowFeature has to run before super.setContentView adds content, because the
         * platform rejects feature requests after that.
         */
        override fun setContentView(view: View) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)

            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // The resource must be a TransitionDrawable, because the cast fails on any other
                // drawable or on null; startTransition(500) then cross-fades its layers over 500
                // ms.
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
         * Skips showing once the activity is finishing, since its window can no longer host the
         * dialog.
         */
        override fun show() {
            if (!activity.isFinishing)
                super.show()
        }

        /**
         * Clears the system dim once the window has started, so the dim is not drawn on top of the
         * dialog's own background.
         */
        override fun onStart() {
            super.onStart()
            window?.run {
                clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    /**
     * onClickOk receives the field's Editable; onClickCancel is the one callback shared by the
     * cancel button, the back release and the root-layout click.
     */
    interface OnClickListener {
        fun onClickOk(text: Editable?)
        fun onClickCancel()
    }
}
