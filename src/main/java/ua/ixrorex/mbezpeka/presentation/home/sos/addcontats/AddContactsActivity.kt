/*
 * Lets the user pick up to MAX_CONTACT_SIZE contacts from a merged list, filter it through a
 * search field and save the picks through AddContactsViewModel. Contacts come from two sources:
 * the view model's contactList flow and a device contacts query run in each onResume while
 * READ_CONTACTS is granted. Both are merged into contactList, keyed by msisdn and sorted by
 * displayName. Every change ends in submitLists, which rebuilds the checkbox list, the horizontal
 * strip of picks, the counter and the save button from contactList, searchContactList, isSearch
 * and each contact's isSelected flag. onCreate wires adapters before observers so a flow emission
 * always has adapters to fill.
 */
package ua.ixrorex.mbezpeka.presentation.home.sos.addcontats

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import contacts.core.Contacts
import contacts.core.util.nameList
import contacts.core.util.phoneList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.ixrorex.mbezpeka.R
import ua.ixrorex.mbezpeka.databinding.ActivityAddContactsBinding
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.presentation.base.BaseActivity
import ua.ixrorex.mbezpeka.utils.AnalyticsManager
import ua.ixrorex.mbezpeka.utils.BitmapManager

class AddContactsActivity : BaseActivity() {

    private val binding by lazy { ActivityAddContactsBinding.inflate(layoutInflater) }

    private lateinit var viewModel: AddContactsViewModel

    /**
     * Filtered subset shown while isSearch is true; it holds the same Contact objects as
     * contactList, so selection flags stay shared.
     */
    private var searchContactList: MutableList<Contact> = mutableListOf()
    /**
     * Master list, unique by msisdn and sorted by displayName; the horizontal strip and the
     * counter are always derived from it, even during a search.
     */
    private var contactList: MutableList<Contact> = mutableListOf()

    private val contactsAdapter = ContactsCheckboxListAdapter()
    private val contactsHorizontalAdapter = ContactsHorizontalListAdapter()

    private val toolBarClickListener = View.OnClickListener { finish() }

    /**
     * Chooses which list submitLists gives the checkbox adapter.
     */
    private var isSearch = false

