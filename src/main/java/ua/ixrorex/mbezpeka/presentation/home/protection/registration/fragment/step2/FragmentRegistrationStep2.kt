package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step2

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.FragmentRegistrationStep2Binding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

/**
 * The e-mail step: the address is linked to the account and a code is sent to it.
 */
class FragmentRegistrationStep2 : Fragment() {

    private var _binding: FragmentRegistrationStep2Binding? = null
    private val binding get() = _binding ?: throw RuntimeException("FragmentRegistrationStep2Binding is null")

    lateinit var viewModel: RegistrationStep2ViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_registration_step_2")
        viewModel = ViewModelProvider(this)[RegistrationStep2ViewModel::class.java]
        setToolbar()
        setContent()
        setListeners()
        setObservers()
    }

    private fun setToolbar() = with(binding) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        appbar.elevation = 0f
        appbar.outlineProvider = null
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    private fun setContent() = with(binding) {
        progressBar.root.isVisible = false
        btnNext.isEnabled = false
        showEmailError(null)
    }

    private fun showEmailError(message: String?) = with(binding) {
        tvEmailError.text = message
        tvEmailError.isVisible = message != null
        ivError.isVisible = message != null
    }

    private fun setListeners() = with(binding) {
        etEmail.doAfterTextChanged {
            btnNext.isEnabled = !it.isNullOrBlank()
            showEmailError(null)
        }
        btnNext.setOnClickListener {
            val email = etEmail.text.toString().trim()
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showEmailError(getString(R.string.hint_error_email))
                return@setOnClickListener
            }
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_registration_email_next")
            btnNext.isEnabled = false
            progressBar.root.isVisible = true
            viewModel.postUserEmail(email)
        }
    }

    private fun setObservers() = with(binding) {
        viewModel.userSocialNetwork.observe(viewLifecycleOwner) {
            progressBar.root.isVisible = false
            btnNext.isEnabled = true
            when (it) {
                is BaseResponse.Success -> findNavController().navigate(
                    FragmentRegistrationStep2Directions.actionRegistrationStep2ToRegistrationStep3(it.value)
                )
                is BaseResponse.Failure -> when (it.failure.type) {
                    BaseErrorResponse.EError.VALIDATION -> showEmailError(
                        it.failure.validation.firstOrNull()?.error ?: getString(R.string.hint_error_email)
                    )
                    else -> (requireActivity() as BaseActivity).showError(it.failure)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModelStore.clear()
        _binding = null
    }
}
