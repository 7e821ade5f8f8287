/*
 * Builds and shows a full-screen invite dialog that can show a row of up to seven member avatars,
 * a title and description, and two buttons. A caller chains the Builder's setters and calls
 * show(), which copies every collected value into a new private CustomDialog. The dialog's init
 * block does all binding: it fills the avatar slots, picks the text to show, wires the buttons,
 * and sets how back and taps on mainLayout behave. The overridden setContentView sets up the
 * window before anything is shown, and onStart then turns off the default dimming.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.squareup.picasso.Picasso
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.DialogInviteBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

/**
 * Only a namespace here: it holds the callback interface, the public Builder and the private
 * dialog that the Builder creates.
 */
class DialogInvite {
    /**
     * onClickOk comes only from the done button. onClickCancel comes from the cancel button and,
     * when closing is allowed, from the back key or a tap on mainLayout.
     */
    interface OnClickListener {
        fun onClickCancel()
        fun onClickOk()
    }

    /**
     * Every setter stores its value and returns this builder, so calls can be chained in any
     * order; nothing is checked until show().
     */
    class Builder(
        private val activity: Activity
    ) {
        /**
         * When left null, the whole avatar strip is hidden; an empty user list hides it too.
         */
        private var users: GroupWithUsers? = null
        private var title: String? = null
        private var description: String? = null
        private var buttonOk: String? = null
        private var buttonCancel: String? = null
        /**
         * One flag covers both ways of leaving without a button: the back key and a tap on
         * mainLayout. When false, both are ignored.
         */
        private var closeOnTouchOutside: Boolean = true
        /**
         * May stay null; the buttons then still dismiss the dialog, just with no callback.
         */
        private var listener: OnClickListener? = null

        fun userList(users: GroupWithUsers): Builder {
            this.users = users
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

        fun buttonCancel(buttonCancel: String): Builder {
            this.buttonCancel = buttonCancel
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

        /**
         * Each call creates a new dialog from the values held right now, so calling it twice shows
         * two dialogs.
         */
        fun show() {
            CustomDialog(
                activity,
                users,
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
     * All settings are fixed at construction, and init applies them once; later changes to the
     * Builder do not reach a dialog already created.
     */
    private class CustomDialog(
        private val activity: Activity,
        private val users: GroupWithUsers?,
        private val title: String?,
        private val description: String?,
        private val buttonOk: String?,
        private val buttonCancel: String?,
        private val closeOnTouchOutside: Boolean,
        private val listener: OnClickListener?,
    ) : Dialog(activity) {

        /**
         * Property initializers and init blocks run in declaration order, so the binding exists
         * before init uses it.
         */
        private val binding: DialogInviteBinding = DialogInviteBinding.inflate(LayoutInflater.from(activity))

        init {
            // Goes through the override below, which requests no title and sets the window's size
            // and background before the content is attached.
            setContentView(binding.root)
            if (users == null) binding.clUserImages.visibility = View.GONE
            else {

                // The four lists line up by index: slot i uses ivIcon[i], ivAvatar[i],
                // tvAbbreviation[i] and container clIcon[i]. clIcon has an eighth entry with no
                // avatar views of its own.
                val ivIcon = listOf(
                    binding.ivIco1,
                    binding.ivIco2,
                    binding.ivIco3,
                    binding.ivIco4,
                    binding.ivIco5,
                    binding.ivIco6,
                    binding.ivIco7
                )
                val ivAvatar = listOf(
                    binding.ivAvatar1,
                    binding.ivAvatar2,
                    binding.ivAvatar3,
                    binding.ivAvatar4,
                    binding.ivAvatar5,
                    binding.ivAvatar6,
                    binding.ivAvatar7,
                )
                val tvAbbreviation = listOf(
                    binding.tvAbbreviation1,
                    binding.tvAbbreviation2,
                    binding.tvAbbreviation3,
                    binding.tvAbbreviation4,
                    binding.tvAbbreviation5,
                    binding.tvAbbreviation6,
                    binding.tvAbbreviation7,
                )

                val clIcon = listOf(
                    binding.clIcon1,
                    binding.clIcon2,
                    binding.clIcon3,
                    binding.clIcon4,
                    binding.clIcon5,
                    binding.clIcon6,
                    binding.clIcon7,
                    binding.clIcon8
                )

                // With n users from 1 to 7, slots 0 to n-1 are filled and shown, and the rest are
                // hidden. For example, 3 users fill slots 0 to 2 and hide clIcon[3] to clIcon[7].
                when (users.users.size) {
                    0 -> {
                        binding.clUserImages.visibility = View.GONE
                    }
                    1 -> {
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.GONE
                        clIcon[2].visibility = View.GONE
                        clIcon[3].visibility = View.GONE
                        clIcon[4].visibility = View.GONE
                        clIcon[5].visibility = View.GONE
                        clIcon[6].visibility = View.GONE
                        clIcon[7].visibility = View.GONE
                    }
                    2 -> {
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        setAvatar(users.users[1], ivIcon[1], ivAvatar[1], tvAbbreviation[1])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.VISIBLE
                        clIcon[2].visibility = View.GONE
                        clIcon[3].visibility = View.GONE
                        clIcon[4].visibility = View.GONE
                        clIcon[5].visibility = View.GONE
                        clIcon[6].visibility = View.GONE
                        clIcon[7].visibility = View.GONE
                    }
                    3 -> {
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        setAvatar(users.users[1], ivIcon[1], ivAvatar[1], tvAbbreviation[1])
                        setAvatar(users.users[2], ivIcon[2], ivAvatar[2], tvAbbreviation[2])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.VISIBLE
                        clIcon[2].visibility = View.VISIBLE
                        clIcon[3].visibility = View.GONE
                        clIcon[4].visibility = View.GONE
                        clIcon[5].visibility = View.GONE
                        clIcon[6].visibility = View.GONE
                        clIcon[7].visibility = View.GONE
                    }
                    4 -> {
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        setAvatar(users.users[1], ivIcon[1], ivAvatar[1], tvAbbreviation[1])
                        setAvatar(users.users[2], ivIcon[2], ivAvatar[2], tvAbbreviation[2])
                        setAvatar(users.users[3], ivIcon[3], ivAvatar[3], tvAbbreviation[3])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.VISIBLE
                        clIcon[2].visibility = View.VISIBLE
                        clIcon[3].visibility = View.VISIBLE
                        clIcon[4].visibility = View.GONE
                        clIcon[5].visibility = View.GONE
                        clIcon[6].visibility = View.GONE
                        clIcon[7].visibility = View.GONE
                    }
                    5 -> {
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        setAvatar(users.users[1], ivIcon[1], ivAvatar[1], tvAbbreviation[1])
                        setAvatar(users.users[2], ivIcon[2], ivAvatar[2], tvAbbreviation[2])
                        setAvatar(users.users[3], ivIcon[3], ivAvatar[3], tvAbbreviation[3])
                        setAvatar(users.users[4], ivIcon[4], ivAvatar[4], tvAbbreviation[4])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.VISIBLE
                        clIcon[2].visibility = View.VISIBLE
                        clIcon[3].visibility = View.VISIBLE
                        clIcon[4].visibility = View.VISIBLE
                        clIcon[5].visibility = View.GONE
                        clIcon[6].visibility = View.GONE
                        clIcon[7].visibility = View.GONE
                    }
                    6 -> {
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        setAvatar(users.users[1], ivIcon[1], ivAvatar[1], tvAbbreviation[1])
                        setAvatar(users.users[2], ivIcon[2], ivAvatar[2], tvAbbreviation[2])
                        setAvatar(users.users[3], ivIcon[3], ivAvatar[3], tvAbbreviation[3])
                        setAvatar(users.users[4], ivIcon[4], ivAvatar[4], tvAbbreviation[4])
                        setAvatar(users.users[5], ivIcon[5], ivAvatar[5], tvAbbreviation[5])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.VISIBLE
                        clIcon[2].visibility = View.VISIBLE
                        clIcon[3].visibility = View.VISIBLE
                        clIcon[4].visibility = View.VISIBLE
                        clIcon[5].visibility = View.VISIBLE
                        clIcon[6].visibility = View.GONE
                        clIcon[7].visibility = View.GONE
                    }
                    7 -> {
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        setAvatar(users.users[1], ivIcon[1], ivAvatar[1], tvAbbreviation[1])
                        setAvatar(users.users[2], ivIcon[2], ivAvatar[2], tvAbbreviation[2])
                        setAvatar(users.users[3], ivIcon[3], ivAvatar[3], tvAbbreviation[3])
                        setAvatar(users.users[4], ivIcon[4], ivAvatar[4], tvAbbreviation[4])
                        setAvatar(users.users[5], ivIcon[5], ivAvatar[5], tvAbbreviation[5])
                        setAvatar(users.users[6], ivIcon[6], ivAvatar[6], tvAbbreviation[6])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.VISIBLE
                        clIcon[2].visibility = View.VISIBLE
                        clIcon[3].visibility = View.VISIBLE
                        clIcon[4].visibility = View.VISIBLE
                        clIcon[5].visibility = View.VISIBLE
                        clIcon[6].visibility = View.VISIBLE
                        clIcon[7].visibility = View.GONE
                    }
                    else -> {
                        // Eight or more users: only the first seven are drawn, and the eighth
                        // container is also made visible even though setAvatar is never called for
                        // it.
                        setAvatar(users.users[0], ivIcon[0], ivAvatar[0], tvAbbreviation[0])
                        setAvatar(users.users[1], ivIcon[1], ivAvatar[1], tvAbbreviation[1])
                        setAvatar(users.users[2], ivIcon[2], ivAvatar[2], tvAbbreviation[2])
                        setAvatar(users.users[3], ivIcon[3], ivAvatar[3], tvAbbreviation[3])
                        setAvatar(users.users[4], ivIcon[4], ivAvatar[4], tvAbbreviation[4])
                        setAvatar(users.users[5], ivIcon[5], ivAvatar[5], tvAbbreviation[5])
                        setAvatar(users.users[6], ivIcon[6], ivAvatar[6], tvAbbreviation[6])
                        clIcon[0].visibility = View.VISIBLE
                        clIcon[1].visibility = View.VISIBLE
                        clIcon[2].visibility = View.VISIBLE
                        clIcon[3].visibility = View.VISIBLE
                        clIcon[4].visibility = View.VISIBLE
                        clIcon[5].visibility = View.VISIBLE
                        clIcon[6].visibility = View.VISIBLE
                        clIcon[7].visibility = View.VISIBLE
                    }
                }
            }

            // If only one of title and description is given, that one is shown and centered and
            // the other is hidden. For example, a title alone hides tvDescription and centers
            // tvTitle.
            if (!title.isNullOrEmpty() || !description.isNullOrEmpty()) {
                if (title.isNullOrEmpty()) {
                    binding.tvTitle.visibility = View.GONE
                    binding.tvDescription.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvTitle.text = title.toString()
                    binding.tvTitle.visibility = View.VISIBLE
                }
                if (description.isNullOrEmpty()) {
                    binding.tvDescription.visibility = View.GONE
                    binding.tvTitle.textAlignment = View.TEXT_ALIGNMENT_CENTER
                } else {
                    binding.tvDescription.text = description.toString()
                    binding.tvDescription.visibility = View.VISIBLE
                }
            } else {
                // If both are null or empty, the default error strings from resources take their
                // place.
                binding.tvTitle.text = context.getString(R.string.error_default_title)
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvDescription.text = context.getString(R.string.error_default_description)
                binding.tvDescription.visibility = View.VISIBLE
            }

            // A null label is passed straight to setText. The listener is called before dismiss(),
            // so the callback runs while the dialog is still showing.
            binding.btnDone.text = buttonOk
            binding.btnDone.setOnClickListener {
                listener?.onClickOk()
                dismiss()
            }

            // The label goes on tvCancel while the click handler goes on btnCancel.
            binding.tvCancel.text = buttonCancel
            binding.btnCancel.setOnClickListener {
                listener?.onClickCancel()
                dismiss()
            }

            setOnKeyListener { _, _, _ ->
                !closeOnTouchOutside
            }
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) dismiss()
            }

            // These replace the key and click listeners set just above
            setOnKeyListener { _, keyCode, event ->
                val isBack = keyCode == KeyEvent.KEYCODE_BACK
                // A single back press sends both a down and an up event, so checking for ACTION_UP
                // makes onClickCancel fire once, not twice.
                if (isBack && closeOnTouchOutside && event.action == KeyEvent.ACTION_UP) listener?.onClickCancel()
                // Back is consumed only when the dialog may not be closed; otherwise the dialog's
                // default key handling, such as back dismissing it, still runs after the callback.
                isBack && !closeOnTouchOutside
            }
            // When closeOnTouchOutside is set, tapping mainLayout counts as a cancel, and the
            // callback fires before the dialog is dismissed.
            binding.mainLayout.setOnClickListener {
                if (closeOnTouchOutside) {
                    listener?.onClickCancel()
                    dismiss()
                }
            }
        }

        /**
         * Fills one slot: initials from first and last name, an oval background in the user's
         * colour, and, if there is one, a photo loaded into ivAvatar.
         */
        private fun setAvatar(user: User, ivIcon: ImageView, ivAvatar: ImageView, tvAbbreviation: TextView) {
            tvAbbreviation.text = AbbreviationManager.getAbbreviation(user.firstName.toString(), user.lastName.toString())
            user.color?.let { color ->
                try {
                    // Color.parseColor throws IllegalArgumentException on a string it can't parse;
                    // the catch then leaves the icon background unchanged.
                    val color = Color.parseColor(color)
                    val gradientDrawable = GradientDrawable()
                    gradientDrawable.setColor(color)
                    gradientDrawable.shape = GradientDrawable.OVAL
                    ivIcon.background = gradientDrawable
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Picasso loads the image in the background and crops it to a circle. An empty avatar
            // skips the load, so ivAvatar keeps whatever the layout gives it.
            if (user.avatar.isNotEmpty()) Picasso.get().load("https://images.example/preview/" + user.avatar).transform(CircleTransform()).into(ivAvatar)
        }

        override fun setContentView(view: View) {
            // Must come before super.setContentView, because Android rejects window feature
            // requests after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            super.setContentView(view)
            val window = window
            if (window != null) {
                // The window fills the screen, so the inflated layout covers the whole display,
                // not just a small centred box.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                // The cast throws ClassCastException if this resource ever stops being a
                // TransitionDrawable.
                val layerDrawable = ResourcesCompat.getDrawable(
                    window.context.resources,
                    R.drawable.dialog_background_transition,
                    null
                ) as TransitionDrawable
                layerDrawable.isCrossFadeEnabled = true
                window.setBackgroundDrawable(layerDrawable)
                // Cross-fades from the drawable's first layer to its second over 500 ms each time
                // the content view is set.
                layerDrawable.startTransition(500)
                // Lets the window extend past the screen's decor areas, such as the status bar,
                // not just the area normally left for app content.
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
        }

        override fun show() {
            // Skips showing when the activity is finishing, so no window is added for an activity
            // that is going away.
            if (!activity.isFinishing) super.show()
        }

        override fun onStart() {
            super.onStart()
            val window = window
            // Clears the system dimming, so the transition background set in setContentView is the
            // only backdrop behind the dialog.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
