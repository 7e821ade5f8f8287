package ua.ixrorex.mbezpeka.presentation.home.sos.addcontats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemContactHorizontalBinding
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.BitmapManager

/**
 * The picked contacts in a row above the phone book; a tap takes one out of the selection.
 */
class ContactsHorizontalListAdapter :
    ListAdapter<Contact, ContactsHorizontalListAdapter.ContactItemViewHolder>(ContactItemDiffCallback()) {

    private var onContactItemClickListener: ((Contact) -> Unit)? = null

    fun setOnContactItemClickListener(listener: (Contact) -> Unit) {
        onContactItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contact_horizontal, parent, false)
        return ContactItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        val contactItem = getItem(position)
        holder.itemView.setOnClickListener {
            onContactItemClickListener?.invoke(contactItem)
        }
        holder.setData(contactItem)
    }

    override fun getItemViewType(position: Int): Int = VIEW_TYPE

    class ContactItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemContactHorizontalBinding.bind(view)

        fun setData(item: Contact) {
            val avatar = item.avatar
            if (avatar != null) {
                binding.ivIcon.setImageBitmap(BitmapManager.getCroppedBitmap(BitmapManager.byteArrayToBitmap(avatar)))
                binding.tvAbbreviation.isVisible = false
            } else {
                binding.ivIcon.setImageResource(R.drawable.circle_shape_purple)
                binding.tvAbbreviation.isVisible = true
            }
            binding.tvAbbreviation.text = if (item.firstName.isNotEmpty()) {
                AbbreviationManager.getAbbreviation(item.firstName, item.lastName)
            } else {
                AbbreviationManager.getAbbreviation(item.displayName, "")
            }
            binding.tvName.text = item.displayName
        }
    }

    class ContactItemDiffCallback : DiffUtil.ItemCallback<Contact>() {
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem.msisdn == newItem.msisdn

        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean = oldItem == newItem
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
