package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step2

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.account.entity.UserSocialNetwork

class FragmentRegistrationStep2Directions private constructor() {
  private data class ActionRegistrationStep2ToRegistrationStep3(
    val userSocialNetwork: UserSocialNetwork
  ) : NavDirections {
    override val actionId: Int = R.id.action_registration_step_2_to_registration_step_3

    override val arguments: Bundle
      get() = Bundle().apply { putParcelable("userSocialNetwork", userSocialNetwork) }
  }

  companion object {
    fun actionRegistrationStep2ToRegistrationStep3(userSocialNetwork: UserSocialNetwork): NavDirections =
        ActionRegistrationStep2ToRegistrationStep3(userSocialNetwork)
  }
}
