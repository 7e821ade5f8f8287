/*
 * Shows one air quality reading from the map in an expanded, transparent bottom sheet and keeps it
 * current. The caller builds it through newInstance with the host activity, the reading and a
 * listener, and show only goes ahead while that activity is alive. Once the view exists,
 * onViewCreated styles the sheet, fills every text and the colored AQI bar from the held reading
 * through setContent, wires the buttons, starts observing the view model and asks it for the same
 * reading by id. Each successful answer replaces the held reading, redraws the sheet and calls
 * onUpdate, while the details button hands the current reading to onDetail.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.BottomsheetMapAirQualityLayoutBinding
import ua.ixrorex.mbezpeka.domain.airquality.entity.AirQuality
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.dialogs.viewmodel.MapAirQualityViewModel
import ua.ixrorex.mbezpeka.presentation.view.airqualityprogress.CustomProgressBar
import ua.ixrorex.mbezpeka.presentation.view.airqualityprogress.ProgressItem
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.GeocoderHelper

/**
 * The public no-arg constructor is the one the fragment framework uses when it recreates the
 * sheet; callers go through newInstance instead.
 */
class BottomSheetMapAirQualityDialog() : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "BottomSheetMapAirQualityDialog"
        /**
         * Any of the three arguments may be null: a null listener makes the sheet close itself in
         * onCreate, and a null activity makes show do nothing.
         */
        fun newInstance(
            activity: Activity?,
            airQuality: AirQuality?,
            listener: OnClickListener?
        ): BottomSheetDialogFragment {
            return BottomSheetMapAirQualityDialog(activity, airQuality, listener)
        }
    }

    /**
     * Callbacks to the map screen: onUpdate fires after each successful refresh, onDetail when the
     * details button is pressed while a reading is held.
     */
    interface OnClickListener {
        fun onUpdate()
        fun onDetail(airQuality: AirQuality)
    }

    /**
     * Assigned in onCreateView, together with viewModel; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomsheetMapAirQualityLayoutBinding
    private lateinit var viewModel: MapAirQualityViewModel
    private var hostActivity: Activity? = null
    /**
     * The reading on screen. Every successful refresh replaces it, so setContent and the details
     * button always work from the latest one.
     */
    private var airQuality: AirQuality? = null
    private var listener: OnClickListener? = null

    /**
     * Fields set here are not saved to the arguments Bundle. An instance that Android recreates
     * through the no-arg constructor starts with all three null and closes (onCreate).
     */
    private constructor(activity: Activity?, airQuality: AirQuality?, listener: OnClickListener?) : this() {
        this.hostActivity = activity
        this.airQuality = airQuality
        this.listener = listener
    }

    /**
     * A sheet that Android recreates (rotation, process restore) has neither the reading nor the
     * listener, so it closes; the user opens it again from the map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root to its
        // container itself.
        binding = BottomsheetMapAirQualityLayoutBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the observer in setObservers and the request in
        // onViewCreated use the same instance.
        viewModel = ViewModelProvider(this)[MapAirQualityViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clear the bottom sheet container's background
        (view.parent as View).apply {
            backgroundTintMode = PorterDuff.Mode.CLEAR
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            setBackgroundColor(Color.TRANSPARENT)
        }
        // Opens the sheet fully at once; with skipCollapsed set, dragging it down hides it rather
        // than stopping at a collapsed height.
        BottomSheetBehavior.from(view.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
        BottomSheetBehavior.from(view.parent as View).skipCollapsed = true

        // Fade in the window background
        dialog?.apply {
            // Runs once the dialog is on screen and the view with id root has been measured. Its
            // height becomes the peek height, and a layout pass is requested two levels up so the
            // new value takes effect.
            setOnShowListener {
                val dialog = it as BottomSheetDialog
                val bottomSheet = findViewById<View>(R.id.root)
                if (bottomSheet != null) {
                    dialog.behavior.peekHeight = (bottomSheet.height)
                    bottomSheet.parent.parent.requestLayout()
                }
            }

            window?.let { window ->
                val backgroundTransition =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.dialog_background_transition_transparent,
                        null
                    ) as TransitionDrawable
                backgroundTransition.isCrossFadeEnabled = true
                window.setBackgroundDrawable(backgroundTransition)
                // Cross-fades from the drawable's first layer to its second over 500 ms.
                backgroundTransition.startTransition(500)
            }
        }

        // The reading passed in is drawn first, so the sheet is filled while the refresh is still
        // pending; the buttons and observer are set before the request goes out.
        setContent()
        setListeners()
        setObservers()
        airQuality?.let {
            // Requests the reading again by its id; the answer arrives through the observer
            // registered just above. No request is made when the sheet holds no reading.
            viewModel.getAirQuality(it.id, true)
        }
    }

    private fun setContent(): Int {
        // When the lookup returns null, the address is left empty instead.
        binding.tvAddress.text =
            GeocoderHelper.getAddressFromLocation(
                requireContext(),
                airQuality?.lat,
                airQuality?.lng
            ) ?: ""

        // Without a timestamp the date view keeps its current text, which after a refresh is the
        // previous reading's date.
        airQuality?.updatedAt?.let { binding.tvDate.text = DateFormatterHelper.getTimeFromServer(it) }

        // Wind
        if (airQuality?.wind == null) {
            // Each measurement shows "--" when missing; otherwise it shows the value followed by
            // its unit symbol from resources.
            binding.tvWind.text = "--"
        } else {
            binding.tvWind.text =
                "${airQuality?.wind}" + getString(R.string.wind_symbol)
        }

        // Temperature
        if (airQuality?.temperature == null) {
            binding.tvTemperature.text = "--"
        } else {
            binding.tvTemperature.text =
                "${airQuality?.temperature}" + getString(R.string.temperature_symbol)
        }

        // Humidity
        if (airQuality?.humidity == null) {
            binding.tvHumidity.text = "--"
        } else {
            binding.tvHumidity.text =
                "${airQuality?.humidity}" + getString(R.string.percent_symbol)
        }

        // AQI
        if (airQuality?.aqi == null) {
            binding.tvAqiIndex.text = "--"
        } else {
            binding.tvAqiIndex.text = "${airQuality?.aqi}"
        }

        // Maps the index to one of six categories. For example, 137 falls in 101..150 and shows
        // the unhealthy_groups text. A negative value matches no branch and leaves the description
        // as it was.
        airQuality?.aqi.let { aqi ->
            if (aqi == null) {
                binding.tvAqiIndexDescription.text = "--"
            } else if (aqi in 0..50) {
                binding.tvAqiIndexDescription.text = getString(R.string.aqi_category_good)
            } else if (aqi in 51..100) {
                binding.tvAqiIndexDescription.text = getString(R.string.aqi_category_moderate)
            } else if (aqi in 101..150) {
                binding.tvAqiIndexDescription.text = getString(R.string.aqi_category_unhealthy_groups)
            } else if (aqi in 151..200) {
                binding.tvAqiIndexDescription.text = getString(R.string.aqi_category_unhealthy)
            } else if (aqi in 201..300) {
                binding.tvAqiIndexDescription.text = getString(R.string.aqi_category_very_unhealthy)
            } else if (aqi in 301..Integer.MAX_VALUE) {
                binding.tvAqiIndexDescription.text = getString(R.string.aqi_category_hazardous)
            }
        }


        // A missing index draws the bar at 0.
        val aqi = airQuality?.aqi ?: 0
        initDataToSeekbar(binding.pbAirQuality, aqi)

        // PM2.5
        if (airQuality?.pm25 == null) {
            binding.tvPmIndex.text = "--"
        } else {
            binding.tvPmIndex.text = "${airQuality?.pm25}"
        }

        // Same six categories with PM2.5 bounds: 40 falls in 36..55 and shows the unhealthy_groups
        // text.
        airQuality?.pm25.let { pm25 ->
            if (pm25 == null) {
                binding.tvPmIndexDescription.text = "--"
            } else if (pm25 in 0..12) {
                binding.tvPmIndexDescription.text = getString(R.string.aqi_category_good)
            } else if (pm25 in 13..35) {
                binding.tvPmIndexDescription.text = getString(R.string.aqi_category_moderate)
            } else if (pm25 in 36..55) {
                binding.tvPmIndexDescription.text = getString(R.string.aqi_category_unhealthy_groups)
            } else if (pm25 in 56..150) {
                binding.tvPmIndexDescription.text = getString(R.string.aqi_category_unhealthy)
            } else if (pm25 in 151..250) {
                binding.tvPmIndexDescription.text = getString(R.string.aqi_category_very_unhealthy)
            } else if (pm25 in 251..Integer.MAX_VALUE) {
                binding.tvPmIndexDescription.text = getString(R.string.aqi_category_hazardous)
            }
        }

        // Ozone, or PM10 when no ozone value is available
        airQuality?.ozone.let { ozone ->
            if (ozone == null) {
                // Without ozone, the third tile is retitled for PM10 and graded with PM10 bounds.
                // For example, 160 falls in 155..254.
                binding.tvOzoneTitle.text = getString(R.string.air_quality_pm10)
                binding.tvOzoneDescription.text = getString(R.string.air_quality_fine_particles)
                if (airQuality?.pm10 == null) {
                    binding.tvOzoneIndex.text = "--"
                    binding.tvOzoneIndexDescription.text = "--"
                } else {
                    binding.tvOzoneIndex.text = "${airQuality?.pm10}"
                    airQuality?.pm10.let { pm10 ->
                        if (pm10 == null) {
                            binding.tvOzoneIndexDescription.text = "--"
                        } else if (pm10 in 0..54) {
                            binding.tvOzoneIndexDescription.text =
                                getString(R.string.aqi_category_good)
                        } else if (pm10 in 55..154) {
                            binding.tvOzoneIndexDescription.text =
                                getString(R.string.aqi_category_moderate)
                        } else if (pm10 in 155..254) {
                            binding.tvOzoneIndexDescription.text =
                                getString(R.string.aqi_category_unhealthy_groups)
                        } else if (pm10 in 255..354) {
                            binding.tvOzoneIndexDescription.text =
                                getString(R.string.aqi_category_unhealthy)
                        } else if (pm10 in 355..424) {
                            binding.tvOzoneIndexDescription.text =
                                getString(R.string.aqi_category_very_unhealthy)
                        } else if (pm10 in 425..Integer.MAX_VALUE) {
                            binding.tvOzoneIndexDescription.text =
                                getString(R.string.aqi_category_hazardous)
                        }
                    }
                }
            } else {
                // Ozone is graded with its own bounds: 70 falls in 64..102 and shows the moderate
                // text.
                binding.tvOzoneIndex.text = "${airQuality?.ozone}"

                airQuality?.ozone.let { ozone ->
                    if (ozone == null) {
                        binding.tvOzoneIndexDescription.text = "--"
                    } else if (ozone in 0..63) {
                        binding.tvOzoneIndexDescription.text = getString(R.string.aqi_category_good)
                    } else if (ozone in 64..102) {
                        binding.tvOzoneIndexDescription.text =
                            getString(R.string.aqi_category_moderate)
                    } else if (ozone in 103..153) {
                        binding.tvOzoneIndexDescription.text =
                            getString(R.string.aqi_category_unhealthy_groups)
                    } else if (ozone in 154..205) {
                        binding.tvOzoneIndexDescription.text =
                            getString(R.string.aqi_category_unhealthy)
                    } else if (ozone in 206..405) {
                        binding.tvOzoneIndexDescription.text =
                            getString(R.string.aqi_category_very_unhealthy)
                    } else if (ozone in 406..Integer.MAX_VALUE) {
                        binding.tvOzoneIndexDescription.text =
                            getString(R.string.aqi_category_hazardous)
                    }
                }
            }
        }

        // Underlines the whole details label, spanning from 0 to the string's length.
        binding.tvDetails.setText(SpannableString(getString(R.string.air_quality_details)).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
        )

        return Log.d(TAG, "setContent()")
    }

    /**
     * Draws the AQI on a fixed 0..500 scale of colored bands, with the reading's position as
     * progress.
     */
    private fun initDataToSeekbar(seekbar: CustomProgressBar, aqi: Int) {
        val progressItemList: MutableList<ProgressItem> = ArrayList()
        val value =
            if (aqi > 500) {
                500
            } else if (aqi < 0) {
                0
            } else {
                aqi
            }
        // One segment per color band in ascending order, each given as a width in bar units; the
        // band names follow the AQI category bounds used in setContent.
        progressItemList.add(
            ProgressItem(50f, R.color.air_quality_0_50)
        )
        progressItemList.add(
            ProgressItem(49f, R.color.air_quality_51_100)
        )
        progressItemList.add(
            ProgressItem(49f, R.color.air_quality_101_150)
        )
        progressItemList.add(
            ProgressItem(49f, R.color.air_quality_151_200)
        )
        progressItemList.add(
            ProgressItem(99f, R.color.air_quality_201_300)
        )
        progressItemList.add(
            ProgressItem(199f, R.color.air_quality_301_500)
        )
        seekbar.max = 500
        // Disabled, so the bar only displays the value and cannot be dragged.
        seekbar.isEnabled = false
        seekbar.initData(progressItemList)
        seekbar.progress = value
        // Forces a redraw so the new segments and progress appear immediately.
        seekbar.invalidate()
    }

    private fun setListeners() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnDetails.setOnClickListener {
            // Nothing happens when no reading is held. Otherwise the current reading goes to the
            // listener, refreshed or not.
            if (airQuality != null) listener?.onDetail(airQuality!!)
        }
    }

    private fun setObservers() {
        // Tied to the view's lifecycle, so results stop arriving once the view is destroyed and
        // never write into a stale binding.
        viewModel.airQuality.observe(viewLifecycleOwner) {
            // A Success replaces the held data, redraws every field and then notifies the
            // listener. A Failure is only logged and the current content stays.
            when (it) {
                is BaseResponse.Success -> {
                    Log.d(TAG, "${it.value}")
                    airQuality = it.value
                    setContent()
                    listener?.onUpdate()
                }

                is BaseResponse.Failure ->
                    Log.d(TAG, "${it.failure}")
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Silently skipped when no activity was passed or it is finishing, so no fragment
        // transaction starts on a closing host.
        if (this.hostActivity != null && !this.hostActivity!!.isFinishing)
            super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.apply {
            // Removes the dim the dialog window applies by default, so the map stays visible
            // behind the sheet; the transition background set in onViewCreated is the only
            // backdrop.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }
}