    /**
     * Kept so the filter can be replayed over fresh data arriving from the view model while a
     * search is active.
     */
    private var lastQuery: String? = null
    private var queryTextListener: SearchView.OnQueryTextListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this).get(AddContactsViewModel::class.java)

        setToolbar()
        setAdapter()
        setObservers()
        setContent()
        setListeners()
    }

    private fun setToolbar() {
        with(binding) {
            setSupportActionBar(toolbar)
            // Zero elevation plus a null outline provider removes the app bar shadow.
            appbar.elevation = 0f
            appbar.outlineProvider = null
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            toolbar.setNavigationIcon(R.drawable.ic_round_keyboard_backspace_dark_24)
            toolbar.setNavigationOnClickListener(toolBarClickListener)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.sos_menu, menu)
        val item = menu?.findItem(R.id.search)
        // Search stays hidden unless contacts permission is granted, since without it there is no
        // device list to filter.
        item?.isVisible = false
        if (checkPermission()) {
            item?.isVisible = true
            val search = item?.actionView as SearchView
            search.queryHint = getString(R.string.menu_search)
            search.imeOptions = EditorInfo.IME_ACTION_SEARCH

            queryTextListener = object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit handling to SearchView; filtering already
                    // happens on every text change.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    lastQuery = newText
                    (newText ?: "").lowercase().also {
                        // With MIN_CHAR_TO_SEARCH = 2, "a" shows the full list and "an" starts
                        // filtering; any query under the minimum turns search off.
                        if (it.length >= MIN_CHAR_TO_SEARCH) {
                            searchContactList.clear()
                            isSearch = true
                            // A contact matches when a word of its name starts with the query
                            // or its number without spaces contains the query.
                            contactList.forEach { contact ->
                                val matchesDisplayName = if (contact.displayName.length >= it.length) {
                                    // Prefix match per whitespace-separated word,
                                    // case-insensitive: "jo" matches "Anna Jones" through "jones",
                                    // but "ne" does not.
                                    contact.displayName.lowercase()
                                        .split("\\s".toRegex())
                                        .any { word -> word.length >= it.length && word.substring(0, it.length) == it }
                                } else {
                                    false
                                }

                                val matchesMsisdn = if (contact.msisdn.length >= it.length) {
                                    // Spaces are stripped from the number but not from the query,
                                    // so "05012" matches "+38 050 123", while "050 12" matches
                                    // neither number nor name.
                                    contact.msisdn.replace("\\s".toRegex(), "").contains(it)
                                } else {
                                    false
                                }

                                if (matchesDisplayName || matchesMsisdn) {
                                    searchContactList.add(contact)
                                }
                            }
                            submitLists()
                        } else {
                            isSearch = false
                            submitLists()
                        }
                    }
                    // false lets SearchView keep its default handling as well.
                    return false
                }
            }
            search.setOnQueryTextListener(queryTextListener)
        }
        return true
    }

    private fun setContent() {
        with(binding) {
            btnSave.isEnabled = false
        }
    }

    private fun setAdapter() {
        with(binding) {
            rvContactsList.apply {
                adapter = contactsAdapter
                recycledViewPool.setMaxRecycledViews(0, 20)
            }
            rvContactsHorizontal.apply {
                adapter = contactsHorizontalAdapter
                recycledViewPool.setMaxRecycledViews(0, 20)
            }
        }
        setupAdapterClickListener()
    }

    private fun setupAdapterClickListener() {
        contactsAdapter.onContactItemCheckClickListener = { contact, checkbox ->
            if (contactsHorizontalAdapter.currentList.size >= MAX_CONTACT_SIZE) {
                // Selection is located by msisdn in both lists before the lists are rebuilt.
                checkbox.isChecked = false
            }

            contactList.firstOrNull { it.msisdn == contact.msisdn }?.isSelected = checkbox.isChecked
            searchContactList.firstOrNull { it.msisdn == contact.msisdn }?.isSelected = checkbox.isChecked

            submitLists()

            val index = contactsAdapter.currentList.indexOf(contact)
            contactsAdapter.notifyItemChanged(index)
        }

        // Tapping a chip in the strip deselects that contact; the row is then redrawn explicitly
        // because its object was changed in place.
        contactsHorizontalAdapter.setOnContactItemClickListener { contact ->
            contactList.firstOrNull { it.msisdn == contact.msisdn }?.isSelected = false
            searchContactList.firstOrNull { it.msisdn == contact.msisdn }?.isSelected = false

            submitLists()

            val index = contactsAdapter.currentList.indexOf(contact)
            contactsAdapter.notifyItemChanged(index)
        }
    }

    private fun setListeners() {
        with(binding) {
            btnSave.setOnClickListener {
                // Progress stays visible until isSaveContactList emits; the screen closes only on
                // true.
                AnalyticsManager.sendScreenViewEvent(this@AddContactsActivity, "ft_btn_save_contacts")
                progressBar.root.isVisible = true
                // The strip's current list is exactly the selected entries of contactList.
                val currentList = contactsHorizontalAdapter.currentList

                viewModel.saveContactList(currentList)
            }
        }
    }

    /**
     * Returns the Job of the flow collection, which runs on lifecycleScope.
     */
    private fun setObservers(): Job {
        with(binding) {
            viewModel.isSaveContactList.observe(this@AddContactsActivity) {
                progressBar.root.isVisible = false
                if (it) {
                    finish()
                }
            }
            return viewModel.contactList
                .onEach { items ->
                    if (items.isNotEmpty()) {

                        // Cleared because it is either rebuilt by the replayed filter or not
                        // shown.
                        searchContactList.clear()

                        // Emitted items come first, so on a duplicate msisdn the view model's
                        // object, with its own isSelected, replaces the one already listed.
                        val union = (items + contactList).distinctBy { contact -> contact.msisdn }.toMutableList()
                        contactList.clear()
                        contactList.addAll(union)
                        if (contactList.size > 1) {
                            contactList.sortBy { contact -> contact.displayName }
                        }
                        if (isSearch) {
                            // Rebuilds searchContactList over the merged data; the listener calls
                            // submitLists itself.
                            queryTextListener?.onQueryTextChange(lastQuery)
                        } else {
                            submitLists()
                        }
                    } else {
                        progressBar.root.isVisible = false
                    }
                }
                .launchIn(lifecycleScope)
        }
    }

    private fun loadContacts() {
        with(binding) {
            // The list container is shown and progress covers the query; submitLists hides it at
            // the end.
            clList.isVisible = true
            progressBar.root.isVisible = true
            val contactListFromAdapter =
                Contacts(applicationContext)
                    .query()
                    .find()
            val tempList = mutableListOf<Contact>()

            // Each phone with a normalized number on a contact that has a name becomes its own
            // Contact, so a contact with two numbers yields two entries sharing one id; only the
            // first name entry is used.
            contactListFromAdapter.forEach { entity ->
                entity.phoneList().forEach { phone ->
                    phone.normalizedNumber?.let {
                        if (entity.nameList().isNotEmpty()) {
                            val contact = Contact(
                                id = entity.id.toInt(),
                            )
                            contact.msisdn = it
                            contact.displayName = entity.nameList().first().displayName ?: ""
                            contact.firstName = entity.nameList().first().givenName ?: ""
                            contact.lastName = entity.nameList().first().familyName ?: ""
                            contact.avatar = BitmapManager.getContentData(applicationContext, entity.photoThumbnailUri.toString())
                            tempList.add(contact)
                        }
                    }
                }
            }

            // Existing entries come first, so selections survive repeated onResume reloads and
            // only numbers not yet listed are added.
            val union = (contactList + tempList).distinctBy { contact -> contact.msisdn }.toMutableList()
            contactList.clear()
            contactList.addAll(union)
            if (contactList.size > 1) {
                contactList.sortBy { contact -> contact.displayName }
            }
            submitLists()
        }
    }

    private fun submitLists() {
        with(binding) {
            // Save is disabled while rebuilding and re-enabled only when at least one contact is
            // selected.
            btnSave.isEnabled = false
            progressBar.root.isVisible = true
            if (isSearch) {
                // Copies are submitted so the adapters receive a new list instance on every call.
                contactsAdapter.submitList(searchContactList.toMutableList())
            } else {
                contactsAdapter.submitList(contactList.toMutableList())
            }
            val horizontalData = contactList
                .filter { it.isSelected }
                .toMutableList()
            contactsHorizontalAdapter.submitList(horizontalData)
            btnSave.isEnabled = horizontalData.isNotEmpty()
            // Counter reads the picked count against the limit, e.g. 3 and 10.
            tvContactsCount.text = getString(R.string.sos_add_contacts_count, horizontalData.size.toString(), MAX_CONTACT_SIZE.toString())
            progressBar.root.isVisible = false
        }
    }

    private fun checkPermission(): Boolean {
        // Checked both for showing the search item and before every device contacts load.
        return ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    override fun onResume() {
        super.onResume()
        // Device contacts are reread each time the screen resumes with permission granted.
        if (checkPermission()) {
            loadContacts()
            AnalyticsManager.sendScreenViewEvent(this, "ft_sos_add_contacts")
        }
    }

    override fun onDestroy() {
        // View models are cleared only on a real finish, not on a configuration change such as
        // rotation.
        if (!isChangingConfigurations) {
            viewModelStore.clear()
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "AddContactsActivity"
        /**
         * Upper bound on selected contacts, enforced in the checkbox listener.
         */
        private const val MAX_CONTACT_SIZE = 10
        /**
         * Minimum query length that turns filtering on.
         */
        private const val MIN_CHAR_TO_SEARCH = 2
    }
}
