/*
 * Receives the place's tracking settings. It hides the progress bar, decides from the user's bell
 * quota whether the settings may be edited, and passes the list to the activity's adapter. A
 * LOGOUT failure opens the logout dialog. Any other failure opens a retry dialog handled by
 * PlaceSettingsRetryListener.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.view.View
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo

internal class PlaceSettingsObserver(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity,
) : (BaseResponse<List<PlaceSettings>, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<List<PlaceSettings>, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE

        if (response is BaseResponse.Success) {
            // -1 means unlimited bells; a used-up quota leaves settings editable only if one already tracks enter or leave
            val limit = activity.userAccount?.run {
                (familyTrackerBellsRemains != -1 && familyTrackerBellsRemains <= 0)
            } ?: return

            // Example: remains of -1 or 3 gives false, and editing is allowed. Remains of 0 gives
            // true, and editing is allowed only if some setting has trackEnter or trackLeave.
            if (limit) {
                for (setting in response.value) {
                    if (setting.trackEnter || setting.trackLeave) {
                        // Only ever set to true here; it is not reset to false when no setting
                        // matches.
                        activity.isSettingsEditable = true
                    }
                }
            } else {
                activity.isSettingsEditable = true
            }
            activity.placeSettingsListAdapter.submitList(response.value)

        } else if (response is BaseResponse.Failure) {
            when (response.failure.type) {
                BaseErrorResponse.EError.LOGOUT -> activity.showErrorLogoutDialog(
                    response.failure.title,
                    response.failure.description
                )
                else -> {
                    DialogYesNo.Builder(activity)
                        .image(R.drawable.im_error)
                        .title(response.failure.title)
                        .description(response.failure.description)
                        .buttonOk(activity.getString(R.string.button_retry))
                        .buttonCancel(activity.getString(R.string.button_cancel))
                        .listener(PlaceSettingsRetryListener(binding, activity))
                        .show()
                }
            }
        }
    }
}
