package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.ixrorex.mbezpeka.databinding.BottomsheetMapLegendLayoutBinding

/**
 * Bottom sheet explaining the colours of the alert regions on the map.
 */
class BottomSheetMapLegendDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(activity: Activity?): BottomSheetDialogFragment = BottomSheetMapLegendDialog()
    }

    private lateinit var binding: BottomsheetMapLegendLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetMapLegendLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }
}
