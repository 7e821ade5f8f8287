package ua.ixrorex.mbezpeka.presentation.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.domain.account.entity.UserAccount
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPresence
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.presentation.home.map.history.HistoryActivity
import ua.ixrorex.mbezpeka.presentation.home.map.places.placeview.PlaceViewActivity
import ua.ixrorex.mbezpeka.presentation.home.map.profile.GroupUserProfileActivity
import ua.ixrorex.mbezpeka.store.StoreUserConfigPreferences
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.BatteryHelper
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.GeocoderHelper
import ua.ixrorex.mbezpeka.utils.UserLocationRequestTimerManager
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

class HomeActivity : BaseActivity(), OnMapReadyCallback {

    private lateinit var bottomSheetModal: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetProfile: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetPlaces: BottomSheetBehavior<ConstraintLayout>

    @Inject
    internal lateinit var storeUserConfigPreferences: StoreUserConfigPreferences

    private var selectedGroup: Group? = null
    /**
     * Starts at -1, and the location request sends whatever value this holds at tap time.
     */
    private var selectedGroupId = -1
    private var account: UserAccount? = null

    private var selfUser: UserWithLocation? = null

    companion object {

        /**
         * The action string travels under the "extra_action" key, which is where the receiving
         * side must read it.
         */
        fun newIntent(context: Context, action: String): Intent {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("extra_action", action)
            return intent
        }
    }

    /**
     * Fills the shared profile sheet for one user, then shows it as the only expanded sheet. The
     * sheet's views are reused between users, so every optional row must be set to VISIBLE or GONE
     * here.
     */
    private fun openUserProfile(user: UserWithLocation) {
        // While the account is not loaded, every user is treated as someone else.
        val isMe: Boolean = (account != null && user.user.id == account!!.userId)
        user.lastLocation?.let { location ->
            moveToMarker(location.lat, location.lng)
        }
        AnalyticsManager.sendScreenViewEvent(this, "ft_guest_view")
        binding.bsProfile.apply {
            user.user.color?.let { color ->
                try {
                    val colorInt = Color.parseColor(color)
                    ivIcon.background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(colorInt)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            tvAbbreviation.text = AbbreviationManager
                .getAbbreviation(user.user.firstName.toString(), user.user.lastName.toString())
            tvName.text = "${user.user.firstName} ${user.user.lastName}"

            // Any role other than ADMIN is labelled as guest.
            when (user.user.role.role) {
                ERole.ADMIN -> tvRole.text = getString(R.string.user_profile_admin)
                else -> tvRole.text = getString(R.string.user_profile_guest)
            }
            // A battery value of 0 or below hides the battery row.
            if (user.user.battery > 0) {
                clBattery.visibility = View.VISIBLE
                tvBattery.text = "${user.user.battery}%"
                ivBattery.setImageResource(
                    BatteryHelper.getBatteryIconFromPercentage(user.user.battery)
                )
            } else clBattery.visibility = View.GONE

            tvLastSeenAt.text = getString(
                R.string.map_last_seen,
                DateFormatterHelper.getTimeFromServer(user.user.presence.lastSeenAt)
            )

            if (isMe) {
                clLocationPermission.visibility = View.GONE
                btnLocationRequest.visibility = View.GONE
                clRoad.visibility = View.GONE
            }
            // The address comes from the first entry of locations, while the map centres on
            // lastLocation. With no locations, lat and lng are null.
            val lat: Double? = user.locations.firstOrNull()?.lat
            val lng: Double? = user.locations.firstOrNull()?.lng
            val address: String? =
                GeocoderHelper.getAddressFromLocation(this@HomeActivity, lat, lng)
            // A null or empty address hides the address row.
            if (address.isNullOrEmpty()) clAddress.visibility = View.GONE
            else {
                clAddress.visibility = View.VISIBLE
                tvLocationAddress.text = address
            }

            // These settings run after the isMe block, so they decide the final visibility of both
            // permission views.
            if (user.user.hasGps) {
                clLocationPermission.visibility = View.GONE
                btnLocationRequest.visibility = View.GONE
            } else {
                clLocationPermission.visibility = if (isMe) View.GONE else View.VISIBLE
                // The request button appears only for other users not already in
                // UserLocationRequestTimerManager.userList.
                btnLocationRequest.visibility = when {
                    isMe -> View.GONE
                    !UserLocationRequestTimerManager.userList.contains(user.user) -> View.VISIBLE
                    else -> View.GONE
                }
            }
            // There is no route to self, nor to a user without locations.
            clRoad.visibility = if (user.locations.isEmpty() || isMe) View.GONE else View.VISIBLE

            // Presence values other than the three listed get the unknown drawable.
            when (user.user.presence.presence) {
                EPresence.ONLINE -> vPresence.setBackgroundResource(R.drawable.presence_online)
                EPresence.OFFLINE -> vPresence.setBackgroundResource(R.drawable.presence_offline)
                EPresence.RECENTLY -> vPresence.setBackgroundResource(R.drawable.presence_recently)
                else -> vPresence.setBackgroundResource(R.drawable.presence_unknown)
            }

            // The avatar stays visible only when Picasso loads it; on error it is hidden so the
            // abbreviation shows instead.
            if (user.user.avatar.isNotEmpty()) {
                val url = "https://avatars.example/preview/${user.user.avatar}"
                Picasso.get()
                    .load(url)
                    .transform(CircleTransform())
                    .into(ivAvatar, object : Callback {
                        override fun onSuccess() {
                            ivAvatar.visibility = View.VISIBLE
                        }

                        override fun onError(e: Exception) {
                            ivAvatar.visibility = View.GONE
                        }
                    })
            } else ivAvatar.visibility = View.GONE

            btnProfile.setOnClickListener {
                // With no group selected, the tap does nothing.
                selectedGroup?.let { group ->
                    AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_profile")

                    this@HomeActivity.startActivity(
                        GroupUserProfileActivity.newIntentOpenItem(
                            this@HomeActivity,
                            group.id,
                            user.user.id
                        )
                    )
                }
            }

            btnRoad.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_road")
                user.lastLocation?.let {
                    // The URI carries the point both as position and as query, so a maps app
                    // centres on it and drops a pin, e.g. "geo:50.45,30.52?q=50.45,30.52".
                    val gmmIntentUri =
                        Uri.parse("geo:${it.lat},${it.lng}?q=${it.lat},${it.lng}")
                    val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    this@HomeActivity.startActivity(intent)
                }
            }

            btnLocationRequest.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(
                    this@HomeActivity,
                    "ft_btn_tap_to_request_location"
                )
                viewModel.sendLocationPermissionRequest(selectedGroupId, user.user.id)
                // The button is hidden right away and the timer started, so a repeat tap cannot
                // send a second request while the user is listed as pending.
                btnLocationRequest.visibility = View.GONE

                UserLocationRequestTimerManager.startTimerForUserLocationRequest(user.user)
            }

            btnHistory.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_traffic_history")
                this@HomeActivity.startActivity(HistoryActivity.newIntent(this@HomeActivity, user.user))
            }
        }
        // isHideable must be true before STATE_HIDDEN is set; otherwise BottomSheetBehavior will
        // not hide the modal sheet.
        collapseScene()
        bottomSheetModal.isDraggable = false
        bottomSheetModal.isHideable = true
        bottomSheetModal.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetPlaces.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetProfile.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onHistoryHelpClick(view: View) {
        // The flag is stored before the dialog opens, so it stays recorded even if the dialog is
        // dismissed at once.
        storeUserConfigPreferences.setHistoryHelpShow(true)
        showHelpDialog()
    }

