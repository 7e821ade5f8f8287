/*
 * Handles the result of sending a request. The progress bar is hidden, success shows a short
 * positive snackbar, and failure shows the error.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.view.View
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

internal class SentRequestObserver(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity,
) : (BaseResponse<Boolean, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<Boolean, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE
        // Unlike the save and finish observers, success leaves the screen open, and the Boolean
        // value is not read.
        if (response is BaseResponse.Success) {
            activity.showSnackPositive(activity.getString(R.string.snack_request_send_short))
        } else if (response is BaseResponse.Failure) {
            activity.showError(response.failure)
        }
    }
}
