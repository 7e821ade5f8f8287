/*
 * Shows a bottom sheet listing only the permissions that the given status marks as not granted,
 * each with a button that opens its settings. The status and the callback listener come through
 * newInstance and live only in fields. A settings button records that settings were chosen, calls
 * its callback and dismisses the sheet. onDismiss then reports that flag, so the host can tell a
 * settings choice from a plain close.
 */
package ua.ixrorex.mbezpeka.presentation.dialogs

import android.app.Activity
import android.content.DialogInterface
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
import ua.ixrorex.mbezpeka.databinding.BottomsheetLocationBatteryRequestBinding
import ua.ixrorex.mbezpeka.domain.permission.HomePermissionStatus

class BottomSheetLocationBatteryRequestDialog() : BottomSheetDialogFragment() {

    /**
     * Each settings callback fires before the sheet dismisses, and onDismiss fires last on every
     * dismissal.
     */
    interface OnClickListener {
        fun onClickGeoSettings()
        fun onClickBatterySettings()
        fun onClickActivityRecognitionSettings()
        fun onClickNotificationSettings()
        fun onDismiss(isOpenSettings: Boolean)
    }

    companion object {
        private const val TAG = "BottomSheetLocationBatteryRequestDialog"

        /**
         * Status and listener are kept in fields, not arguments, so an instance Android rebuilds
         * through the no-argument constructor has neither.
         */
        fun newInstance(activity: Activity?, homePermissionStatus: HomePermissionStatus, listener: OnClickListener?): BottomSheetDialogFragment = BottomSheetLocationBatteryRequestDialog(activity, homePermissionStatus, listener)
    }

    private lateinit var binding: BottomsheetLocationBatteryRequestBinding
    /**
     * Each settings button sets this to true, and the close button sets it to false; any other
     * dismissal leaves it at its last value, false unless a button set it.
     */
    private var isOpenSettings: Boolean = false
    private var activity: Activity? = null
    private var homePermissionStatus: HomePermissionStatus = HomePermissionStatus()
    private var listener: OnClickListener? = null

    private constructor(activity: Activity?, homePermissionStatus: HomePermissionStatus, listener: OnClickListener?): this() {
        this.activity = activity
        this.homePermissionStatus = homePermissionStatus
        this.listener = listener
    }

    /**
     * A sheet that Android recreates (rotation, process restore) has neither the permission status
     * nor the listener, so it closes; Home asks again as it starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomsheetLocationBatteryRequestBinding.inflate(inflater, container, false)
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
            // Once shown, the peek height is set to the content's laid-out height, and the
            // grandparent is laid out again so the new height takes effect.
            setOnShowListener {
                (it as BottomSheetDialog).apply {
                    findViewById<View>(R.id.root)?.let { view ->
                        behavior.peekHeight = view.height
                        view.parent.parent.requestLayout()
                    }
                }
            }
            // The window background cross-fades over 500 ms between the two layers of the
            // transition drawable.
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
        // Each row is hidden once its permission is granted, so with three granted only one row
        // remains.
        if (homePermissionStatus.isLocationPermission) binding.clGeo.visibility = View.GONE
        if (homePermissionStatus.isIgnoreBatteryOptimisationPermission) binding.clBattery.visibility = View.GONE
        if (homePermissionStatus.isActivityRecognitionPermission) binding.clActivityRecognition.visibility = View.GONE
        if (homePermissionStatus.isNotificationPermission) binding.clNotification.visibility = View.GONE
    }

    /**
     * Every settings handler sets the flag before calling dismiss, because dismissal ends in
     * onDismiss, which reads it.
     */
    private fun setListeners() = with(binding) {
        btnClose.setOnClickListener {
            isOpenSettings = false
            dismiss()
        }
        btnGeoSettings.setOnClickListener {
            isOpenSettings = true
            listener?.onClickGeoSettings()
            dismiss()
        }
        btnBatterySettings.setOnClickListener {
            isOpenSettings = true
            listener?.onClickBatterySettings()
            dismiss()
        }
        btnActivityRecognitionSettings.setOnClickListener {
            isOpenSettings = true
            listener?.onClickActivityRecognitionSettings()
            dismiss()
        }
        btnNotificationSettings.setOnClickListener {
            isOpenSettings = true
            listener?.onClickNotificationSettings()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener hears the outcome before the fragment's own dismissal handling runs.
        listener?.onDismiss(isOpenSettings)
        super.onDismiss(dialog)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A null activity makes the comparison false, so the sheet is not shown, just as for a
        // finishing activity.
        if (this.activity?.isFinishing == false) super.show(manager, tag)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Removing the system dim leaves the transition drawable as the backdrop behind the
            // sheet.
            val flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            clearFlags(flags)
        }
    }


}
