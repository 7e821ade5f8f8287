/*
 * Renders a subscription's feature list as title and description rows, greying out features that
 * are not enabled. As a ListAdapter, submitList diffs the new list against the current one on a
 * background thread using PlanPermissionItemDiffCallback. It then rebinds only the rows that
 * changed through the view holder's setData. Every row uses the single type VIEW_TYPE, which
 * PlanActivity relies on to size the RecyclerView's recycled view pool.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.plan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemSubscriptionPermissionBinding
import ua.ixrorex.mbezpeka.domain.account.entity.UserFeatures

class PlanPermissionListAdapter :
    ListAdapter<UserFeatures, PlanPermissionListAdapter.PlanPermissionItemViewHolder>(
        PlanPermissionItemDiffCallback()
    ) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PlanPermissionItemViewHolder {
        return PlanPermissionItemViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_subscription_permission,
                    parent, false
                )
        )
    }

    override fun onBindViewHolder(holder: PlanPermissionItemViewHolder, position: Int) {
        holder.setData(getItem(position))
    }

    companion object {
        /**
         * Cap on recycled holders for VIEW_TYPE, applied by PlanActivity to the RecyclerView pool.
         */
        const val MAX_VIEWS_SIZE = 20
        const val VIEW_TYPE = 0
    }

    /**
     * Every position reports the same type, so the pool limit set for VIEW_TYPE covers all rows.
     */
    override fun getItemViewType(position: Int) = VIEW_TYPE

    class PlanPermissionItemDiffCallback : DiffUtil.ItemCallback<UserFeatures>() {
        override fun areItemsTheSame(
            oldItem: UserFeatures,
            newItem: UserFeatures
        ): Boolean {
            // A row's identity is its title plus description, so two features with identical text
            // are treated as the same item.
            return oldItem.title == newItem.title && oldItem.description == newItem.description
        }

        override fun areContentsTheSame(
            oldItem: UserFeatures,
            newItem: UserFeatures
        ): Boolean {
            // Decided by UserFeatures.equals; a row with the same identity but unequal contents,
            // such as a changed isEnabled, is rebound in place.
            return oldItem == newItem
        }
    }

    class PlanPermissionItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemSubscriptionPermissionBinding = ItemSubscriptionPermissionBinding.bind(view)
        fun setData(item: UserFeatures) {
            with(binding) {
                tvTitle.text = item.title
                tvDescription.text = item.description
                // Both branches set the colour because holders are recycled; a grey row reused for
                // an enabled feature would otherwise keep its grey text.
                if(item.isEnabled){
                    tvTitle.setTextColor(itemView.context.getColor(R.color.dark))
                    tvDescription.setTextColor(itemView.context.getColor(R.color.dark))
                }else{
                    tvTitle.setTextColor(itemView.context.getColor(R.color.gray))
                    tvDescription.setTextColor(itemView.context.getColor(R.color.gray))
                }
            }
        }
    }
}
