/*
 * Shows a bottom sheet that names the band of an air quality index and describes it. newInstance
 * stores the air quality object in a field and copies its index into the fragment arguments. When
 * the view is created, the sheet is made transparent and fully expanded, and its backdrop fades
 * in. setContent then picks the band text from the field, falling back to the arguments. The only
 * action is a close button.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.BottomsheetMapAirQualityDetailsBinding
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality

class BottomSheetMapAirQualityDetailsDialog() : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "BottomSheetMapAirQualityDetailsDialog"
        /**
         * Argument key under which the index survives recreation, when the field is back to null.
         */
        private const val AQI = "aqi"

        /**
         * A null airQuality, or one with a null index, leaves the arguments unset.
         */
        fun newInstance(activity: Activity?, airQuality: AirQuality?): BottomSheetDialogFragment = BottomSheetMapAirQualityDetailsDialog(activity, airQuality)
    }

    private lateinit var binding: BottomsheetMapAirQualityDetailsBinding
    private var activity: Activity? = null
    private var airQuality: AirQuality? = null

    private constructor(activity: Activity?, airQuality: AirQuality?): this() {
        this.activity = activity
        this.airQuality = airQuality
        // The index is kept in the arguments too, so a sheet that Android recreates shows its band.
        airQuality?.aqi?.let { arguments = Bundle().apply { putInt(AQI, it) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetMapAirQualityDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(this).skipCollapsed = true
        }
        dialog?.apply {
            // The peek height is matched to the content's laid-out height after show, and the
            // grandparent is laid out again to apply it.
            setOnShowListener {
                (it as BottomSheetDialog).apply {
                    findViewById<View>(R.id.root)?.let { view ->
                        behavior.peekHeight = view.height
                        view.parent.parent.requestLayout()
                    }
                }
            }
            // The backdrop cross-fades over 500 ms between the layers of the transition drawable.
            window?.apply {
                (ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.dialog_background_transition,
                    null
                ) as TransitionDrawable).apply {
                    isCrossFadeEnabled = true
                    setBackgroundDrawable(this)
                    startTransition(500)
                }
            }
        }
        setContent()
        setListeners()
    }

    private fun setContent() {
        // The field wins, and the argument is used when the field is null, as after recreation.
        // For example, an index of 120 falls in 101..150. A null index shows the same texts as
        // 0..50. A negative index matches no branch, so the layout's own texts stay.
        when (airQuality?.aqi ?: arguments?.getInt(AQI)) {
            null -> {
                // A missing index is shown with the lowest band's title and description.
                binding.tvTitle.text = getString(R.string.aqi_details_title, getString(R.string.aqi_details_title_0_50))
                binding.tvDescription.text = getString(R.string.aqi_details_description_0_50)
            }
            in 0..50 -> {
                binding.tvTitle.text = getString(R.string.aqi_details_title, getString(R.string.aqi_details_title_0_50))
                binding.tvDescription.text = getString(R.string.aqi_details_description_0_50)
            }
            in 51..100 -> {
                binding.tvTitle.text = getString(R.string.aqi_details_title, getString(R.string.aqi_details_title_51_100))
                binding.tvDescription.text = getString(R.string.aqi_details_description_51_100)
            }
            in 101..150 -> {
                binding.tvTitle.text = getString(R.string.aqi_details_title, getString(R.string.aqi_details_title_101_150))
                binding.tvDescription.text = getString(R.string.aqi_details_description_101_150)
            }
            in 151..200 -> {
                binding.tvTitle.text = getString(R.string.aqi_details_title, getString(R.string.aqi_details_title_151_200))
                binding.tvDescription.text = getString(R.string.aqi_details_description_151_200)
            }
            in 201..300 -> {
                binding.tvTitle.text = getString(R.string.aqi_details_title, getString(R.string.aqi_details_title_201_300))
                binding.tvDescription.text = getString(R.string.aqi_details_description_201_300)
            }
            in 301..Integer.MAX_VALUE -> {
                binding.tvTitle.text = getString(R.string.aqi_details_title, getString(R.string.aqi_details_title_300_plus))
                binding.tvDescription.text = getString(R.string.aqi_details_description_300_plus)
            }
        }
    }

    private fun setListeners() = with(binding) {
        btnClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * With a null or finishing activity the call does nothing, so no fragment transaction is made.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (this.activity?.isFinishing == false) super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Clearing the dim flag in onStart leaves the faded drawable as the only shading
            // behind the sheet.
            val flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            clearFlags(flags)
        }
    }
}
