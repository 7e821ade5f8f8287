package ua.ixrorex.mbezpeka.presentation.home

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.maps.OnMapReadyCallback
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.account.enums.ESubscriptionStatus
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.home.map.GroupsListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.UsersListAdapter
import ua.ixrorex.mbezpeka.presentation.home.map.groupdetail.GroupDetailActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.PlacesListAdapter
import ua.ixrorex.mbezpeka.presentation.tariff.base.TariffActivity
import ua.ixrorex.mbezpeka.utils.AnalyticsManager

class HomeActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    private var selectedPlace: Place? = null
    private var selectedGroupId: Int = 0
    private var account: UserAccount? = null

    private val groupsAdapter = GroupsListAdapter()

    private val usersAdapter = UsersListAdapter()

    private val placesListAdapter = PlacesListAdapter()

    // Wires the click handlers of the group, user and place lists.
    private fun setupAdapterClickListener() {
        groupsAdapter.setOnGroupItemClickListener {
            setSelectedGroup(it.group)
            collapseScene()

            Log.d("HomeActivity", "groupsAdapter click: selectedGroupId=$selectedGroupId")
        }

        groupsAdapter.setOnGroupItemEditClickListener {
            setSelectedGroup(it.group)
            collapseScene()

            val intent = GroupDetailActivity.newIntentEditItem(this, it.group)
            startActivity(intent)

            Log.d("HomeActivity", "groupsAdapter edit: selectedGroupId=$selectedGroupId")
        }

        usersAdapter.setOnUserItemClickListener {
            openUserProfile(it)
        }

        placesListAdapter.setOnPlaceItemClickListener {
            openPlaceProfile(it)
        }

        placesListAdapter.setOnPlaceBellItemClickListener {
            // Turning a bell off is never gated by the subscription, but turning one on does
            // nothing beyond the analytics event while account is null.
            if (!it.isBell) {
                AnalyticsManager.sendScreenViewEvent(this, "ft_btn_notification_on")

                // Turning a bell on needs an active subscription with bells left (-1 means unlimited)
                account?.let { account ->
                    if (account.status == ESubscriptionStatus.DEACTIVATED) {
                        // A deactivated subscription goes to the tariff screen whatever number of
                        // bells remains.
                        openChangeTariffActivityForResult()
                    } else {
                        // With remains at -1 the settings request proceeds, at 0 or any other
                        // negative the tariff screen opens instead, and at 2 it proceeds.
                        if (account.familyTrackerBellsRemains != -1 && account.familyTrackerBellsRemains <= 0) {
                            openChangeTariffActivityForResult()
                        } else {
                            // Both branches record the place before requesting its settings.
                            selectedPlace = it
                            viewModel.getPlaceSettings(it.groupId, it.id)
                        }
                    }
                }
            } else {
                AnalyticsManager.sendScreenViewEvent(this, "ft_btn_notification_off")
                selectedPlace = it
                viewModel.getPlaceSettings(it.groupId, it.id)
            }
        }
    }

    private fun openChangeTariffActivityForResult() {
        val intent = TariffActivity.newIntent(this, false, "OTHER")
        // resultLauncher must be assigned before this runs, or the lateinit access throws
        // UninitializedPropertyAccessException.
        resultLauncher.launch(intent)
    }

}
