/*
 * Shows users and their latest known location as rows of a RecyclerView, all with the same layout.
 * Lists submitted to the ListAdapter are compared with UserItemDiffCallback to decide which rows
 * to insert, remove or rebind. onBindViewHolder passes each item to UserItemViewHolder.setData and
 * attaches a click handler that hands that item to onUserItemClickListener. setData first restores
 * the icon's default background, then fills the colour, initials, avatar, name, battery, last-seen
 * time, the first location's address and a presence indicator. Because holders are recycled, most
 * of these views are explicitly shown or hidden on both branches so a previous user's values do
 * not stay visible.
 */
package ua.ixrorex.mbezpeka.presentation.home.map

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemPeopleBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPresence
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.BatteryHelper
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.GeocoderHelper
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

class UsersListAdapter : ListAdapter<UserWithLocation, UsersListAdapter.UserItemViewHolder>(
    UserItemDiffCallback()
) {

    companion object {
        /**
         * getItemViewType returns this for every position, so all rows share one layout and one
         * holder type.
         */
        const val VIEW_TYPE = 0
        const val MAX_VIEWS_SIZE = 20
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_people, parent, false)
        return UserItemViewHolder(view)
    }

    /**
     * The click handler reads this property when the click happens, not when the row is bound, so
     * it can be set or replaced after binding; while it is null, clicks do nothing.
     */
    var onUserItemClickListener: ((UserWithLocation) -> Unit)? = null

    override fun onBindViewHolder(holder: UserItemViewHolder, position: Int) {
        val element = getItem(position)
        holder.setData(element)
        // The handler is replaced on every bind and captures this position's element, so a
        // recycled view always reports the item it currently shows.
        holder.itemView.setOnClickListener {
            onUserItemClickListener?.invoke(element)
        }
    }

    class UserItemDiffCallback : DiffUtil.ItemCallback<UserWithLocation>() {
        /**
         * Two entries count as the same row only when id, role, hasGps, the locations list and
         * isSelected all match. A difference in any of these makes DiffUtil treat it as a removed
         * row plus an inserted one rather than an in-place update.
         */
        override fun areItemsTheSame(oldItem: UserWithLocation, newItem: UserWithLocation): Boolean {
            return oldItem.user.id == newItem.user.id &&
                    oldItem.user.role == newItem.user.role &&
                    oldItem.user.hasGps == newItem.user.hasGps &&
                    oldItem.locations == newItem.locations &&
                    oldItem.isSelected == newItem.isSelected
        }

        /**
         * This is reached only for pairs already matched above and uses UserWithLocation's equals,
         * so any other difference rebinds the row in place.
         */
        override fun areContentsTheSame(oldItem: UserWithLocation, newItem: UserWithLocation): Boolean {
            return oldItem == newItem
        }
    }

    class UserItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemPeopleBinding.bind(view)
        /**
         * Captured once per holder, before any colour is applied, so setData can restore it when a
         * recycled row's new user has no usable colour.
         */
        private val defaultIconBackground = binding.ivIcon.background

        fun setData(item: UserWithLocation) {
            binding.apply {
                ivIcon.background = defaultIconBackground
                item.user.color?.let {
                    // Color.parseColor throws on an unrecognised string. The error is only logged
                    // and the icon keeps its default background, as it also does when color is
                    // null.
                    try {
                        val color = Color.parseColor(it)
                        val drawable = GradientDrawable()
                        drawable.setColor(color)
                        drawable.shape = GradientDrawable.OVAL
                        ivIcon.background = drawable
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // The names are converted with toString(), so a null name reaches
                // AbbreviationManager as the text "null", unlike tvName below, which uses
                // orEmpty().
                val abbreviation =
                    AbbreviationManager.getAbbreviation(item.user.firstName.toString(), item.user.lastName.toString())
                tvAbbreviation.text = abbreviation

                if(item.user.avatar.isNotEmpty()) {
                    Picasso.get()
                        .load("https://mbezpeka.example/preview/${item.user.avatar}")
                        .transform(CircleTransform())
                        .into(ivAvatar, object : Callback {
                            override fun onSuccess() {
                                ivAvatar.visibility = View.VISIBLE
                            }

                            override fun onError(e: Exception?) {
                                ivAvatar.visibility = View.GONE
                            }

                        })
                } else {
                    // Cancelling stops a load started for this view's previous user from finishing
                    // into it later and making the avatar visible.
                    Picasso.get().cancelRequest(ivAvatar)
                    ivAvatar.visibility = View.GONE
                }

                // A missing part becomes empty, so firstName "Anna" with a null lastName shows
                // "Anna " with a trailing space.
                tvName.text = "${item.user.firstName.orEmpty()} ${item.user.lastName.orEmpty()}"

                // Only a positive level is shown: 57 gives "57%" and whatever icon BatteryHelper
                // returns for 57. A level of 0 or below hides the whole battery block.
                if (item.user.battery > 0) {
                    clBattery.visibility = View.VISIBLE
                    tvBattery.text = "${item.user.battery}%"
                    ivBattery.setImageResource(BatteryHelper.getBatteryIconFromPercentage(item.user.battery))
                } else {
                    clBattery.visibility = View.GONE
                }

                tvLastSeenAt.text = itemView.context.getString(R.string.map_last_seen, DateFormatterHelper.getTimeFromServer(item.user.presence.lastSeenAt))
                // Only the first location is looked up, and an empty list passes both coordinates
                // as null; a null or empty result hides the address block.
                val address = GeocoderHelper.getAddressFromLocation(itemView.context,
                    item.locations.firstOrNull()?.lat,
                    item.locations.firstOrNull()?.lng)
                if(address.isNullOrEmpty()){
                    clAddress.visibility = View.GONE
                } else {
                    clAddress.visibility = View.VISIBLE
                    tvLocationAddress.text = address
                }

                // Any presence value other than the four named ones falls back to the same unknown
                // indicator as UNKNOWN.
                when (item.user.presence.presence) {
                    EPresence.ONLINE -> {
                        vPresence.setBackgroundResource(R.drawable.presence_online)
                    }

                    EPresence.RECENTLY -> {
                        vPresence.setBackgroundResource(R.drawable.presence_recently)
                    }

                    EPresence.OFFLINE -> {
                        vPresence.setBackgroundResource(R.drawable.presence_offline)
                    }

                    EPresence.UNKNOWN -> {
                        vPresence.setBackgroundResource(R.drawable.presence_unknown)
                    }

                    else -> {
                        vPresence.setBackgroundResource(R.drawable.presence_unknown)
                    }
                }
            }
        }
    }
}
