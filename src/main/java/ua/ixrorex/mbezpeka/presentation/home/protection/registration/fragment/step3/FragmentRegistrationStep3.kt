/*
 * Runs the email verification step of registration. The user types a code into four one-character
 * fields, sends it through the view model, and on success the account is loaded: the flow then
 * either goes to the tariff screen or closes the activity with RESULT_OK. A countdown on a
 * main-thread Handler hides the resend link until it reaches zero, and a successful resend starts
 * it again. The text watchers, observers and the countdown runnable share `otp`, `count` and
 * `isRunning`. `viewModel` must be assigned before observers and listeners are set.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step3

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.FragmentRegistrationStep3Binding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity

class FragmentRegistrationStep3 : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentRegistrationStep3Binding? = null


    /**
     * Reading the binding outside the view's lifetime throws instead of returning null.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentRegistrationStep3Binding is null")

    /**
     * The `userSocialNetwork` argument supplies the email shown to the user and the id sent with
     * both the verify and the resend requests.
     */
    private val args: FragmentRegistrationStep3Args by navArgs()

    /**
     * Bound to the main looper, so every countdown tick runs on the UI thread and may update
     * views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Remaining countdown ticks, one per second. stopRepeatingTask resets it to the full value, so
     * each new countdown starts from the top.
     */
    private var count = Common.EMAIL_VERIFICATION_TIMER
    /**
     * Blocks a second countdown from starting and makes resend clicks do nothing while the
     * countdown runs.
     */
    private var isRunning = false
    /**
     * Set to true when the countdown reaches zero and back to false on each start.
     */
    private var endTimer = false

    /**
     * Assigned in onViewCreated; any earlier access throws.
     */
    lateinit var viewModel: RegistrationStep3ViewModel
    /**
     * Makes Delete in an empty field step back: it clears the previous field, focuses it and
     * consumes the key. The field with id et_code_1 is skipped, which is why it alone is given a
     * null previous view.
     */
    class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) :
        View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent): Boolean {
            // Reacting only to ACTION_DOWN handles each press once rather than on both down and
            // up.
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                if (currentView.id != R.id.et_code_1 && currentView.text.isEmpty()) {
                    //If current is empty then the previous EditText is cleared and focused
                    previousView!!.text = null
                    previousView.requestFocus()
                    return true
                }
            }
            // Returning false lets the EditText handle the key itself, for example deleting its
            // own character.
            return false
        }
    }

    /**
     * The close icon cancels the whole activity instead of stepping back through the navigation
     * graph.
     */
    private val toolBarClickListener = View.OnClickListener {
        requireActivity().setResult(AppCompatActivity.RESULT_CANCELED)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegistrationStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment. onDestroyView clears `viewModelStore`, so a recreated view gets
        // a fresh view model.
        viewModel = ViewModelProvider(this)[RegistrationStep3ViewModel::class.java]

        setToolbar()

        // setContent starts the countdown at once, because the previous step has just sent a code.
        setContent()
        initEditTextCode()
        setObservers()
        setListeners()
    }

    private fun setToolbar() {
        with(binding) {
            (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
            // Zero elevation and a null outline provider remove the app bar's shadow.
            appbar.elevation = 0f
            appbar.outlineProvider = null

            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

            toolbar.setBackgroundColor(requireContext().getColor(R.color.gray_light))
            toolbar.setNavigationIcon(R.drawable.ic_close_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    private fun setContent(){
        with(binding) {
            tvErrorCode.visibility = View.GONE

            // The user's email is inserted into the description text.
            tvDescription.text = getString(R.string.registration_code_description, args.userSocialNetwork.email)

            var spannedText = SpannableString(getString(R.string.registration_code_description_2))
            // Underlining the full length makes the resend label look like a link.
            spannedText.setSpan(UnderlineSpan(), 0, spannedText.length, 0)
            tvResend.text = spannedText

            // Kept hidden until startRepeatingTask shows it.
            tvTimerDescription.isVisible = false
        }
        // Step 2 has just sent the code, so a new one can be asked for only after the countdown.
        startRepeatingTask()
    }

    private fun initEditTextCode() {
        with(binding) {
            toolbar.requestFocus()

            // Every change rebuilds `otp`. Once this field holds exactly one character, focus
            // moves to the next field. For example, typing 7 into etCode1 gives length 1, so
            // etCode2 takes focus.
            etCode1.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().length == 1){
                        etCode2.requestFocus()
                        checkOTP()
                    }
                }
            })


            etCode2.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().length == 1){
                        etCode3.requestFocus()
                        checkOTP()
                    }
                }
            })

            etCode3.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().length == 1){
                        etCode4.requestFocus()

                        checkOTP()
                    }
                }
            })

            // The last field has no next field to focus, so it only rebuilds the code.
            etCode4.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    checkOTP()
                }
                override fun afterTextChanged(editable: Editable) {
                    if (editable.toString().length == 1){
                        checkOTP()
                    }
                }
            })

            // These key listeners link the fields backwards, mirroring the forward links made by
            // the text watchers.
            etCode1.setOnKeyListener(GenericKeyEvent(etCode1, null))
            etCode2.setOnKeyListener(GenericKeyEvent(etCode2, etCode1))
            etCode3.setOnKeyListener(GenericKeyEvent(etCode3, etCode2))
            etCode4.setOnKeyListener(GenericKeyEvent(etCode4, etCode3))
        }
    }

    /**
     * Holds the most recent join of the four fields; goNext sends it unchanged.
     */
    private var otp = ""
    private fun checkOTP() {
        with(binding) {
            val otp1: Editable = etCode1.text
            val otp2: Editable = etCode2.text
            val otp3: Editable = etCode3.text
            val otp4: Editable = etCode4.text
            // For example, the fields "1", "2", "" and "4" give "124". Its length is 3, so Next
            // stays disabled.
            otp = "$otp1$otp2$otp3$otp4"
            btnNext.isEnabled = otp.length == 4

            // Any edit hides an earlier validation error.
            tvErrorCode.visibility = View.GONE
        }
    }


    private fun setObservers() {
        with(binding) {
            progressBar.root.visibility = View.GONE

            // A verify success keeps the progress bar up while the account loads. A VALIDATION
            // failure shows the inline code error, and any other failure goes to the activity's
            // error display.
            viewModel.postUserEmailVerify.observe(viewLifecycleOwner) {
                progressBar.root.visibility = View.GONE
                when (it) {
                    is BaseResponse.Success -> {
                        progressBar.root.visibility = View.VISIBLE
                        viewModel.loadAccount()
                    }
                    is BaseResponse.Failure -> {
                        when (it.failure.type) {
                            BaseErrorResponse.EError.VALIDATION -> {
                                binding.tvErrorCode.visibility = View.VISIBLE
                            }
                            else -> {
                                (requireActivity() as BaseActivity).showError(it.failure)
                            }
                        }
                    }
                }
            }

            // The countdown restarts only when the resend request succeeds.
            viewModel.postUserEmailRequestVerify.observe(viewLifecycleOwner) {
                progressBar.root.visibility = View.GONE
                when (it) {
                    is BaseResponse.Success -> startRepeatingTask()
                    is BaseResponse.Failure -> (requireActivity() as BaseActivity).showError(it.failure)
                }
            }

            // A freemium account goes on to the tariff screen; any other account closes the
            // activity with RESULT_OK and the extra set to true. A LOGOUT failure shows the logout
            // dialog and leaves the screen open. Any other failure cancels and closes the
            // activity.
            viewModel.isLoadAccount.observe(viewLifecycleOwner) {
                progressBar.root.visibility = View.GONE

                when(it) {
                    is BaseResponse.Success -> {
                        if (it.value.isFreemium) {
                            val action = FragmentRegistrationStep3Directions.actionRegistrationStep3ToTariff()
                            findNavController().navigate(action)
                        } else {
                            val returnIntent = Intent()
                            returnIntent.putExtra("INTENT_ACTION_SECURITY_ON", true)
                            requireActivity().setResult(AppCompatActivity.RESULT_OK, returnIntent)
                            requireActivity().finish()
                        }
                    }
                    is BaseResponse.Failure -> {
                        when (it.failure.type) {
                            BaseErrorResponse.EError.LOGOUT -> {
                                (requireActivity() as BaseActivity).showErrorLogoutDialog(
                                    it.failure.title,
                                    it.failure.description
                                )
                            }
                            else -> {
                                requireActivity().setResult(AppCompatActivity.RESULT_CANCELED)
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }
        }
    }


    private fun setListeners() {
        with(binding) {
            btnNext.setOnClickListener {
                goNext()
            }

            tvResend.setOnClickListener {
                // While the countdown runs the link is also hidden, so this check only covers
                // clicks that land during that time.
                if (isRunning) {
                    return@setOnClickListener
                }
                // The progress bar is hidden again by the postUserEmailRequestVerify observer.
                progressBar.root.visibility = View.VISIBLE
                viewModel.postUserEmailRequestVerify(args.userSocialNetwork.id)
            }
        }
    }

    /**
     * Next is enabled only when `otp` has length 4, so the code sent here is the last
     * four-character join.
     */
    private fun goNext() {
        binding.progressBar.root.visibility = View.VISIBLE
        viewModel.postUserEmailVerify(args.userSocialNetwork.id, otp)
    }

    private fun startRepeatingTask() {
        with(binding) {
            // Without this guard, a second call would start a second chain of ticks and the
            // countdown would run twice as fast.
            if (isRunning)
                return

            endTimer = false
            isRunning = true
            tvResend.visibility = View.GONE
            tvTimerDescription.visibility = View.VISIBLE

            // The first tick runs at once. Starting from a full value N, it shows N-1 straight
            // away and 0 after N-1 more seconds. The tick after that finds count at 0 and stops,
            // so the resend link comes back after about N seconds.
            mCodeChecker.run()
            return
        }
    }

    /**
     * Removes the pending tick and shows the resend link again.
     */
    private fun stopRepeatingTask() {
        with(binding) {
            isRunning = false
            count = Common.EMAIL_VERIFICATION_TIMER
            handler.removeCallbacks(mCodeChecker)
            tvResend.visibility = View.VISIBLE
            tvTimerDescription.visibility = View.GONE
        }
    }

    private val mCodeChecker: Runnable = object : Runnable {
        override fun run() {
            // A tick that was already queued when the countdown stopped returns without scheduling
            // another.
            if (!isRunning)
                return

            if (count <= 0) {
                endTimer = true
                stopRepeatingTask()
                return
            } else {
                count--
                binding.tvTimerDescription.text = getString(R.string.registration_code_description_3, count.toString())
            }

            // The countdown is still running here, so the next tick is scheduled.
            handler.postDelayed(this, 1000)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the binding is cleared, because it and the ticks touch views through
        // `binding`.
        stopRepeatingTask()
        handler.removeCallbacksAndMessages(mCodeChecker)
        // Discards the view model, so its results do not carry over to a recreated view.
        viewModelStore.clear()
        _binding = null
    }

    companion object {
        private const val TAG = "FragmentRegistrationStep3"
    }
}
