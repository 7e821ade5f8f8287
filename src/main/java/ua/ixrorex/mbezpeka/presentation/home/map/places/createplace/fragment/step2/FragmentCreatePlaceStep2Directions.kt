/*
 * Gives the step-two fragment one navigation action, with no arguments, that moves the
 * create-place graph on to step three.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.fragment.step2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.ixrorex.mbezpeka.R

class FragmentCreatePlaceStep2Directions private constructor() {
  companion object {
    fun actionCreatePlaceStep2ToCreatePlaceStep3(): NavDirections =
        ActionOnlyNavDirections(R.id.action_create_place_step_2_to_create_place_step_3)
  }
}
