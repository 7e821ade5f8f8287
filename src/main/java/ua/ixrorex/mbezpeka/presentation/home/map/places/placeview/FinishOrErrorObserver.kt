/*
 * Handles a Boolean result by hiding the progress bar, then closing the screen on success or
 * showing the error on failure.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.view.View
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

internal class FinishOrErrorObserver(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity,
) : (BaseResponse<Boolean, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<Boolean, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE
        // The Boolean inside Success is never read, so a Success carrying false still closes the
        // screen.
        if (response is BaseResponse.Success) {
            activity.finish()
        } else if (response is BaseResponse.Failure) {
            activity.showError(response.failure)
        }
    }
}
