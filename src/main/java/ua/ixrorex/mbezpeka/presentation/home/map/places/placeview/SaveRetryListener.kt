/*
 * Retry dialog for saving settings: OK calls the activity's savePlaceSettings again; cancel closes
 * the screen.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo

class SaveRetryListener(
    private val activity: PlaceViewActivity,
) : DialogYesNo.OnClickListener {

    override fun onClickOk() {
        activity.savePlaceSettings()
    }

    override fun onClickCancel() {
        activity.finish()
    }
}
