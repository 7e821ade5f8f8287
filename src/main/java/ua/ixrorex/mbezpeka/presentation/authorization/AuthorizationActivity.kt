/*
 * Collects a phone number in a field masked by Common.UA_PHONE_NUMBER and opens the confirmation
 * screen once the mask is completely filled. Both the Next button and the keyboard's Done action
 * go through checkPhone, which shows the error views when the number is incomplete. Every edit
 * hides those views again and recomputes whether Next is enabled. The policy text gets two
 * clickable spans, and each one logs an analytics event and opens its document in a bottom sheet.
 */
package ua.ixrorex.mbezpeka.presentation.authorization

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import ru.tinkoff.decoro.MaskImpl
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.ActivityAuthorizationBinding
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.confirmation.ConfirmationActivity
import ua.ixrorex.mbezpeka.presentation.dialogs.BottomSheetTermsDialog
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.KeyboardManager
import ua.ixrorex.mbezpeka.utils.PhoneFormatterHelper

/**
 * Авторизація (додавання телефону)
 */
class AuthorizationActivity : BaseActivity() {

    companion object {
        /**
         * Tag under which the terms bottom sheet is added to the fragment manager.
         */
        private const val MODAL_SHEET_DIALOG = "ModalBottomSheet"
    }

    /**
     * Inflated on first access, the setContentView call in onCreate, so all later uses share one
     * view tree.
     */
    private val binding: ActivityAuthorizationBinding by lazy {
        ActivityAuthorizationBinding.inflate(layoutInflater)
    }

    //region Override methods

    /**
     * Initialize required objects
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Send Analytics
        AnalyticsManager.sendScreenViewEvent(this, "ft_authorization")

        // Set Content
        setContent()

        // Set ToolBar
        setToolbar()

        // Initialize Input Phone
        initInputPhone()

        // Initialize Policy Text View
        initPolicy()

        // Set OnClick Listeners
        setListeners()
    }

    //endregion
    //region Private methods

    /**
     * Set Activity Content
     */
    private fun setContent() {
        // Next stays disabled until the text watcher sees a full mask.
        binding.btnNext.isEnabled = false
        binding.tvError.visibility = View.GONE
    }

    /**
     * Set ToolBar
     */
    private fun setToolbar() = with(binding) {
        setSupportActionBar(toolbar)
        // Zero elevation together with a null outline provider removes the app bar's shadow.
        appbar.elevation = 0f
        binding.appbar.outlineProvider = null
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    /**
     * Initialize Input Phone
     */
    private fun initInputPhone() = with(binding) {
        etPhone.inputType = InputType.TYPE_CLASS_PHONE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            etPhone.setAutofillHints(View.AUTOFILL_HINT_PHONE)
        }
        // A terminated mask stops accepting input once all its slots are filled, so the text never
        // grows past the slot count compared below.
        MaskFormatWatcher(MaskImpl.createTerminated(Common.UA_PHONE_NUMBER)).installOn(etPhone)
        etPhone.imeOptions = EditorInfo.IME_ACTION_DONE
        // The field is focused at start so typing can begin immediately.
        etPhone.requestFocus()
        etPhone.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any edit clears a previously shown error.
                ivError.visibility = View.GONE
                tvError.visibility = View.GONE
                // True only when the text length equals the number of slots in
                // Common.UA_PHONE_NUMBER; a partial number keeps Next disabled.
                btnNext.isEnabled = etPhone.text.toString().length == Common.UA_PHONE_NUMBER.size
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        // Done proceeds only if checkPhone passes; otherwise checkPhone reveals the error views.
        etPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE && checkPhone()) {
                goNext()
            }
            // Returning false leaves the event unconsumed, so the default Done handling still
            // runs.
            return@setOnEditorActionListener false
        }
        ivError.visibility = View.GONE
    }

    /**
     * Initialize Policy Text View
     */
    private fun initPolicy() {
        // The two document titles are format arguments here; makeLinks later searches for those
        // same strings to place the spans.
        binding.tvLicencePolicy.text = getString(
            R.string.authorization_message,
            getString(R.string.terms_of_service),
            getString(R.string.terms_of_the_contract)
        )

        // Pairs must follow the order in which their titles appear in the message, because each
        // search starts after the previous match.
        binding.tvLicencePolicy.makeLinks(
            Pair(
                getString(R.string.terms_of_service),
                View.OnClickListener {
                    AnalyticsManager.sendScreenViewEvent(this, "ft_privacy_policy")
                    openLink("https://www.docs.example/documents/Privacy_Policy.html")
                }
            ),
            Pair(
                getString(R.string.terms_of_the_contract),
                View.OnClickListener {
                    AnalyticsManager.sendScreenViewEvent(this, "ft_license_agreement")
                    openLink("https://www.docs.example/documents/License_Agreement.html")
                }
            )
        )
    }

    /**
     * Make Links
     */
    private fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        // Each link is searched after the start of the previous one
        var startIndexOfLink = -1
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {

                override fun updateDrawState(textPaint: TextPaint) {
                    // Links are drawn in R.color.dark and underlined, replacing the default link
                    // colour.
                    textPaint.color = context.getColor(R.color.dark)
                    textPaint.isUnderlineText = true
                }

                override fun onClick(view: View) {
                    // Setting the selection to 0 clears the highlight LinkMovementMethod leaves on
                    // the tapped span; the cast holds because the text is set as SPANNABLE below.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    link.second.onClick(view)
                }
            }
            // Example: in "Read A and B" the first search starts at 0 and finds A at 5, and the
            // second starts at 6 and finds B at 11. A missing title returns -1, which setSpan
            // rejects with an exception.
            startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Without this movement method, taps never reach the ClickableSpans.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    /**
     * Open Link
     */
    private fun openLink(link: String) {
        // The keyboard is hidden first so it does not stay over the sheet.
        KeyboardManager.hideKeyboard(this)
        BottomSheetTermsDialog.newInstance(this, link).show(
            supportFragmentManager, MODAL_SHEET_DIALOG
        )
    }

    /**
     * Set OnClick Listeners
     */
    private fun setListeners() = with(binding) {
        btnNext.setOnClickListener {
            if (checkPhone()) {
                goNext()
            }
        }
    }

    /**
     * Check if entered phone number is right
     */
    private fun checkPhone(): Boolean {
        // Uses the same completeness rule as the text watcher; on failure, both error views remain
        // until the next edit.
        return if (binding.etPhone.text.toString().length == Common.UA_PHONE_NUMBER.size) {
            true
        } else {
            binding.ivError.visibility = View.VISIBLE
            binding.tvError.visibility = View.VISIBLE
            false
        }
    }

    /**
     * Go to next screen
     */
    private fun goNext() {
        // The masked text goes through PhoneFormatterHelper.getCutPhone before it is handed to the
        // confirmation screen.
        startActivity(
            ConfirmationActivity.newIntent(
                this,
                PhoneFormatterHelper.getCutPhone(binding.etPhone.text.toString())
            )
        )
    }

    //endregion
}
