/*
 * Handles the text-entry dialog that adds a group: on OK it logs an analytics event, then asks the
 * home view model to add a group named by the entered text.
 */
package ua.ixrorex.mbezpeka.presentation.home

import android.text.Editable
import ua.ixrorex.mbezpeka.presentation.dialogs.DialogEditText
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

internal class AddGroupClickListener(private val homeActivity: HomeActivity) :
    DialogEditText.OnClickListener {
    override fun onClickOk(text: Editable?) {
        AnalyticsManager.sendScreenViewEvent(homeActivity, "ft_btn_add_group")
        // A null Editable becomes the literal string "null" through Kotlin's nullable toString.
        homeActivity.viewModel.addGroup(text.toString())
    }

    /**
     * Cancel leaves no trace: no event is sent and no request is made.
     */
    override fun onClickCancel() {
    }
}
