/*
 * A bottom-sheet callback that does nothing on state changes or slides, for sheets that need no
 * reaction.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class NoOpBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // no-op
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }
}
