/*
 * Shows Subscription rows in a RecyclerView, using one of two item layouts depending on whether
 * the subscription is default. getItemViewType picks the type from isDefault, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the item to the holder's setData.
 * setData fills the title, description and badge through the binding for that state. ListAdapter
 * compares each new list using TariffItemDiffCallback, and a tapped row reports its Subscription
 * through onTariffItemClickListener.
 */
package ua.ixrorex.mbezpeka.presentation.tariff.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemSubscriptionDisabledBinding
import ua.ixrorex.mbezpeka.databinding.ItemSubscriptionEnabledBinding
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription

class TariffListAdapter : ListAdapter<Subscription, TariffListAdapter.TariffItemViewHolder>(TariffListAdapter.TariffItemDiffCallback()) {

    /**
     * Fills one item view from a Subscription; the view comes from onCreateViewHolder with the
     * layout that matches the item's isDefault state.
     */
    class TariffItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Both bindings are attached to the same item view; setData picks the one matching the item state
        var bindingEnabled: ItemSubscriptionEnabledBinding = ItemSubscriptionEnabledBinding.bind(view)
        var bindingDisabled: ItemSubscriptionDisabledBinding = ItemSubscriptionDisabledBinding.bind(view)

        fun setData(subscription: Subscription) {
            // Default items go through the enabled binding with the radio button checked, and all
            // others through the disabled binding with it cleared.
            if (subscription.isDefault) {
                with(bindingEnabled) {
                    rbEnabled.isChecked = true
                    tvTitle.text = itemView.context.getString(
                        R.string.subscription_item_title,
                        subscription.name, subscription.price
                    )
                    // A negative limit leaves the limit out of the text: -1 gives the first
                    // description with only rewardPrice, while 3 gives the second description with
                    // rewardPrice and "3".
                    if (subscription.limitFamilyTrackerBells < 0) {
                        tvDescription.text = itemView.context.getString(
                            R.string.subscription_item_description,
                            subscription.rewardPrice
                        )
                    } else {
                        tvDescription.text = itemView.context.getString(
                            R.string.subscription_item_description_2, subscription.rewardPrice,
                            subscription.limitFamilyTrackerBells.toString()
                        )
                    }

                    // Only a sysName of "protection_2020" shows the badge, and visibility is set
                    // in both cases because holders are reused for other items.
                    if (subscription.sysName == "protection_2020") {
                        clBadge.visibility = View.VISIBLE
                    } else {
                        clBadge.visibility = View.GONE
                    }
                }
            } else if (!subscription.isDefault) {
                with(bindingDisabled) {
                    rbEnabled.isChecked = false
                    tvTitle.text = itemView.context.getString(
                        R.string.subscription_item_title,
                        subscription.name, subscription.price
                    )
                    if (subscription.limitFamilyTrackerBells < 0) {
                        tvDescription.text = itemView.context.getString(
                            R.string.subscription_item_description,
                            subscription.rewardPrice
                        )
                    } else {
                        tvDescription.text = itemView.context.getString(
                            R.string.subscription_item_description_2, subscription.rewardPrice,
                            subscription.limitFamilyTrackerBells.toString()
                        )
                    }
                    if (subscription.sysName == "protection_2020") {
                        clBadge.visibility = View.VISIBLE
                    } else {
                        clBadge.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffItemViewHolder {
        // Turns the view type from getItemViewType back into a layout, and any other value throws.
        val layout = when (viewType) {
            VIEW_TYPE_DISABLED -> R.layout.item_subscription_disabled
            VIEW_TYPE_ENABLED -> R.layout.item_subscription_enabled
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
        val view =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return TariffItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TariffItemViewHolder, position: Int) {
        val subscription = getItem(position)
        holder.setData(subscription)
        // The listener captures this position's item and is replaced on every bind.
        // onTariffItemClickListener is read at click time, so a listener set later still applies,
        // and while it is null clicks do nothing.
        holder.itemView.setOnClickListener {
            onTariffItemClickListener?.invoke(subscription)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, isDefault true gives 100 and false gives 101.
        return if (getItem(position).isDefault) {
            VIEW_TYPE_ENABLED
        } else {
            VIEW_TYPE_DISABLED
        }
    }

    class TariffItemDiffCallback : DiffUtil.ItemCallback<Subscription>() {
        override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
            // Because isDefault is part of identity, flipping it counts as removing one item and
            // inserting another, not as a content change to the same item.
            return oldItem.id == newItem.id && oldItem.isDefault == newItem.isDefault
        }

        override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
            // Any other difference, judged by Subscription's equals, rebinds the row in place.
            return oldItem == newItem
        }
    }

    var onTariffItemClickListener: ((Subscription) -> Unit)? = null

    companion object {
        const val VIEW_TYPE_ENABLED = 100
        const val VIEW_TYPE_DISABLED = 101
        const val MAX_VIEWS_SIZE = 12
    }

}
