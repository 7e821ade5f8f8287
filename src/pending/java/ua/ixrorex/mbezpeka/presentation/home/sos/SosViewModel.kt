package ua.ixrorex.mbezpeka.presentation.home.sos

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ua.ixrorex.mbezpeka.data.AccountRepositoryImpl
import ua.ixrorex.mbezpeka.data.ContactRepositoryImpl
import ua.ixrorex.mbezpeka.domain.account.usecases.GetUuidUseCase
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.domain.contacts.entity.Sos
import ua.ixrorex.mbezpeka.domain.contacts.usecases.DeleteContactUseCase
import ua.ixrorex.mbezpeka.domain.contacts.usecases.GetContactListUseCase
import ua.ixrorex.mbezpeka.domain.contacts.usecases.PostSosRequestUseCase
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

/**
 * The saved SOS contacts, their deletion and the server's SOS link.
 */
class SosViewModel(application: Application) : AndroidViewModel(application) {

    private val repositoryContact = ContactRepositoryImpl(application)
    private val repositoryAccount = AccountRepositoryImpl(application)

    private val getContactListUseCase = GetContactListUseCase(repositoryContact)
    private val deleteContactUseCase = DeleteContactUseCase(repositoryContact)
    private val postSosRequestUseCase = PostSosRequestUseCase(repositoryContact)
    private val getUuidUseCase = GetUuidUseCase(repositoryAccount)

    private val _contactList = MutableStateFlow<List<Contact>>(mutableListOf())
    val contactList: StateFlow<List<Contact>>
        get() = _contactList.asStateFlow()

    private val _isDeleteContact = MutableLiveData<Boolean>()
    private val _isSendSosRequest = MutableLiveData<BaseResponse<Sos, BaseErrorResponse>>()

    init {
        viewModelScope.launch {
            getContactListUseCase().collect {
                _contactList.value = it
            }
        }
    }

    fun deleteContact(contact: Contact) {
        viewModelScope.launch {
            _isDeleteContact.value = deleteContactUseCase(contact)
        }
    }

    fun isDeleteContact(): LiveData<Boolean> = _isDeleteContact

    /**
     * A failed uuid lookup is posted as the request's failure, so the caller still falls back to
     * coordinates.
     */
    fun postSosRequest() {
        viewModelScope.launch {
            _isSendSosRequest.value = when (val uuid = getUuidUseCase()) {
                is BaseResponse.Success -> postSosRequestUseCase(uuid.value)
                is BaseResponse.Failure -> BaseResponse.Failure(uuid.failure)
            }
        }
    }

    fun isSendSosRequest(): LiveData<BaseResponse<Sos, BaseErrorResponse>> = _isSendSosRequest
}
