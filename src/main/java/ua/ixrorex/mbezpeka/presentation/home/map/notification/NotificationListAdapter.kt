/*
 * Shows notifications in a RecyclerView, using one of two row layouts depending on whether each
 * notification has been seen. When a list is submitted, the DiffUtil callback matches rows by id
 * and then by equality. getItemViewType picks the layout from isSeen, onCreateViewHolder inflates
 * it, and onBindViewHolder calls setData and sets the click handler. setData casts the event
 * payload to the class for its event type and turns it into display strings. It passes them to
 * setContent, which fills the binding matching isSeen, tints the placeholder oval and loads the
 * avatar through Picasso. The same isSeen flag must decide both the view type and the binding
 * written to, so the layout and the written views agree.
 */
package ua.ixrorex.mbezpeka.presentation.home.map.notification

import android.content.Context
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
import ua.ixrorex.mbezpeka.databinding.ItemNotificationReadBinding
import ua.ixrorex.mbezpeka.databinding.ItemNotificationUnreadBinding
import ua.ixrorex.mbezpeka.domain.tracker.entity.Notification
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.CreateDeletePlace
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.EnterLeavePlace
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.JoinLeaveGroup
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.RenameGroup
import ua.ixrorex.mbezpeka.domain.tracker.enums.EEventType
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.DateFormatterHelper
import ua.ixrorex.mbezpeka.utils.avatar.CircleTransform

/**
 * Adapter for displaying a list of notifications in a RecyclerView.
 */
