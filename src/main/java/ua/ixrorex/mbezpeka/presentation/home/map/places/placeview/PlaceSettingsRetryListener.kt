/*
 * Retry dialog for the settings load. OK shows the progress bar and requests the settings again
 * for the activity's current group and place; cancel closes the screen.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import android.view.View
import ua.ixrorex.mbezpeka.databinding.ActivityPlaceViewBinding
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo

class PlaceSettingsRetryListener(
    private val binding: ActivityPlaceViewBinding,
    private val activity: PlaceViewActivity,
) : DialogYesNo.OnClickListener {

    override fun onClickOk() {
        binding.progressBar.root.visibility = View.VISIBLE
        activity.viewModel.getPlaceSettings(activity.group.id, activity.place.id)
    }

    override fun onClickCancel() {
        activity.finish()
    }
}