    private fun openPlaceProfile(placeItem: Place) {
        moveToMarker(placeItem.lat, placeItem.lng)
        AnalyticsManager.sendScreenViewEvent(this, "ft_places_details")

        binding.bsPlaces.apply {
            tvName.text = placeItem.name
            // Only the owner may edit a place by default.
            btnEdit.isEnabled = placeItem.isOwn
            btnEdit.visibility = if (placeItem.isOwn) View.VISIBLE else View.GONE
            // An admin may edit any place, which overrides the ownership rule above.
            if (selfUser != null && selfUser?.user != null && selfUser?.user!!.role.role == ERole.ADMIN) {
                btnEdit.isEnabled = true
                btnEdit.visibility = View.VISIBLE
            }

            tvLocation.text = placeItem.address
            // An empty address hides the location row.
            clLocation.visibility = if (placeItem.address.isNotEmpty()) View.VISIBLE else View.GONE

            // The icon depends on type and danger flag, and any other type falls back to the
            // default pair.
            when (placeItem.icon) {
                EPlaceType.HOME -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_home_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_home_24
                )
                EPlaceType.WORK -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_work_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_work_24
                )
                EPlaceType.SCHOOL -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_school_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_school_24
                )
                else -> if (placeItem.isDangerous) ivIcon.setImageResource(R.drawable.ic_place_default_danger_24)
                else ivIcon.setImageResource(
                    R.drawable.ic_place_default_24
                )
            }

            btnEdit.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_edit_place")
                // Editing needs a selected group, and without one the tap only logs the event.
                selectedGroup?.let { group ->
                    this@HomeActivity.startActivity(
                        PlaceViewActivity.newIntent(
                            this@HomeActivity,
                            group,
                            placeItem
                        )
                    )
                }
            }

            btnRoad.setOnClickListener {
                AnalyticsManager.sendScreenViewEvent(this@HomeActivity, "ft_btn_rout_place")
                val gmmIntentUri =
                    Uri.parse("geo:${placeItem.lat},${placeItem.lng}?q=${placeItem.lat},${placeItem.lng}")
                val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                this@HomeActivity.startActivity(intent)
            }
        }

        // Same sheet order as for profiles, with the places sheet as the one left expanded.
        collapseScene()
        bottomSheetModal.isDraggable = false
        bottomSheetModal.isHideable = true
        bottomSheetModal.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetProfile.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetPlaces.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
