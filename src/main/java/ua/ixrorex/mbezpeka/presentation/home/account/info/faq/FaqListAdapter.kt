package ua.ixrorex.mbezpeka.presentation.home.account.info.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemFaqBinding
import ua.ixrorex.mbezpeka.domain.directory.entity.Faq

/**
 * Questions in the server's order; a tap on a question shows or hides its answer.
 */
class FaqListAdapter : ListAdapter<Faq, FaqListAdapter.FaqItemViewHolder>(FaqItemDiffCallback()) {

    private val expandedIds = mutableSetOf<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqItemViewHolder {
        return FaqItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_faq, parent, false)
        )
    }

    override fun onBindViewHolder(holder: FaqItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.setData(item, item.id in expandedIds)
        holder.itemView.setOnClickListener {
            if (!expandedIds.remove(item.id)) expandedIds.add(item.id)
            holder.setData(item, item.id in expandedIds)
        }
    }

    class FaqItemDiffCallback : DiffUtil.ItemCallback<Faq>() {
        override fun areItemsTheSame(oldItem: Faq, newItem: Faq) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Faq, newItem: Faq) = oldItem == newItem
    }

    class FaqItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: ItemFaqBinding = ItemFaqBinding.bind(view)

        fun setData(item: Faq, isExpand: Boolean) {
            binding.tvTitle.text = item.title
            binding.tvDescription.text = item.description
            binding.tvDescription.visibility = if (isExpand) View.VISIBLE else View.GONE
            // Same arrow turn as the logger rows: 0° open, 180° closed.
            binding.ivArrow.rotation = if (isExpand) 0F else 180F
        }
    }
}
