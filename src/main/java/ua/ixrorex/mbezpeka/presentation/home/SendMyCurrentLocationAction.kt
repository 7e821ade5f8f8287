/*
 * Builds a location record from a map coordinate plus an Android Location fix, sends it through
 * the view model's use case, and posts the outcome as a boolean.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper

class SendMyCurrentLocationAction(
    private val coordinates: LatLng,
    private val location: Location,
    private val viewModel: HomeViewModel
) {
    suspend fun execute() {
        val currentTime = DateFormatterHelper.getCurrentTime()
        // Accuracy, speed, altitude and bearing are truncated to whole numbers (accuracy 12.8
        // becomes 12); one timestamp fills both time fields.
        val userLocation = UserLocation(
            0, 0, 0,
            coordinates.latitude,
            coordinates.longitude,
            location.accuracy.toInt(),
            currentTime,
            currentTime,
            location.speed.toInt(),
            location.altitude.toInt(),
            location.bearing.toInt()
        )
        // postValue lets a background coroutine publish the result: Success posts true, Failure
        // false.
        when (viewModel.sendMyCurrentLocationUseCase(userLocation)) {
            is BaseResponse.Success -> {
                viewModel._isSendMyCurrentLocation.postValue(true)
            }

            is BaseResponse.Failure -> {
                viewModel._isSendMyCurrentLocation.postValue(false)
            }
        }
    }
}
