/*
 * Holds the contact list and the save result for the add-contacts screen. Both use cases share one
 * ContactRepositoryImpl built from the application. The init block starts collecting the contact
 * flow in viewModelScope, so contactList begins as an empty list and is replaced on each emission
 * until the view model is cleared. saveContactList writes the use case's Boolean result into
 * isSaveContactList for the view to observe.
 */
package ua.ixrorex.mbezpeka.presentation.home.sos.addcontats

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.ContactRepositoryImpl
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.domain.contacts.usecases.GetContactListUseCase
import ua.ixrorex.mbezpeka.domain.contacts.usecases.SaveContactListUseCase

class AddContactsViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryContact = ContactRepositoryImpl(application)
    private val getContactListUseCase = GetContactListUseCase(repositoryContact)
    private val _contactList = MutableStateFlow<List<Contact>>(mutableListOf())
    val contactList: StateFlow<List<Contact>>
        get() = _contactList.asStateFlow()

    private fun loadContactList() {
        viewModelScope.launch {
            // The collection runs for the life of viewModelScope, so every later emission from the
            // repository replaces the whole list.
            getContactListUseCase().collect {
                _contactList.value = it
            }
        }
    }

    private val saveContactListUseCase = SaveContactListUseCase(repositoryContact)

    private val _isSaveContactList = MutableLiveData<Boolean>()
    val isSaveContactList: LiveData<Boolean>
        get() = _isSaveContactList

    /**
     * Initializers run in textual order, so _contactList and getContactListUseCase already exist
     * when this launch uses them.
     */
    init {
        loadContactList()
    }

    fun saveContactList(list: List<Contact>) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is why a direct value assignment
            // is used instead of postValue.
            _isSaveContactList.value = saveContactListUseCase(list)
        }
    }
}
