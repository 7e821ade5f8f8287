/*
 * Renders groups as RecyclerView rows, each showing the group's name and up to three member icons,
 * and picks one of two row layouts from the group's selected flag. ListAdapter diffs each
 * submitted list with GroupsItemDiffCallback. For each row, getItemViewType chooses the layout,
 * onCreateViewHolder inflates it, and onBindViewHolder fills it through the holder's setData. Row
 * taps and edit-button taps go to two optional callback properties that the caller assigns. Each
 * member icon shows the user's initials, an optional colored circle, and an avatar image that
 * Picasso loads when the user has one.
 */
package ua.ixrorex.mbezpeka.presentation.home.map

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemGroupBinding
import ua.ixrorex.mbezpeka.databinding.ItemGroupSelectedBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUserProfiles
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserProfile
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

/**
 * Row order and contents come only from the lists passed to submitList. The adapter holds no other
 * list, so getItem(position) is the single source for both the view type and the bound data.
 */
class GroupsListAdapter(
) : ListAdapter<GroupWithUserProfiles, GroupsListAdapter.GroupsItemViewHolder>(GroupsItemDiffCallback()) {

    companion object {
        const val VIEW_TYPE_ENABLED = 100
        const val VIEW_TYPE_DISABLED = 101
        const val MAX_VIEWS_SIZE = 20
    }

    /**
     * Both callbacks are nullable and are read when a click happens, not at bind time. Assigning
     * them after rows are bound still takes effect, and a click does nothing while they are null.
     */
    var onGroupItemClickListener: ((GroupWithUserProfiles) -> Unit)? = null
    var onGroupItemEditClickListener: ((GroupWithUserProfiles) -> Unit)? = null

    /**
     * Only the two view types that getItemViewType returns can reach this method, so the else
     * branch throws only if getItemViewType is changed without updating this when.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupsItemViewHolder {
        val layout = when (viewType) {
            VIEW_TYPE_ENABLED -> {
                R.layout.item_group_selected
            }
            VIEW_TYPE_DISABLED -> {
                R.layout.item_group
            }
            else -> {
                throw RuntimeException("Unknown view type: $viewType")
            }
        }
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return GroupsItemViewHolder(view)
    }

    /**
     * Listeners are set again on every bind because holders are recycled. Each lambda captures the
     * group bound at this position, so a tap reports the item currently shown rather than one from
     * an earlier bind.
     */
    override fun onBindViewHolder(holder: GroupsItemViewHolder, position: Int) {
        val group = getItem(position)
        holder.setData(group)

        holder.itemView.setOnClickListener {
            onGroupItemClickListener?.invoke(group)
        }

        // Both bindings wrap the same itemView. The edit listener is set through each binding
        // because the inflated layout depends on the view type.
        holder.bindingEnabled.btnEdit.setOnClickListener {
            onGroupItemEditClickListener?.invoke(group)
        }

        holder.bindingDisabled.btnEdit.setOnClickListener {
            onGroupItemEditClickListener?.invoke(group)
        }
    }

    /**
     * A selected group gets VIEW_TYPE_ENABLED, which onCreateViewHolder maps to
     * item_group_selected. An unselected group gets the plain item_group layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).group.isSelected) {
            VIEW_TYPE_ENABLED
        } else {
            VIEW_TYPE_DISABLED
        }
    }

    class GroupsItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Both bindings are created from the same inflated view. setData writes only through the
         * binding that matches the item's selected flag.
         */
        var bindingEnabled: ItemGroupSelectedBinding = ItemGroupSelectedBinding.bind(view)
        var bindingDisabled: ItemGroupBinding = ItemGroupBinding.bind(view)
        /**
         * The icons' backgrounds are captured once, when the holder is built and before any user
         * color is applied. setUserContent can then restore them when a recycled row is bound to a
         * user without a color. The map is keyed by the ImageView objects reached through
         * bindingEnabled.
         */
        private val defaultIconBackgrounds = bindingEnabled.run { listOf(ivIco1, ivIco2, ivIco3) }.associateWith { it.background }

        /**
         * Both branches apply the same rule. With 0 to 3 users, the first N icon slots are filled
         * and shown and the rest hidden. With 4 or more, only the first two users are drawn, slot
         * 3 is hidden and clIcon4 is shown. For example, 5 users show slots 1, 2 and clIcon4.
         * Every case sets all four visibilities, so no state is left over from a recycled row.
         */
        fun setData(item: GroupWithUserProfiles) {
            if (item.group.isSelected) {
                bindingEnabled.apply {
                    tvName.text = item.group.name
                    when (item.users.size) {
                        0 -> {
                            clIcon1.visibility = View.GONE
                            clIcon2.visibility = View.GONE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.GONE
                        }
                        1 -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.GONE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.GONE
                        }
                        2 -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            setUserContent(item.users[1], tvAbbreviation2, ivIco2, ivAvatar2)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.VISIBLE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.GONE
                        }
                        3 -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            setUserContent(item.users[1], tvAbbreviation2, ivIco2, ivAvatar2)
                            setUserContent(item.users[2], tvAbbreviation3, ivIco3, ivAvatar3)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.VISIBLE
                            clIcon3.visibility = View.VISIBLE
                            clIcon4.visibility = View.GONE
                        }
                        else -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            setUserContent(item.users[1], tvAbbreviation2, ivIco2, ivAvatar2)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.VISIBLE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.VISIBLE
                        }
                    }
                }
            } else if (!item.group.isSelected) {
                bindingDisabled.apply {
                    tvName.text = item.group.name
                    when (item.users.size) {
                        0 -> {
                            clIcon1.visibility = View.GONE
                            clIcon2.visibility = View.GONE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.GONE
                        }
                        1 -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.GONE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.GONE
                        }
                        2 -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            setUserContent(item.users[1], tvAbbreviation2, ivIco2, ivAvatar2)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.VISIBLE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.GONE
                        }
                        3 -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            setUserContent(item.users[1], tvAbbreviation2, ivIco2, ivAvatar2)
                            setUserContent(item.users[2], tvAbbreviation3, ivIco3, ivAvatar3)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.VISIBLE
                            clIcon3.visibility = View.VISIBLE
                            clIcon4.visibility = View.GONE
                        }
                        else -> {
                            setUserContent(item.users.first(), tvAbbreviation1, ivIco1, ivAvatar1)
                            setUserContent(item.users[1], tvAbbreviation2, ivIco2, ivAvatar2)
                            clIcon1.visibility = View.VISIBLE
                            clIcon2.visibility = View.VISIBLE
                            clIcon3.visibility = View.GONE
                            clIcon4.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        /**
         * Each call fully resets one slot. It sets the initials from the first and last name,
         * restores the default background and then optionally overrides it with a color, and
         * either loads the avatar or cancels any pending load.
         */
        private fun setUserContent(
            user: UserProfile,
            tvAbbreviation: TextView,
            ivIcon: ImageView,
            ivAvatar: ImageView
        ) {
            // The string templates turn a null first or last name into the text "null" rather than
            // passing null to getAbbreviation.
            tvAbbreviation.text =
                AbbreviationManager.getAbbreviation("${user.firstName}", "${user.lastName}")
            // The default background is restored before any color is applied, so a user without a
            // color never keeps the circle of the previous user bound to this recycled view.
            ivIcon.background = defaultIconBackgrounds[ivIcon]
            try {
                // Color.parseColor throws IllegalArgumentException on an unparseable string. The
                // catch keeps the row binding, and the icon keeps its default background.
                user.color?.let { color ->
                    val shape = GradientDrawable()
                    shape.setColor(Color.parseColor(color))
                    shape.shape = GradientDrawable.OVAL
                    ivIcon.background = shape
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The avatar becomes visible only in onSuccess, so it stays in its previous visibility
            // until the load finishes or fails.
            if (user.avatar.isNotEmpty()) {
                Picasso.get()
                    .load("https://app.example/preview/${user.avatar}")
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
                // Cancelling the request stops a load started by an earlier bind of this recycled
                // view from finishing later and overwriting the hidden avatar.
                Picasso.get().cancelRequest(ivAvatar)
                ivAvatar.visibility = View.GONE
            }
        }
    }

    /**
     * Items are compared by group id together with the selected flag. For example, group 7
     * changing from unselected to selected counts as a different item, so the row is replaced
     * instead of rebound. This matches the change of view type that the flag causes. Items with
     * the same id and flag are then compared in full with equals.
     */
    class GroupsItemDiffCallback : DiffUtil.ItemCallback<GroupWithUserProfiles>() {
        override fun areItemsTheSame(
            oldItem: GroupWithUserProfiles,
            newItem: GroupWithUserProfiles
        ): Boolean {
            return oldItem.group.id == newItem.group.id && oldItem.group.isSelected == newItem.group.isSelected
        }

        override fun areContentsTheSame(
            oldItem: GroupWithUserProfiles,
            newItem: GroupWithUserProfiles
        ): Boolean {
            return oldItem == newItem
        }
    }

}
