package ua.ixrorex.mbezpeka.presentation.home

import android.view.Menu
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.isVisible
import com.google.android.gms.maps.OnMapReadyCallback
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences

class HomeActivity : BaseActivity(), OnMapReadyCallback {

    /**
     * Must be assigned before setupHelp runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    // Shows the help overlay for the visible bottom-sheet list while its hint is still enabled.
    private fun setupHelp() {
        with(binding) {
            // The people list is checked first, so it wins if both lists are visible. When neither
            // is visible, the overlay and the add animation keep their current visibility.
            when {
                bsModal.rvPeopleList.isVisible -> {
                    if (storeUserConfigPreferences.isMapHelp1Show()) {
                        tvHelpTitle.text = getString(R.string.map_help_title_1)
                        tvHelpDescription.text = getString(R.string.map_help_description_1)
                        clHelp.isVisible = true
                        bsModal.animBtnAdd.isVisible = true
                    } else {
                        clHelp.isVisible = false
                        bsModal.animBtnAdd.isVisible = false
                    }
                }

                bsModal.rvPlacesList.isVisible -> {
                    if (storeUserConfigPreferences.isMapHelp2Show()) {
                        tvHelpTitle.text = getString(R.string.map_help_title_2)
                        tvHelpDescription.text = getString(R.string.map_help_description_2)
                        clHelp.isVisible = true
                        bsModal.animBtnAdd.isVisible = true
                    } else {
                        clHelp.isVisible = false
                        bsModal.animBtnAdd.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Only appcompat's MenuBuilder can show optional icons. Any other Menu is left unchanged.
     */
    fun Menu.showIcons() = when (this) {
        is MenuBuilder -> setOptionalIconsVisible(true)
        else -> Unit
    }

}
