/*
 * Handles a yes/no dialog: OK reloads the account through the view model; cancel closes the place
 * screen.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.places.placeview

import ua.ixrorex.mbezpeka.presentation.dialogs.DialogYesNo

class AccountRetryListener(
    private val activity: PlaceViewActivity,
) : DialogYesNo.OnClickListener {

    override fun onClickOk() {
        activity.viewModel.loadAccount()
    }

    override fun onClickCancel() {
        activity.finish()
    }
}
