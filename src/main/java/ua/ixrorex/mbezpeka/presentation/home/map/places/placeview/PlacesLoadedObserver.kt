/*
 * Takes the first loaded place, shows its name and danger flag, calls goToPoint and then requests
 * its settings. An empty list only hides the progress bar.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.view.View
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place

internal class PlacesLoadedObserver(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity,
) : (List<Place>) -> Unit {
    override fun invoke(places: List<Place>) {
        binding.progressBar.root.visibility = View.GONE
        if (places.isNotEmpty()) {
            activity.place = places.first()
            binding.toolbar.title = activity.place.name
            binding.swDangerous.isChecked = activity.place.isDangerous

            activity.goToPoint()
            // Needs activity.place to be set above, since its id is read here.
            activity.viewModel.getPlaceSettings(activity.group.id, activity.place.id)
        }
    }
}
