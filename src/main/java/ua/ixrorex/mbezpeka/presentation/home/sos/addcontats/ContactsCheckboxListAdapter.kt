/*
 * Renders contacts as checkable rows in a RecyclerView and reports each toggle to
 * onContactItemCheckClickListener with the contact and its CheckBox. Tapping the checkbox lets the
 * widget toggle itself, while tapping elsewhere on the row flips it in code. Both paths then call
 * the same callback, which leaves the caller to record the selection. ContactItemViewHolder fills
 * the avatar or initials, name, phone and checked state. ContactItemDiffCallback lets submitList
 * compute updates.
 */
package ua.ixrorex.mbezpeka.presentation.home.sos.addcontats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ItemContactCheckboxBinding
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.utils.AbbreviationManager
import ua.ixrorex.mbezpeka.utils.BitmapManager

class ContactsCheckboxListAdapter :
    ListAdapter<Contact, ContactsCheckboxListAdapter.ContactItemViewHolder>(
        ContactItemDiffCallback()
    ) {
    /**
     * Receives the CheckBox after its state has already changed, so isChecked gives the new
     * selection.
     */
    var onContactItemCheckClickListener: ((Contact, CheckBox) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactItemViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_contact_checkbox, parent, false)
        return ContactItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactItemViewHolder, position: Int) {
        val contactItem = getItem(position)
        // Listeners are reset on every bind because each one captures the contact at this position
        // and holders are recycled.
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.check_box)
        checkBox.setOnClickListener {
            onContactItemCheckClickListener?.invoke(contactItem, checkBox)
        }
        holder.itemView.setOnClickListener {
            // The box is flipped before the callback so the row path reports the same new state as
            // a direct checkbox tap.
            checkBox.isChecked = !checkBox.isChecked
            onContactItemCheckClickListener?.invoke(contactItem, checkBox)
        }
        holder.setData(contactItem)
    }


    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE
    }

    class ContactItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding = ItemContactCheckboxBinding.bind(view)


        fun setData(item: Contact) {
            // A stored avatar is decoded and cropped, and the initials are hidden; without one, a
            // purple circle with initials is shown.
            if (item.avatar != null) {
                item.avatar?.let { avatar ->
                    val bitmap = BitmapManager.byteArrayToBitmap(avatar)
                    binding.ivIcon.setImageBitmap(BitmapManager.getCroppedBitmap(bitmap))
                    binding.tvAbbreviation.isVisible = false
                }
            } else {
                binding.ivIcon.setImageResource(R.drawable.circle_shape_purple)
                binding.tvAbbreviation.isVisible = true
            }
            // Initials come from displayName alone unless firstName is non-empty, in which case
            // first and last name are used.
            var abbreviation = AbbreviationManager.getAbbreviation(item.displayName, "")

            if (item.firstName.isNotEmpty()) {
                abbreviation = AbbreviationManager.getAbbreviation(item.firstName, item.lastName)
            }

            binding.tvAbbreviation.text = abbreviation
            binding.tvName.text = item.displayName
            binding.tvPhone.text = item.msisdn
            // The checked state is restored from the item because a recycled holder keeps the
            // previous row's checkbox state.
            binding.checkBox.isChecked = item.isSelected
        }
    }


    class ContactItemDiffCallback : DiffUtil.ItemCallback<Contact>() {
        /**
         * All listed fields, including isSelected, must match for two contacts to count as the
         * same item. A changed selection therefore makes DiffUtil treat the row as removed and
         * inserted.
         */
        override fun areItemsTheSame(oldItem: Contact, newItem: Contact): Boolean =
            oldItem.id == newItem.id
                    && oldItem.msisdn == newItem.msisdn
                    && oldItem.displayName == newItem.displayName
                    && oldItem.firstName == newItem.firstName
                    && oldItem.lastName == newItem.lastName
                    && oldItem.email == newItem.email
                    && oldItem.isSelected == newItem.isSelected


        /**
         * Compares using Contact's equals.
         */
        override fun areContentsTheSame(oldItem: Contact, newItem: Contact): Boolean =
            oldItem == newItem

    }

    companion object {
        const val VIEW_TYPE = 0
        const val MAX_VIEWS_SIZE = 20
    }
}
