/*
 * Renders Logger entries as expandable rows in a RecyclerView through ListAdapter. DiffUtil treats
 * entries with the same id as the same row and compares their contents with equals. Tapping a row
 * flips that entry's isExpand flag in place and redraws only that holder through update, without
 * submitting a new list. Every row reports the same view type, which lets the activity size the
 * recycled-view pool for it.
 */
package ua.ixrorex.mbezpeka.presentation.home.account.logger

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemLoggerBinding
import ua.ixrorex.mbezpeka.domain.logger.entity.Logger
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper

class LoggerListAdapter : ListAdapter<Logger, LoggerListAdapter.LoggerItemViewHolder>(
    LoggerListAdapter.LoggerItemDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoggerItemViewHolder {
        return LoggerItemViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_logger, parent, false)
        )
    }

    override fun onBindViewHolder(holder: LoggerItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.run {
            setData(item)
            itemView.setOnClickListener {
                // The flag is changed on the list's own Logger object and the row is redrawn
                // directly, so no new list is submitted.
                item.isExpand = item.isExpand.not()
                this.update(item)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    class LoggerItemDiffCallback : DiffUtil.ItemCallback<Logger>() {

        override fun areItemsTheSame(oldItem: Logger, newItem: Logger): Boolean {
            // Identity is the id alone, so an entry whose other fields change is still animated as
            // the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Logger, newItem: Logger): Boolean {
            return oldItem == newItem
        }
    }

    class LoggerItemViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        var binding: ItemLoggerBinding = ItemLoggerBinding.bind(view)
        /**
         * Both fonts are resolved once per holder and then swapped on every bind or toggle.
         */
        private val typeface: Typeface? =
            ResourcesCompat.getFont(itemView.context, R.font.inter_regular)
        private val typefaceBold: Typeface? =
            ResourcesCompat.getFont(itemView.context, R.font.inter_bold)

        @SuppressLint("SetTextI18n")
        fun setData(item: Logger) {
            if (item.isExpand)
                binding.tvTitle.typeface = typefaceBold
            else
                binding.tvTitle.typeface = typeface
            binding.tvTitle.text = item.title
            binding.tvTime.text = DateFormatterHelper.getCurrentDateString(
                item.createdAt,
                format = "HH:mm:ss"
            )
            binding.tvType.text = item.type.value
            binding.tvMessage.text = item.message
            binding.tvMessage.visibility = if (item.isExpand) View.VISIBLE else View.GONE
            binding.ivArrow.rotation = if (item.isExpand) 0F else 180F
        }

        /**
         * Same as setData except that it does not set the message text. It relies on the text
         * already bound by setData for this item.
         */
        fun update(item: Logger) {
            if (item.isExpand)
                binding.tvTitle.typeface = typefaceBold
            else
                binding.tvTitle.typeface = typeface
            binding.tvTitle.text = item.title
            binding.tvType.text = item.type.value
            binding.tvTime.text = DateFormatterHelper.getCurrentDateString(
                item.createdAt,
                format = "HH:mm:ss"
            )
            binding.tvMessage.visibility = if (item.isExpand) View.VISIBLE else View.GONE
            binding.ivArrow.rotation = if (item.isExpand) 0F else 180F
        }
    }

    companion object {
        const val VIEW_TYPE = 0
        /**
         * Read by LoggerActivity as the recycled-pool limit for VIEW_TYPE rows.
         */
        const val MAX_VIEWS_SIZE = 20
    }
}
