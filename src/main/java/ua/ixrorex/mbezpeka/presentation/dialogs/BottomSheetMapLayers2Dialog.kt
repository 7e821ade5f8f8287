package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.BottomsheetMapLayers2LayoutBinding
import ua.ixrorex.mbezpeka.store.EMapType

/**
 * Bottom sheet with the three map types. A tap reports the type and marks it as chosen; the sheet
 * stays open until closed.
 */
class BottomSheetMapLayers2Dialog() : BottomSheetDialogFragment() {

    interface OnClickListener {
        fun onClickMapType(type: EMapType)
    }

    companion object {
        fun newInstance(
            activityContext: Activity?,
            callbackListener: OnClickListener?,
            targetMapType: EMapType?
        ): BottomSheetDialogFragment = BottomSheetMapLayers2Dialog(callbackListener, targetMapType)

        private val pictures = listOf(
            R.drawable.map_type_traffic to R.drawable.map_type_traffic_selected,
            R.drawable.map_type_street to R.drawable.map_type_street_selected,
            R.drawable.map_type_hybrid to R.drawable.map_type_hybrid_selected,
        )

        /**
         * Buttons and pictures come in EMapType order (traffic, street, hybrid). The chosen type's
         * picture is the selected one; a tap marks its type and reports it.
         */
        internal fun setMapTypes(type: EMapType?, buttons: List<View>, images: List<ImageView>, onPick: (EMapType) -> Unit) {
            fun show(chosen: EMapType?) = images.forEachIndexed { i, image ->
                image.setImageResource(if (EMapType.entries[i] == chosen) pictures[i].second else pictures[i].first)
            }
            show(type)
            buttons.forEachIndexed { i, button ->
                button.setOnClickListener {
                    show(EMapType.entries[i])
                    onPick(EMapType.entries[i])
                }
            }
        }
    }

    private lateinit var binding: BottomsheetMapLayers2LayoutBinding
    private var listener: OnClickListener? = null
    private var mapType: EMapType? = null

    private constructor(listener: OnClickListener?, mapType: EMapType?) : this() {
        this.listener = listener
        this.mapType = mapType
    }

    /**
     * A sheet that Android recreates (rotation, process restore) has neither the map type nor the
     * listener, so it closes; the user opens it again from the map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetMapLayers2LayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BottomSheetBehavior.from(view.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
        with(binding) {
            btnClose.setOnClickListener { dismiss() }
            setMapTypes(mapType, listOf(btnMapTraffic, btnMapStreet, btnMapHybrid), listOf(ivMapTraffic, ivMapStreet, ivMapHybrid)) {
                listener?.onClickMapType(it)
            }
        }
    }
}
