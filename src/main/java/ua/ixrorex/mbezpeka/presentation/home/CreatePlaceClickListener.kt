/*
 * Handles the name-entry dialog for a new place: on OK it opens the place-creation screen for the
 * chosen group, passing the default place type and the typed name.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.text.Editable
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.presentation.home.map.places.createplace.CreatePlaceActivity

/**
 * The group is fixed when the listener is built, so the place is always created in the group
 * selected at that moment.
 */
internal class CreatePlaceClickListener(
    private val homeActivity: HomeActivity,
    private val selectedGroup: Group
) : DialogEditText.OnClickListener {
    override fun onClickOk(text: Editable?) {
        homeActivity.startActivity(
            CreatePlaceActivity.newIntent(
                homeActivity,
                selectedGroup,
                EPlaceType.DEFAULT.type,
                text.toString()
            )
        )
    }

    /**
     * Cancelling opens nothing.
     */
    override fun onClickCancel() {
    }
}
