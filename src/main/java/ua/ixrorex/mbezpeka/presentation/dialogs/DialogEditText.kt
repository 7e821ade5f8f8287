package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.TransitionDrawable
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.doAfterTextChanged
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.DialogEditTextBinding

/**
 * Full-screen dialog for entering one line of text, the text twin of DialogEditTextNumeric. OK is
 * enabled only while the field is not empty.
 */
class DialogEditText {
    class Builder(private val activity: Activity) {
        private var title: String? = null
        private var hint: String? = null
        private var editText: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        private var listener: OnClickListener? = null

        fun title(title: String) = apply { this.title = title }
        fun hint(hint: String) = apply { this.hint = hint }
        fun editText(editText: String) = apply { this.editText = editText }
        fun buttonOk(buttonOk: String) = apply { this.buttonOk = buttonOk }
        fun buttonCancel(buttonCancel: String) = apply { this.buttonCancel = buttonCancel }
        fun listener(listener: OnClickListener) = apply { this.listener = listener }

        fun show() {
            CustomDialog(activity, title, hint, editText, buttonOk, buttonCancel, listener).show()
        }
    }

    interface OnClickListener {
        fun onClickOk(text: Editable?)
        fun onClickCancel()
    }

    private class CustomDialog(
        private val activity: Activity,
        title: String?,
        hint: String?,
        editText: String?,
        buttonOk: String?,
        buttonCancel: String?,
        private val listener: OnClickListener?,
    ) : Dialog(activity) {
        private val binding = DialogEditTextBinding.inflate(LayoutInflater.from(activity))

        init {
            setContentView(binding.root)
            binding.tvTitle.text = title
            binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.ilInput.hint = hint ?: ""
            binding.etInput.setText(editText ?: "")
            binding.etInput.setSelectAllOnFocus(true)
            binding.btnDone.isEnabled = !binding.etInput.text.isNullOrEmpty()
            binding.etInput.doAfterTextChanged { binding.btnDone.isEnabled = !it.isNullOrEmpty() }

            binding.btnDone.text = buttonOk
            binding.btnDone.setOnClickListener {
                listener?.onClickOk(binding.etInput.text)
                dismiss()
            }
            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener { cancel() }
            binding.mainLayout.setOnClickListener { cancel() }
            // Back and the buttons above end in cancel, which tells the listener once.
            setOnCancelListener { listener?.onClickCancel() }
        }

        override fun setContentView(view: View) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                val drawable = ResourcesCompat.getDrawable(
                    context.resources, R.drawable.dialog_background_transition, null
                ) as TransitionDrawable
                drawable.isCrossFadeEnabled = true
                setBackgroundDrawable(drawable)
                drawable.startTransition(500)
                setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                )
            }
        }

        override fun show() {
            if (!activity.isFinishing) super.show()
        }

        override fun onStart() {
            super.onStart()
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
