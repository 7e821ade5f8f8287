/*
 * Lists the members of a group as RecyclerView rows, one User per row, each with a delete button.
 * Submitted lists are diffed by user id for identity and by full equality for content.
 * onBindViewHolder fills the recycled GroupDetailItemViewHolder through setData and wires two
 * callbacks, a tap on the row and a tap on btnDelete, each receiving the bound User. setData
 * restores the default icon background, then sets the colour circle, name, initials, role label,
 * delete-button visibility and avatar.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.groupdetail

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
import ua.ixrorex.mbezpeka.databinding.ItemGroupUserBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

class GroupDetailListAdapter :
    ListAdapter<User, GroupDetailListAdapter.GroupDetailItemViewHolder>(GroupDetailItemDiffCallback()) {

    companion object {
        /**
         * getItemViewType returns this for every position, so all rows use the item_group_user
         * layout.
         */
        const val VIEW_TYPE = 0
        const val MAX_VIEWS_SIZE = 20
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPE

    /**
     * Both callbacks are read when the click happens, so they can be set after rows are bound; a
     * null callback makes that click do nothing.
     */
    var onGroupDetailItemClickListener: ((User) -> Unit)? = null
    var onGroupDetailItemDeleteClickListener: ((User) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupDetailItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_group_user, parent, false)
        return GroupDetailItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupDetailItemViewHolder, position: Int) {
        val element = getItem(position)
        holder.setData(element)
        holder.itemView.setOnClickListener {
            onGroupDetailItemClickListener?.invoke(element)
        }
        // btnDelete has its own listener, so a tap on it goes to the delete callback and not to
        // the row's click callback.
        holder.binding.btnDelete.setOnClickListener {
            onGroupDetailItemDeleteClickListener?.invoke(element)
        }
    }

    class GroupDetailItemDiffCallback : DiffUtil.ItemCallback<User>() {
        /**
         * Rows are matched by id alone, so a member whose other fields change keeps its row, and
         * areContentsTheSame then reports the change so the row is rebound in place.
         */
        override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
            return oldItem == newItem
        }
    }

    class GroupDetailItemViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemGroupUserBinding.bind(view)
        /**
         * Captured before any colour is applied, so each bind can reset a recycled row whose new
         * user has a null or unparseable colour.
         */
        private val defaultIconBackground = binding.ivIcon.background

        fun setData(user: User) {
            binding.apply {
                ivIcon.background = defaultIconBackground
                user.color?.let {
                    // An unparseable color is logged and leaves the default background in place.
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

                tvName.text = "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}"

                // A null name is passed on as the text "null" here, while tvName above shows it as
                // empty.
                val abbreviation =
                    AbbreviationManager.getAbbreviation(user.firstName.toString(), user.lastName.toString())
                tvAbbreviation.text = abbreviation

                // ADMIN gets the admin label, and every other role value is shown with the guest
                // label.
                when (user.role.role) {
                    ERole.ADMIN -> {
                        tvRole.text = itemView.context.getString(R.string.user_profile_admin)
                    }

                    else -> {
                        tvRole.text = itemView.context.getString(R.string.user_profile_guest)
                    }
                }
                // The delete button is hidden for a role marked isOwn and shown for all others. It
                // is set on every bind, so a recycled row does not keep the previous member's
                // state.
                btnDelete.visibility = if(user.role.isOwn) View.GONE else View.VISIBLE

                if (user.avatar.isNotEmpty()) {
                    Picasso.get()
                        .load("https://mbezpeka.example/preview/${user.avatar}")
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
                    // This stops a pending load for the view's previous member from finishing into
                    // it after the row has been rebound.
                    Picasso.get().cancelRequest(ivAvatar)
                    ivAvatar.visibility = View.GONE
                }
            }
        }
    }
}
