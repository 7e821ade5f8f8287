/*
 * Handles a ProtectionFragment's DialogYesNo choice: OK sends the "ft_btn_tap_s_camera"
 * screen-view event and then opens the application settings, while Cancel does nothing and just
 * lets the dialog close.
 */
package ua.ixrorex.mbezpeka.presentation.home.protection

import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo
import ua.ixrorex.mbezpeka.utils.ActivityHelper
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class CameraPermissionDialogListener (
    private val fragment: ProtectionFragment
) : DialogYesNo.OnClickListener {

    override fun onClickOk() {
        AnalyticsManager.sendScreenViewEvent(fragment.requireActivity(), "ft_btn_tap_s_camera")
        ActivityHelper.openApplicationSettings(fragment.requireActivity())
    }

    override fun onClickCancel() {
    }

}
