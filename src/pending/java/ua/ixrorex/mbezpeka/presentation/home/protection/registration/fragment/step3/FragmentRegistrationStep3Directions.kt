package ua.ixrorex.mbezpeka.presentation.home.protection.registration.fragment.step3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.ixrorex.mbezpeka.R

class FragmentRegistrationStep3Directions private constructor() {
  companion object {
    fun actionRegistrationStep3ToTariff(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registration_step_3_to_tariff)
  }
}
