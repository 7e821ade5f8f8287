/*
 * A second bottom-sheet callback that ignores every state change and slide; it behaves the same as
 * the other no-op callback.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class NoOpBottomSheetCallback2: BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
