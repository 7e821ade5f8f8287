package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step1

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.common.Common
import ua.ixrorex.mbezpeka.databinding.FragmentRegistrationStep1Binding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

/**
 * The first registration step: the way to sign in to the account that will manage protection.
 */
class FragmentRegistrationStep1 : Fragment() {

    private var _binding: FragmentRegistrationStep1Binding? = null
    private val binding get() = _binding ?: throw RuntimeException("FragmentRegistrationStep1Binding is null")

    lateinit var viewModel: RegistrationStep1ViewModel

    /**
     * Google answers a one-time code that the server exchanges for the account's address.
     */
    private val googleSignInResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).getResult(ApiException::class.java)
                binding.progressBar.root.isVisible = true
                viewModel.postGoogleAuth(account.serverAuthCode.orEmpty())
            } catch (e: ApiException) {
                Log.d(TAG, "Google sign-in: ${e.statusCode}")
            }
        }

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
        viewModel = ViewModelProvider(this)[RegistrationStep1ViewModel::class.java]
        setToolbar()
        setListeners()
        setObservers()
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
        btnGoogle.setOnClickListener {
            AnalyticsManager.sendScreenViewEvent(requireActivity(), "ft_btn_registration_google")
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
            googleSignInResult.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
        }
    }

    /**
     * As after the e-mail code: a freemium account picks a plan first, any other is done.
     */
    private fun setObservers() {
        viewModel.isLoadAccount.observe(viewLifecycleOwner) {
            binding.progressBar.root.isVisible = false
            when (it) {
                is BaseResponse.Success -> if (it.value.isFreemium) {
                    findNavController().navigate(R.id.tariff)
                } else {
                    requireActivity().setResult(AppCompatActivity.RESULT_OK, Intent().putExtra(Common.INTENT_ACTION_SECURITY_ON, true))
                    requireActivity().finish()
                }
                is BaseResponse.Failure -> if (it.failure.type == BaseErrorResponse.EError.LOGOUT) {
                    (requireActivity() as BaseActivity).showErrorLogoutDialog(it.failure.title, it.failure.description)
                } else {
                    (requireActivity() as BaseActivity).showError(it.failure)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModelStore.clear()
        _binding = null
    }

    companion object {
        private const val TAG = "FragmentRegistrationStep1"
    }
}
