/*
 * Reacts to the result of loading the user account for ProtectionFragment. On success it hides the
 * progress bar and stores the account on the fragment. It then either unchecks all five protection
 * switches or, for a non-freemium account whose status is not DEACTIVATED, shows the progress bar
 * again and calls fragment.startRepeatingTask(). On failure it hides the progress bar and passes
 * the error to the hosting BaseActivity, with a separate logout dialog for LOGOUT errors.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection

import androidx.core.view.isVisible
import ua.ixrorex.mbezpeka.databinding.FragmentProtectionBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity

class ProtectionAccountHandler(
    private val binding: FragmentProtectionBinding,
    private val fragment: ProtectionFragment
) : (BaseResponse<UserAccount, BaseErrorResponse>) -> Unit {

    override fun invoke(response: BaseResponse<UserAccount, BaseErrorResponse>) {
        when (response) {
            is BaseResponse.Success -> {
                binding.progressBar.root.isVisible = false
                // The account is stored before the branches below, so it is already set when
                // startRepeatingTask is called. A null value replaces any account stored by an
                // earlier load.
                fragment.userAccount = response.value
                // Reading the fragment property back routes a Success without an account to the
                // run block below.
                fragment.userAccount?.let { account ->
                    if (account.isFreemium) {
                        // Freemium accounts get every switch unchecked, whatever their status.
                        binding.swLock.isChecked = false
                        binding.swSecurity.isChecked = false
                        binding.swWipe.isChecked = false
                        binding.swSiren.isChecked = false
                        binding.swPhoto.isChecked = false
                    } else {
                        // Only DEACTIVATED clears the switches here. Any other status keeps the
                        // current switch states and starts the repeating task.
                        when (account.status) {
                            ESubscriptionStatus.DEACTIVATED -> {
                                binding.swLock.isChecked = false
                                binding.swSecurity.isChecked = false
                                binding.swWipe.isChecked = false
                                binding.swSiren.isChecked = false
                                binding.swPhoto.isChecked = false
                            }
                            else -> {
                                // The progress bar hidden above is shown again here, and this
                                // handler does not hide it afterwards.
                                binding.progressBar.root.isVisible = true
                                fragment.startRepeatingTask()
                            }
                        }
                    }
                } ?: run {
                    // A Success that carries no account is treated like a freemium one, so all
                    // switches are turned off.
                    binding.swLock.isChecked = false
                    binding.swSecurity.isChecked = false
                    binding.swWipe.isChecked = false
                    binding.swSiren.isChecked = false
                    binding.swPhoto.isChecked = false
                }
            }
            is BaseResponse.Failure -> {
                // LOGOUT offers to sign in again; any other error is shown, and the account is
                // loaded again on the next resume or switch tap.
                when (response.failure.type) {
                    BaseErrorResponse.EError.LOGOUT -> {
                        // The casts in both branches assume the fragment is hosted by a
                        // BaseActivity; any other activity would throw ClassCastException.
                        binding.progressBar.root.isVisible = false
                        (fragment.requireActivity() as BaseActivity).showErrorLogoutDialog(
                            response.failure.title,
                            response.failure.description
                        )
                    }
                    else -> {
                        binding.progressBar.root.isVisible = false
                        (fragment.requireActivity() as BaseActivity).showError(response.failure)
                    }
                }
            }
        }
    }
}
