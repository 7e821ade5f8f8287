/*
 * Adapter for a RecyclerView of History entries that picks one of four row layouts from each
 * entry's motion type and fills the rows with time ranges, durations and addresses.
 * getItemViewType maps the motion type to a view-type constant, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder forwards the item to that holder's bind. The coroutine
 * scope and User given to the adapter are handed to the still and move holders, which look up
 * addresses in coroutines launched on that scope. Only move rows forward taps to
 * onItemClickListener.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemHistoryFailureBinding
import ua.ixrorex.mbezpeka.databinding.ItemHistoryMoveBinding
import ua.ixrorex.mbezpeka.databinding.ItemHistorySkeletonlBinding
import ua.ixrorex.mbezpeka.databinding.ItemHistoryStillBinding
import ua.ixrorex.mbezpeka.domain.history.entity.History
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.domain.tracker.enums.EMotionType
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.GeocoderHelper

class HistoryListAdapter(private val coroutineScope: CoroutineScope,private val user: User) :
    ListAdapter<History, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    /**
     * Called with the tapped entry when a move row is clicked; while it is null, taps on move rows
     * do nothing.
     */
    var onItemClickListener: ((History) -> Unit)? = null

    companion object {
        /**
         * These four values are what getItemViewType returns and what onCreateViewHolder switches
         * on, so they must stay distinct and match between the two.
         */
        const val VIEW_TYPE_FAILURE = 100
        const val VIEW_TYPE_STILL = 101
        const val VIEW_TYPE_MOVE = 102
        const val VIEW_TYPE_SKELETON = 103
        const val HOUR_DATE_FORMAT = "HH:mm"

        const val MAX_VIEWS_SIZE = 20
    }


    class FailureViewHolder(private val binding: ItemHistoryFailureBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The row shows only the start and end clock times, each formatted with HOUR_DATE_FORMAT.
         */
        fun bind(item: History) {
            binding.tvTime.text =
                "${DateFormatterHelper.getTimeFromServer(item.startAt, HOUR_DATE_FORMAT)} - " +
                        DateFormatterHelper.getTimeFromServer(item.endAt, HOUR_DATE_FORMAT)
        }
    }

    class MoveViewHolder(private val binding: ItemHistoryMoveBinding, private val coroutineScope: CoroutineScope,private val user: User) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Jobs from the last bind are kept so a recycled holder can cancel a lookup still running
         * for its previous entry.
         */
        private var addressStartJob: Job? = null
        private var addressEndJob: Job? = null
        fun bind(item: History) {
            // Every branch sets tvError back to GONE first, because a recycled holder may still
            // show the error from an earlier entry.
            when (item.motionType) {
                EMotionType.WALKING, EMotionType.RUNNING -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_history_walking)
                    binding.tvTitle.text =
                        binding.root.context.getString(R.string.history_movement_walking)
                    binding.tvError.visibility=View.GONE
                }
                EMotionType.BICYCLE -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_history_bicycle)
                    binding.tvTitle.text =
                        binding.root.context.getString(R.string.history_movement_bicycle)
                    binding.tvError.visibility=View.GONE
                }
                EMotionType.AUTOMOTIVE -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_history_auto)
                    binding.tvTitle.text =
                        binding.root.context.getString(R.string.history_movement_auto)
                    binding.tvError.visibility=View.GONE
                }
                else -> {
                    binding.ivIcon.setImageResource(R.drawable.ic_history_move)
                    binding.tvTitle.text =
                        binding.root.context.getString(R.string.history_movement_unknown)
                    binding.tvError.visibility=View.GONE
                    // Chooses the unknown-type message: no app gives history_unknown_type_3, an
                    // outdated app gives history_unknown_type_2, a current app with a user lacking
                    // motion types gives history_unknown_type, and otherwise no message is shown.
                    if (item.isAppExist) {
                       if (item.isOutdatedApp) {
                           binding.tvError.text =
                               binding.root.context.getString(R.string.history_unknown_type_2)
                           binding.tvError.visibility = View.VISIBLE
                       } else {
                           if(!user.hasMotionTypes) {
                               binding.tvError.text =
                                   binding.root.context.getString(R.string.history_unknown_type)
                               binding.tvError.visibility = View.VISIBLE
                           }
                       }
                    } else {
                        binding.tvError.text =
                            binding.root.context.getString(R.string.history_unknown_type_3)
                        binding.tvError.visibility = View.VISIBLE
                    }
                }
            }
            // Cancelling before relaunching stops an older entry's address from arriving late and
            // overwriting this one; the placeholder stays visible until the lookup finishes.
            addressStartJob?.cancel()
            binding.placeholderAddressStart.visibility = View.VISIBLE
            addressStartJob = coroutineScope.launch {
                // A null result from the geocoder leaves the field blank rather than showing
                // "null".
                binding.tvAddressStart.text = GeocoderHelper.getAddressFromLocation(
                    binding.root.context,
                    item.startPont.latitude,
                    item.startPont.longitude
                ) ?: ""
                binding.placeholderAddressStart.visibility = View.GONE
            }
            addressEndJob?.cancel()
            binding.placeholderAddressEnd.visibility = View.VISIBLE
            addressEndJob = coroutineScope.launch {
                binding.tvAddressEnd.text = GeocoderHelper.getAddressFromLocation(
                    binding.root.context,
                    item.endPoint.latitude,
                    item.endPoint.longitude
                ) ?: ""
                binding.placeholderAddressEnd.visibility = View.GONE
            }

            // Builds the duration suffix from the two parts returned by formatDuration. For
            // example, parts (2, 5) give history_duration_format_1 with "2" and "5", parts (0, 30)
            // give history_duration_format_2 with "30", and parts (0, 0) or a duration of zero or
            // less give an empty string.
            val duration = if (item.duration > 0) {
                val formattedDuration = DateFormatterHelper.formatDuration(item.duration)
                if (formattedDuration.first > 0) {
                    binding.root.context.getString(
                        R.string.history_duration_format_1,
                        formattedDuration.first.toString(),
                        formattedDuration.second.toString()
                    )
                } else if (formattedDuration.first == 0 && formattedDuration.second > 0)
                    binding.root.context.getString(
                        R.string.history_duration_format_2,
                        formattedDuration.second.toString()
                    )
                else ""
            } else ""
            // Result reads "start - end duration". When the duration is empty, the text ends with
            // a trailing space.
            binding.tvTime.text =
                "${DateFormatterHelper.getTimeFromServer(item.startAt, HOUR_DATE_FORMAT)} - " +
                        "${DateFormatterHelper.getTimeFromServer(item.endAt, HOUR_DATE_FORMAT)} $duration"
        }
    }

    class StillViewHolder(private val binding: ItemHistoryStillBinding, private val coroutineScope: CoroutineScope) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the pending address lookup so a rebind can cancel it before starting a new one.
         */
        private var addressJob: Job? = null
        fun bind(item: History) {
            addressJob?.cancel()
            binding.placeholderAddress.visibility = View.VISIBLE
            // Only the start point is geocoded, because a still entry is shown as a single place.
            addressJob = coroutineScope.launch {
                binding.tvAddress.text = GeocoderHelper.getAddressFromLocation(
                    binding.root.context,
                    item.startPont.latitude,
                    item.startPont.longitude
                ) ?: ""
                binding.placeholderAddress.visibility = View.GONE
            }
            // Same duration rules as the move row: a positive first part selects format_1, zero
            // with a positive second part selects format_2, and anything else gives an empty
            // suffix.
            val duration = if (item.duration > 0) {
                val formattedDuration = DateFormatterHelper.formatDuration(item.duration)
                if (formattedDuration.first > 0) {
                    binding.root.context.getString(
                        R.string.history_duration_format_1,
                        formattedDuration.first.toString(),
                        formattedDuration.second.toString()
                    )
                } else if (formattedDuration.first == 0 && formattedDuration.second > 0)
                    binding.root.context.getString(
                        R.string.history_duration_format_2,
                        formattedDuration.second.toString()
                    )
                else ""
            } else ""
            binding.tvTime.text =
                "${DateFormatterHelper.getTimeFromServer(item.startAt, HOUR_DATE_FORMAT)} - " +
                        "${DateFormatterHelper.getTimeFromServer(item.endAt, HOUR_DATE_FORMAT)} $duration"
        }
    }

    class SkeletonViewHolder(private val binding: ItemHistorySkeletonlBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * onBindViewHolder has no branch for this holder, so skeleton rows display only their
         * inflated layout.
         */
        fun bind(item: History) {

        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<History>() {

        override fun areItemsTheSame(
            oldItem: History,
            newItem: History
        ): Boolean {
            // Identity covers the id plus motion type, points, times and duration. If any of these
            // changes, DiffUtil treats the row as removed and inserted rather than updated in
            // place.
            return oldItem.id == newItem.id
                    && oldItem.motionType.value == newItem.motionType.value
                    && oldItem.startPont == newItem.startPont
                    && oldItem.endPoint == newItem.endPoint
                    && oldItem.startAt == newItem.startAt
                    && oldItem.endAt == newItem.endAt
                    && oldItem.duration == newItem.duration
        }

        override fun areContentsTheSame(
            oldItem: History,
            newItem: History
        ): Boolean {
            // Relies on History's equals. A true result lets DiffUtil skip rebinding the row.
            return oldItem == newItem
        }
    }

    /**
     * Builds one holder per view type; the still and move holders receive the adapter's scope, and
     * only the move holder also receives the user.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        return when (viewType) {
            VIEW_TYPE_FAILURE -> {
                val binding = ItemHistoryFailureBinding.inflate(layoutInflater, parent, false)
                FailureViewHolder(binding)
            }
            VIEW_TYPE_STILL -> {
                val binding = ItemHistoryStillBinding.inflate(layoutInflater, parent, false)
                StillViewHolder(binding,coroutineScope)
            }
            VIEW_TYPE_MOVE -> {
                val binding = ItemHistoryMoveBinding.inflate(layoutInflater, parent, false)
                MoveViewHolder(binding,coroutineScope,user)
            }
            VIEW_TYPE_SKELETON -> {
                val binding = ItemHistorySkeletonlBinding.inflate(layoutInflater, parent, false)
                SkeletonViewHolder(binding)
            }
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is StillViewHolder -> {
                holder.bind(item)
            }

            is MoveViewHolder -> {
                holder.bind(item)
                // The listener is set again on every bind so the lambda captures the entry now at
                // this position, not the one a recycled view showed before.
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(item)
                }
            }

            is FailureViewHolder -> {
                holder.bind(item)
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else branch, so it must cover every EMotionType value, and each value
        // maps to exactly one of the four view types.
        return when (item.motionType) {
            EMotionType.STILL -> {
                VIEW_TYPE_STILL
            }
            // UNKNOWN shares the move layout, where MoveViewHolder's else branch shows the generic
            // icon and the explanatory error text.
            EMotionType.WALKING, EMotionType.RUNNING, EMotionType.AUTOMOTIVE, EMotionType.BICYCLE, EMotionType.UNKNOWN -> {
                VIEW_TYPE_MOVE
            }
            EMotionType.FAILURE -> {
                VIEW_TYPE_FAILURE
            }
            EMotionType.SKELETON -> {
                VIEW_TYPE_SKELETON
            }
        }
    }
}
