/*
 * Applies a loaded place to the screen. It hides the progress bar, then on success stores the
 * place on the activity and shows its name and danger flag. On failure it shows the error.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.view.View
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place

internal class PlaceObserver(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity,
) : (BaseResponse<Place, BaseErrorResponse>) -> Unit {
    override fun invoke(response: BaseResponse<Place, BaseErrorResponse>) {
        binding.progressBar.root.visibility = View.GONE
        if (response is BaseResponse.Success) {
            // Stored first because the next two lines read it back from the activity.
            activity.place = response.value
            binding.toolbar.title = activity.place.name
            binding.swDangerous.isChecked = activity.place.isDangerous
        } else if (response is BaseResponse.Failure) {
            activity.showError(response.failure)
        }
    }
}
