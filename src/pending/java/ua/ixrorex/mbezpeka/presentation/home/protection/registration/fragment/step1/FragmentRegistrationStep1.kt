package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.FragmentRegistrationStep1Binding
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

/**
 * The first registration step: the way to sign in to the account that will manage protection.
 */
class FragmentRegistrationStep1 : Fragment() {

    private var _binding: FragmentRegistrationStep1Binding? = null
    private val binding get() = _binding ?: throw RuntimeException("FragmentRegistrationStep1Binding is null")

    private val toolBarClickListener = View.OnClickListener {
        requireActivity().setResult(AppCompatActivity.RESULT_CANCELED)
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRegistrationStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_registration_step_1")
        setToolbar()
        setListeners()
    }

    private fun setToolbar() = with(binding) {
        (requireActivity() as AppCompatActivity).setSupportActionBar(toolbar)
        appbar.elevation = 0f
        appbar.outlineProvider = null
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationIcon(R.drawable.ic_close_dark_24)
        toolbar.setNavigationOnClickListener(toolBarClickListener)
        progressBar.root.isVisible = false
    }

    private fun setListeners() = with(binding) {
        btnEmail.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_registration_email")
            findNavController().navigate(FragmentRegistrationStep1Directions.actionRegistrationStep1ToRegistrationStep2())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
