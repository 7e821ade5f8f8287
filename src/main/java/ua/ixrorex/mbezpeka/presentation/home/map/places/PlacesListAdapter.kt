package ua.ixrorex.mbezpeka.presentation.home.map.places

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemPlaceBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType

/**
 * Places of a group. A row tap is handed to onPlaceSelected and then to the item listener; the bell
 * reports its place through its own listener.
 */
class PlacesListAdapter(private val onPlaceSelected: (Place) -> Unit) :
    ListAdapter<Place, PlacesListAdapter.PlaceItemViewHolder>(PlaceItemDiffCallback()) {

    companion object {
        const val VIEW_TYPE = 0
    }

    private var onPlaceItemClickListener: ((Place) -> Unit)? = null
    private var onPlaceBellItemClickListener: ((Place) -> Unit)? = null

    fun setOnPlaceItemClickListener(listener: (Place) -> Unit) {
        onPlaceItemClickListener = listener
    }

    fun setOnPlaceBellItemClickListener(listener: (Place) -> Unit) {
        onPlaceBellItemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_place, parent, false)
        return PlaceItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlaceItemViewHolder, position: Int) {
        val element = getItem(position)
        holder.setData(element)
        holder.itemView.setOnClickListener {
            onPlaceSelected(element)
            onPlaceItemClickListener?.invoke(element)
        }
        holder.binding.btnBell.setOnClickListener {
            onPlaceBellItemClickListener?.invoke(element)
        }
    }

    class PlaceItemDiffCallback : DiffUtil.ItemCallback<Place>() {
        override fun areItemsTheSame(oldItem: Place, newItem: Place): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Place, newItem: Place): Boolean = oldItem == newItem
    }

    class PlaceItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemPlaceBinding.bind(view)

        fun setData(place: Place) {
            binding.apply {
                tvName.text = place.name
                tvAddress.text = place.address
                tvAddress.visibility = if (place.address.isEmpty()) View.GONE else View.VISIBLE
                ivIcon.setImageResource(
                    when (place.icon) {
                        EPlaceType.HOME -> if (place.isDangerous) R.drawable.ic_place_home_danger_24 else R.drawable.ic_place_home_24
                        EPlaceType.WORK -> if (place.isDangerous) R.drawable.ic_place_work_danger_24 else R.drawable.ic_place_work_24
                        EPlaceType.SCHOOL -> if (place.isDangerous) R.drawable.ic_place_school_danger_24 else R.drawable.ic_place_school_24
                        else -> if (place.isDangerous) R.drawable.ic_place_default_danger_24 else R.drawable.ic_place_default_24
                    }
                )
                ivEvent.setImageResource(if (place.isBell) R.drawable.ic_place_events_on else R.drawable.ic_place_events_off)
            }
        }
    }
}
