/*
 * Handles the DNS list fetched for the VPN on ProtectionFragment. On success with entries, the
 * first entry's ip is saved in StoreDnsPreferences and the VPN is started. An empty list only
 * hides the progress bar. On failure the VPN still starts if a non-empty DNS was stored earlier;
 * otherwise the error is shown by the hosting BaseActivity.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection

import androidx.core.view.isVisible
import ua.ixrorex.mbezpeka.databinding.FragmentProtectionBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.vpn.entity.VpnDns
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.store.StoreDnsPreferences

class ProtectionVpnDnsHandler(
    private val binding: FragmentProtectionBinding,
    private val fragment: ProtectionFragment
) : (BaseResponse<List<VpnDns>, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<List<VpnDns>, BaseErrorResponse>) {
        binding.progressBar.root.isVisible = false
        when (response) {
            is BaseResponse.Success -> {
                if (response.value.isNotEmpty()) {
                    // Only the first entry counts, and any later entries are ignored.
                    val dns = response.value.first().ip
                    StoreDnsPreferences(fragment.requireContext()).setDNS(dns)
                    // The DNS is saved first, so the new value is already in storage when startVPN
                    // is called.
                    fragment.startVPN()
                }
            }
            is BaseResponse.Failure -> {
                // Fall back to the previously stored DNS if there is one
                StoreDnsPreferences(
                    fragment.requireContext()
                ).getDNS().takeIf { it.isNotEmpty() }
                    ?.let {
                        // The stored value is not passed along; startVPN is called exactly as on
                        // success.
                        fragment.startVPN()
                    } ?: run {
                    (fragment.requireActivity() as BaseActivity).showError(response.failure)
                }
            }
        }
    }
}
