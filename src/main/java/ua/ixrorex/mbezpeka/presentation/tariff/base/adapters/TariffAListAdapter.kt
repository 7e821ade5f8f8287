/*
 * Shows subscriptions in a RecyclerView with one of two layouts per item, chosen by its isDefault
 * flag. getItemViewType maps the flag to a view type, and onCreateViewHolder inflates the matching
 * layout. setData then fills the binding for the same flag. The diff callback keys items on id
 * plus isDefault, so a flag change replaces the row instead of rebinding it in the old layout.
 * Taps are passed to onTariffAItemClickListener with the bound Subscription.
 */
package ua.ixrorex.mbezpeka.presentation.tariff.base.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemSubscriptionADisabledBinding
import ua.ixrorex.mbezpeka.databinding.ItemSubscriptionAEnabledBinding
import ua.ixrorex.mbezpeka.domain.directory.entity.Subscription

class TariffAListAdapter : ListAdapter<Subscription, TariffAListAdapter.TariffItemViewHolder>(TariffItemDiffCallback()) {

    companion object {
        const val VIEW_TYPE_ENABLED = 100
        const val VIEW_TYPE_DISABLED = 101
        const val MAX_VIEWS_SIZE = 12
    }

    /**
     * While this is null, taps on items do nothing.
     */
    var onTariffAItemClickListener: ((Subscription) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffItemViewHolder {
        val layout = when (viewType) {
            VIEW_TYPE_ENABLED -> R.layout.item_subscription_a_enabled
            VIEW_TYPE_DISABLED -> R.layout.item_subscription_a_disabled
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return TariffItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: TariffItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.setData(item)
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            onTariffAItemClickListener?.invoke(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, isDefault = true gives 100, which loads item_subscription_a_enabled; false
        // gives 101, which loads the disabled layout.
        return if (getItem(position).isDefault) VIEW_TYPE_ENABLED else VIEW_TYPE_DISABLED
    }

    class TariffItemDiffCallback : DiffUtil.ItemCallback<Subscription>() {

        override fun areItemsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
            // Because isDefault is part of identity, a flip of the flag counts as a removal plus
            // an insertion. That makes the row get a holder of the other view type.
            return oldItem.id == newItem.id && oldItem.isDefault == newItem.isDefault
        }

        override fun areContentsTheSame(oldItem: Subscription, newItem: Subscription): Boolean {
            // Decides whether a same-identity item must be rebound; it relies on Subscription's
            // equals.
            return oldItem == newItem
        }
    }

    class TariffItemViewHolder(view: View): RecyclerView.ViewHolder(view) {

        private val bindingEnabled = ItemSubscriptionAEnabledBinding.bind(view)
        /**
         * Both bindings wrap the same view; setData reads only the one that matches isDefault, the
         * same flag that picked the layout.
         */
        private val bindingDisabled = ItemSubscriptionADisabledBinding.bind(view)

        fun setData(subscription: Subscription) {

            if (subscription.isDefault) {
                bindingEnabled.apply {
                    tvTitle.text = itemView.context.getString(R.string.subscription_item_title, subscription.name, subscription.price)
                    // A negative limit, e.g. -1, gives the description with the reward price only.
                    // A limit of 3 uses the second string with both the reward price and "3".
                    if (subscription.limitFamilyTrackerBells < 0)
                        tvDescription.text = itemView.context.getString(R.string.subscription_item_description, subscription.rewardPrice)
                    else
                        tvDescription.text = itemView.context.getString(R.string.subscription_item_description_2, subscription.rewardPrice, subscription.limitFamilyTrackerBells.toString())

                    // The badge shows only for the sysName "protection_2020". The else branch
                    // resets it to GONE, because recycled holders may still show it from an
                    // earlier item.
                    if (subscription.sysName.equals("protection_2020")) clBadge.visibility = View.VISIBLE
                    else clBadge.visibility = View.GONE
                }
            } else if (!subscription.isDefault){
                // Same filling rules as the enabled branch, applied through the disabled layout's
                // binding.
                bindingDisabled.apply {
                    tvTitle.text = itemView.context.getString(R.string.subscription_item_title, subscription.name, subscription.price)
                    if (subscription.limitFamilyTrackerBells < 0)
                        tvDescription.text = itemView.context.getString(R.string.subscription_item_description, subscription.rewardPrice)
                    else
                        tvDescription.text = itemView.context.getString(R.string.subscription_item_description_2, subscription.rewardPrice, subscription.limitFamilyTrackerBells.toString())

                    if (subscription.sysName.equals("protection_2020")) clBadge.visibility = View.VISIBLE
                    else clBadge.visibility = View.GONE
                }
            }
        }

    }
}
