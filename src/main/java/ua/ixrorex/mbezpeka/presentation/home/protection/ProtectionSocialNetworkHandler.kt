/*
 * Handles the result of loading the user's social networks for ProtectionFragment. An empty list,
 * or one with no verified entry, opens registration. If at least one entry is verified, the
 * security preference in fragment.accountConfig is flipped and saved through updateConfig.
 * Failures are shown by the hosting BaseActivity.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection

import androidx.core.view.isVisible
import ua.ixrorex.mbezpeka.databinding.FragmentProtectionBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity

class ProtectionSocialNetworkHandler(
    private val binding: FragmentProtectionBinding,
    private val fragment: ProtectionFragment
) : (BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<List<UserSocialNetwork>, BaseErrorResponse>) {
        // The progress bar is hidden before branching, so it goes away on both success and
        // failure.
        binding.progressBar.root.isVisible = false
        when (response) {
            is BaseResponse.Success -> {
                if (response.value.isEmpty()) {
                    fragment.openRegistrationActivityForResult()
                } else {
                    var isVerified = false
                    // This ORs the flags together, so one verified network is enough: for example,
                    // [false, true, false] gives true.
                    response.value.forEach {
                        isVerified = isVerified || it.isVerified
                    }
                    if (isVerified) {
                        // If the fragment has no config loaded, nothing is toggled or saved and
                        // registration is not opened either.
                        fragment.accountConfig?.let { config ->
                            config.preferences.isSecurity = !config.preferences.isSecurity
                            fragment.updateConfig()
                        }
                    } else {
                        fragment.openRegistrationActivityForResult()
                    }
                }
            }
            is BaseResponse.Failure -> {
                (fragment.requireActivity() as BaseActivity).showError(response.failure)
            }
        }
    }
}
