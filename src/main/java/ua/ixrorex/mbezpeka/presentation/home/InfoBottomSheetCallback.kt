/*
 * Ties the home screen's info bottom sheet to the activity. Dragging collapses the scene, settling
 * half-expanded or collapsed saves that state in preferences, hiding removes the info panel, and
 * sliding fades it.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ua.ixrorex.mbezpeka.databinding.ActivityHomeBinding

internal class InfoBottomSheetCallback(
    private val binding: ActivityHomeBinding,
    private val homeActivity: HomeActivity
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Each state is checked on its own, and states other than the four listed change nothing.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            homeActivity.collapseScene()
        }

        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            // Only the half-expanded and collapsed states are saved; a fully expanded sheet leaves
            // the saved value unchanged.
            homeActivity.storeUserConfigPreferences.setBottomSheetExpand(true)
        }
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            homeActivity.storeUserConfigPreferences.setBottomSheetExpand(false)
        }
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            binding.clInfo.visibility = View.GONE
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Fades from opaque at offset 0.5 to transparent at 1.0, e.g. offset 0.75 gives 1 - (0.25
        // / 0.5) = 0.5.
        if (slideOffset > 0.5) {
            binding.clInfo.alpha = 1 - ((slideOffset - 0.5f) / 0.5f)
        } else {
            // At or below the midpoint, including the negative offsets while hiding, the panel
            // stays fully opaque.
            binding.clInfo.alpha = 1f
        }
    }
}
