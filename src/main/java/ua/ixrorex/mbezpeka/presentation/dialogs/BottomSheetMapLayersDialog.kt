package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.ixrorex.mbezpeka.databinding.BottomsheetMapLayersLayoutBinding
import ua.ixrorex.mbezpeka.store.EMapType

/**
 * Bottom sheet of the home map: map type, air-raid alerts, other threats and air quality. Every
 * change is reported at once; the sheet stays open until closed.
 */
class BottomSheetMapLayersDialog() : BottomSheetDialogFragment() {

    interface OnClickListener {
        fun onClickAirAlert(isAlertEnable: Boolean)
        fun onClickOtherAlert(isOtherAlertEnable: Boolean)
        fun onClickMapType(type: EMapType)
        fun onClickAirQuality(isAirQualityEnable: Boolean)
    }

    companion object {
        fun newInstance(
            activity: Activity?,
            listener: OnClickListener?,
            mapType: EMapType?,
            isAirAlert: Boolean,
            isOtherAlert: Boolean,
            isAirQuality: Boolean
        ): BottomSheetDialogFragment =
            BottomSheetMapLayersDialog(listener, mapType, booleanArrayOf(isAirAlert, isOtherAlert, isAirQuality))
    }

    private lateinit var binding: BottomsheetMapLayersLayoutBinding
    private var listener: OnClickListener? = null
    private var mapType: EMapType? = null
    private var layers = BooleanArray(3)

    private constructor(listener: OnClickListener?, mapType: EMapType?, layers: BooleanArray) : this() {
        this.listener = listener
        this.mapType = mapType
        this.layers = layers
    }

    /**
     * A sheet that Android recreates (rotation, process restore) has neither the map type and
     * layers nor the listener, so it closes; the user opens it again from the map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomsheetMapLayersLayoutBinding.inflate(inflater, container, false)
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
            BottomSheetMapLayers2Dialog.setMapTypes(
                mapType,
                listOf(btnMapTraffic, btnMapStreet, btnMapHybrid),
                listOf(ivMapTraffic, ivMapStreet, ivMapHybrid)
            ) { listener?.onClickMapType(it) }
            setSwitch(swAirAlertMap, btnAirAlertMap, layers[0]) { listener?.onClickAirAlert(it) }
            setSwitch(swOtherAlertMap, btnOtherAlertMap, layers[1]) { listener?.onClickOtherAlert(it) }
            setSwitch(swAirQuality, btnAirQuality, layers[2]) { listener?.onClickAirQuality(it) }
        }
    }

    // The row toggles its switch; the switch reports every change of its state.
    private fun setSwitch(switch: SwitchCompat, row: View, isChecked: Boolean, onChange: (Boolean) -> Unit) {
        switch.isChecked = isChecked
        switch.setOnCheckedChangeListener { _, checked -> onChange(checked) }
        row.setOnClickListener { switch.isChecked = !switch.isChecked }
    }
}
