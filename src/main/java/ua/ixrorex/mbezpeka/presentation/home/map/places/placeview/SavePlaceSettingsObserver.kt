/*
 * Handles the result of saving place settings. The progress bar is hidden and success closes the
 * screen. A LOGOUT failure opens the logout dialog, and any other failure offers a retry.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.view.View
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo

internal class SavePlaceSettingsObserver(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity,
) : (BaseResponse<Boolean, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<Boolean, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE

        if (response is BaseResponse.Success) {
            // As in the other Boolean observers, the value carried by Success is not checked.
            activity.finish()
        } else if (response is BaseResponse.Failure) {
            when (response.failure.type) {
                BaseErrorResponse.EError.LOGOUT -> activity.showErrorLogoutDialog(
                    response.failure.title,
                    response.failure.description
                )
                else -> {
                    // Retry goes through SaveRetryListener, which calls savePlaceSettings again,
                    // so each failed attempt can raise a new dialog; cancel closes the screen.
                    DialogYesNo.Builder(activity)
                        .image(R.drawable.im_error)
                        .title(response.failure.title)
                        .description(response.failure.description)
                        .buttonOk(activity.getString(R.string.button_retry))
                        .buttonCancel(activity.getString(R.string.button_cancel))
                        .listener(SaveRetryListener(activity))
                        .show()
                }
            }
        }
    }
}