class NotificationListAdapter :
    ListAdapter<Notification, NotificationListAdapter.NotificationItemViewHolder>(
        NotificationItemDiffCallback()
    ) {

    /**
     * Callback for a tapped row, or null for no reaction. Each click reads this property at that
     * moment, so assigning it after rows are bound still takes effect.
     */
    var onNotificationItemClickListener: ((Notification) -> Unit)? = null

    companion object {
        const val MAX_VIEWS_SIZE = 24

        /**
         * Returned by getItemViewType and turned into layouts in onCreateViewHolder; the two
         * values must stay distinct or read and unread rows would share recycled holders.
         */
        const val VIEW_TYPE_READ = 100
        const val VIEW_TYPE_UNREAD = 101
    }


    /**
     * Called when RecyclerView needs a new [NotificationItemViewHolder] of the given type to represent an item.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationItemViewHolder {
        // Maps a view type to a row layout. Any value other than the two constants throws, which
        // can only happen if getItemViewType returns something new without a matching branch here.
        val layoutId =
            when (viewType) {
                VIEW_TYPE_READ -> {
                    R.layout.item_notification_read
                }
                VIEW_TYPE_UNREAD -> {
                    R.layout.item_notification_unread
                }
                else -> {
                    throw RuntimeException("Unknown view type: $viewType")
                }
            }
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root params be resolved against it.
        val view =
            LayoutInflater.from(parent.context).inflate(
                layoutId,
                parent,
                false
            )
        return NotificationItemViewHolder(view = view)
    }


    /**
     * Called by RecyclerView to display the data at the specified position.
     */
    override fun onBindViewHolder(
        holder: NotificationItemViewHolder,
        position: Int
    ) {
        // getItem reads the adapter's current list snapshot at this position.
        val notificationItem = getItem(position)
        holder.setData(notificationItem)
        // The listener is set again on every bind so a recycled row never fires for the item it
        // showed before. The lambda captures the item, not the position.
        holder.itemView.setOnClickListener{
            onNotificationItemClickListener?.invoke(notificationItem)
        }
    }


    /**
     * Returns the view type of the item at the specified position.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position).isSeen) {
            // When an item's isSeen changes, its view type changes too, so RecyclerView rebinds it
            // in a holder built from the other layout.
            VIEW_TYPE_READ
        } else {
            VIEW_TYPE_UNREAD
        }


    /**
     * ViewHolder class for displaying notification items in a RecyclerView.
     */
    class NotificationItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both bindings are created over the same inflated view. setContent and setData write only
         * through the one whose flag matches the isSeen value that chose the layout.
         */
        private val bindingRead: ItemNotificationReadBinding =
            ItemNotificationReadBinding.bind(view)
        private val bindingUnread: ItemNotificationUnreadBinding =
            ItemNotificationUnreadBinding.bind(view)
        /**
         * The layout's own placeholder backgrounds are kept so every bind can restore them before
         * tinting. Without this, a recycled holder would keep the previous item's coloured oval
         * when the new item has no colour or an unparsable one.
         */
        private val defaultReadPlaceholder = bindingRead.ivPlaceholder.background
        private val defaultUnreadPlaceholder = bindingUnread.ivPlaceholder.background

        /**
         * Used only to resolve string resources for the description text.
         */
        var context: Context = itemView.context


        /**
         * Sets the data for the notification item views.
         */
        fun setData(notificationItem: Notification) {
            // Each branch casts eventData to the payload class for that event type, and a
            // mismatched payload throws ClassCastException. Missing names become empty strings.
            // For example, firstName "Ann" with a null lastName gives the title "Ann " with a
            // trailing space, and the abbreviation is built from "Ann" and "".
            when (notificationItem.eventType) {
                EEventType.JOIN_GROUP -> {
                    //user join the group
                    val userJoinGroup: JoinLeaveGroup = notificationItem.eventData as JoinLeaveGroup
                    setContent(
                        isSeen = notificationItem.isSeen,
                        abbreviation = AbbreviationManager.getAbbreviation(
                            userJoinGroup.firstName ?: "",
                            userJoinGroup.lastName ?: ""
                        ),
                        avatar = userJoinGroup.avatar ?: "",
                        title = "${userJoinGroup.firstName ?: ""} ${userJoinGroup.lastName ?: ""}",
                        description = context.getString(R.string.user_joined_group_description),
                        address = "",
                        color = userJoinGroup.color
                    )
                }

                // Same as joining, but with the leave text. Both group events leave the address
                // line empty.
                EEventType.LEAVE_GROUP -> {
                    //user leave the group
                    val userLeaveGroup: JoinLeaveGroup = notificationItem.eventData as JoinLeaveGroup
                    setContent(
                        isSeen = notificationItem.isSeen,
                        abbreviation = AbbreviationManager.getAbbreviation(
                            userLeaveGroup.firstName ?: "",
                            userLeaveGroup.lastName ?: ""
                        ),
                        avatar = userLeaveGroup.avatar ?: "",
                        title = "${userLeaveGroup.firstName ?: ""} ${userLeaveGroup.lastName ?: ""}",
                        description = context.getString(R.string.user_leave_group_description),
                        address = "",
                        color = userLeaveGroup.color
                    )
                }

                // The place name is formatted into the string resource, and the payload's address
                // fills the address line. A null place name or address becomes an empty string.
                EEventType.JOIN_PLACE -> {
                    //user join the place
                    val userJoinPlace: EnterLeavePlace = notificationItem.eventData as EnterLeavePlace
                    setContent(
                        isSeen = notificationItem.isSeen,
                        abbreviation = AbbreviationManager.getAbbreviation(
                            userJoinPlace.firstName ?: "",
                            userJoinPlace.lastName ?: ""
                        ),
                        avatar = userJoinPlace.avatar ?: "",
                        title = "${userJoinPlace.firstName ?: ""} ${userJoinPlace.lastName ?: ""}",
                        description = context.getString(
                            R.string.user_enter_place_description,
                            userJoinPlace.placeName ?: ""
                        ),
                        address = userJoinPlace.address ?: "",

                        color = userJoinPlace.color
                    )
                }

                // Same shape as entering a place, with the leave-place text.
                EEventType.LEAVE_PLACE -> {
                    //user leave the place
                    val userLeavePlace: EnterLeavePlace = notificationItem.eventData as EnterLeavePlace
                    setContent(
                        isSeen = notificationItem.isSeen,
                        abbreviation = AbbreviationManager.getAbbreviation(
                            userLeavePlace.firstName ?: "",
                            userLeavePlace.lastName ?: ""
                        ),
                        avatar = userLeavePlace.avatar ?: "",
                        title = "${userLeavePlace.firstName ?: ""} ${userLeavePlace.lastName ?: ""}",
                        description = context.getString(
                            R.string.user_leave_place_description,
                            userLeavePlace.placeName ?: ""
                        ),
                        address = userLeavePlace.address ?: "",
                        color = userLeavePlace.color
                    )
                }

                // Create and delete place events use the CreateDeletePlace payload and fill the
                // same fields as the enter and leave events.
                EEventType.CREATE_PLACE -> {
                    //user create the place
                    val userCreatePlace: CreateDeletePlace = notificationItem.eventData as CreateDeletePlace
                    setContent(
                        isSeen = notificationItem.isSeen,
                        abbreviation = AbbreviationManager.getAbbreviation(
                            userCreatePlace.firstName ?: "",
                            userCreatePlace.lastName ?: ""
                        ),
                        avatar = userCreatePlace.avatar ?: "",
                        title = "${userCreatePlace.firstName ?: ""} ${userCreatePlace.lastName ?: ""}",
                        description = context.getString(
                            R.string.user_create_place_description,
                            userCreatePlace.placeName ?: ""
                        ),
                        address = userCreatePlace.address ?: "",
                        color = userCreatePlace.color
                    )
                }

                EEventType.DELETE_PLACE -> {
                    //user delete the place
                    val userDeletePlace: CreateDeletePlace = notificationItem.eventData as CreateDeletePlace
                    setContent(
                        isSeen = notificationItem.isSeen,
                        abbreviation = AbbreviationManager.getAbbreviation(
                            userDeletePlace.firstName ?: "",
                            userDeletePlace.lastName ?: ""
                        ),
                        avatar = userDeletePlace.avatar ?: "",
                        title = "${userDeletePlace.firstName ?: ""} ${userDeletePlace.lastName ?: ""}",
                        description = context.getString(
                            R.string.user_delete_place_description,
                            userDeletePlace.placeName ?: ""
                        ),
                        address = userDeletePlace.address ?: "",
                        color = userDeletePlace.color
                    )
                }

                EEventType.RENAME_GROUP -> {
                    //user rename the group
                    val userRenameGroup: RenameGroup = notificationItem.eventData as RenameGroup
                    // Both names are read, but only the old group name is passed into the
                    // description resource.
                    val oldGroupName = userRenameGroup.oldGroupName.toString()
                    val newGroupName = userRenameGroup.groupName.toString()
                    setContent(
                        isSeen = notificationItem.isSeen,
                        abbreviation = AbbreviationManager.getAbbreviation(
                            userRenameGroup.firstName ?: "",
                            userRenameGroup.lastName ?: ""
                        ),
                        avatar = userRenameGroup.avatar ?: "",
                        title = "${userRenameGroup.firstName ?: ""} ${userRenameGroup.lastName ?: ""}",
                        description = context.getString(
                            R.string.user_rename_group_description,
                            oldGroupName
                        ),
                        address = "",
                        color = userRenameGroup.color
                    )
                }

                // Fills every field with fixed text. isSeen is passed as false, so these values go
                // through the unread binding whatever the item's real flag is. Because the avatar
                // string is not empty, a Picasso load is still attempted. No colour is given, so
                // the default placeholder stays.
                EEventType.NULL -> {
                    setContent(
                        isSeen = false,
                        abbreviation = "NL",
                        avatar = "null",
                        title = "null",
                        description = "null",
                        address = "null"
                    )
                }
            }

            // The date is written to the same binding setContent used for a real seen or unseen
            // item. DateFormatterHelper turns createdAt into the displayed text.
            if (notificationItem.isSeen) { // for read
                bindingRead.tvDate.text = DateFormatterHelper.getTimeFromServer(notificationItem.createdAt)
            } else if (!notificationItem.isSeen) { // for unread
                bindingUnread.tvDate.text = DateFormatterHelper.getTimeFromServer(notificationItem.createdAt)
            }
        }


        /**
         * Sets the content of the notification item views.
         */
        private fun setContent(
            isSeen: Boolean,
            abbreviation: String,
            avatar: String,
            title: String,
            description: String,
            address: String,
            color: String? = null
        ) {
            // Read-layout branch; the unread branch below repeats it step for step against the
            // unread binding.
            if (isSeen) { //for read
                bindingRead.apply {
                    // Reset first, so the tint below is the only thing that can change the
                    // placeholder for this item.
                    ivPlaceholder.background = defaultReadPlaceholder
                    color?.let { originalColor ->
                        try {
                            // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a
                            // known colour name and throws IllegalArgumentException otherwise. For
                            // example, "#FF5722" gives an oval filled with that colour. A bad
                            // string is caught and printed, and the default placeholder stays.
                            val colorInt = Color.parseColor(originalColor)
                            val drawable = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(colorInt)
                            }
                            bindingRead.ivPlaceholder.background = drawable
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // These are plain overwrites, so no text from a previous item survives a
                    // rebind.
                    tvAbbreviation.text = abbreviation
                    tvTitle.text = title
                    tvDescription.text = description
                    tvAddress.text = address

                    // A non-empty avatar value is appended to the preview path and loaded with a
                    // circular crop. The image is shown only once Picasso reports success and
                    // hidden on error; until then, visibility is whatever the previous bind left.
                    if (avatar.isNotEmpty()) {
                        Picasso.get()
                            .load("https://app.example/preview/${avatar}")
                            .transform(CircleTransform())
                            .into(bindingRead.ivAvatar, object : Callback {
                                override fun onSuccess() {
                                    bindingRead.ivAvatar.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception?) {
                                    bindingRead.ivAvatar.visibility = View.GONE
                                }
                            })
                    } else {
                        // Cancelling the pending request stops an earlier load for a recycled row
                        // from landing in this view later, and the avatar is then hidden.
                        Picasso.get().cancelRequest(bindingRead.ivAvatar)
                        bindingRead.ivAvatar.visibility = View.GONE
                    }
                }
            } else if (!isSeen) { //for unread
                bindingUnread.apply {
                    // Restores the unread layout's own placeholder before the optional tint, for
                    // the same recycling reason as in the read branch.
                    ivPlaceholder.background = defaultUnreadPlaceholder
                    color?.let { originalColor ->
                        try {
                            // Same parsing rule and fallback as the read branch: an unparsable
                            // colour leaves the default unread placeholder.
                            val colorInt = Color.parseColor(originalColor)
                            val drawable = GradientDrawable().apply {
                                shape = GradientDrawable.OVAL
                                setColor(colorInt)
                            }
                            bindingUnread.ivPlaceholder.background = drawable
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    tvAbbreviation.text = abbreviation
                    tvTitle.text = title
                    tvDescription.text = description
                    tvAddress.text = address

                    // Same avatar loading and visibility rules as the read branch, applied to the
                    // unread image view.
                    if (avatar.isNotEmpty()) {
                        Picasso.get()
                            .load("https://app.example/preview/${avatar}")
                            .transform(CircleTransform())
                            .into(bindingUnread.ivAvatar, object : Callback {
                                override fun onSuccess() {
                                    bindingUnread.ivAvatar.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception?) {
                                    bindingUnread.ivAvatar.visibility = View.GONE
                                }
                            })
                    } else {
                        // Drops any earlier load aimed at this recycled view before hiding it.
                        Picasso.get().cancelRequest(bindingUnread.ivAvatar)
                        bindingUnread.ivAvatar.visibility = View.GONE
                    }
                }
            }
        }
    }


    /**
     * Used by ListAdapter to compute the changes between the old list and a newly submitted one.
     */
    class NotificationItemDiffCallback : DiffUtil.ItemCallback<Notification>() {
        /**
         * Called by the DiffUtil to decide whether two objects represent the same Item.
         */
        override fun areItemsTheSame(
            oldItem: Notification,
            newItem: Notification
        ): Boolean {
            // Rows are the same item when ids match, so an item whose fields change keeps its
            // place and goes on to the content check.
            return oldItem.id == newItem.id
        }

        /**
         * Uses Notification's equals. If any compared field differs, for example isSeen flipping,
         * the row is rebound; if equals is not overridden, this falls back to reference identity.
         */
        override fun areContentsTheSame(
            oldItem: Notification,
            newItem: Notification
        ): Boolean = oldItem == newItem
    }
}
