package ua.ixrorex.mbezpeka.presentation.home.map.places

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemPlaceSettingsBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings

/**
 * Members of a group with their enter/leave alert switches for one place. A tap on a switch row
 * hands the item, its switch and its label to the listener, which decides the new state.
 */
class PlaceSettingsListAdapter :
    ListAdapter<PlaceSettings, PlaceSettingsListAdapter.PlaceSettingsItemViewHolder>(PlaceSettingsItemDiffCallback()) {

    companion object {
        const val VIEW_TYPE = 0
    }

    var onItemSwitchInClickListener: ((PlaceSettings, SwitchCompat, TextView) -> Unit)? = null
    var onItemSwitchOutClickListener: ((PlaceSettings, SwitchCompat, TextView) -> Unit)? = null

    override fun getItemViewType(position: Int): Int = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceSettingsItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_place_settings, parent, false)
        return PlaceSettingsItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaceSettingsItemViewHolder, position: Int) {
        val element = getItem(position)
        holder.setData(element)
        with(holder.binding) {
            btnIn.setOnClickListener { onItemSwitchInClickListener?.invoke(element, swIn, tvIn) }
            btnOut.setOnClickListener { onItemSwitchOutClickListener?.invoke(element, swOut, tvOut) }
        }
    }

    class PlaceSettingsItemDiffCallback : DiffUtil.ItemCallback<PlaceSettings>() {
        override fun areItemsTheSame(oldItem: PlaceSettings, newItem: PlaceSettings): Boolean =
            oldItem.userId == newItem.userId

        override fun areContentsTheSame(oldItem: PlaceSettings, newItem: PlaceSettings): Boolean =
            oldItem == newItem
    }

    class PlaceSettingsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPlaceSettingsBinding.bind(view)
        private val defaultIconBackground = binding.clIcon.background

        fun setData(item: PlaceSettings) {
            binding.apply {
                clIcon.background = defaultIconBackground
                item.color?.let {
                    try {
                        val drawable = GradientDrawable()
                        drawable.setColor(Color.parseColor(it))
                        drawable.shape = GradientDrawable.OVAL
                        clIcon.background = drawable
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                tvAbbreviation.text = "${item.firstName.take(1)}${item.lastName.take(1)}".uppercase()
                tvName.text = item.firstName
                tvLastName.text = item.lastName

                // The switches only show the state; the rows take the taps.
                swIn.isClickable = false
                swOut.isClickable = false
                swIn.isChecked = item.trackEnter
                swOut.isChecked = item.trackLeave
                val context = itemView.context
                tvIn.setTextColor(context.getColor(if (item.trackEnter) R.color.dark else R.color.gray))
                tvOut.setTextColor(context.getColor(if (item.trackLeave) R.color.dark else R.color.gray))
            }
        }
    }
}
