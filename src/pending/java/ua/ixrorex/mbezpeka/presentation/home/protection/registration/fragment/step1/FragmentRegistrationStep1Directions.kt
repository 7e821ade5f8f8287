package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step1

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.ixrorex.mbezpeka.R

class FragmentRegistrationStep1Directions private constructor() {
  companion object {
    fun actionRegistrationStep1ToRegistrationStep2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registration_step_1_to_registration_step_2)
  }
}
