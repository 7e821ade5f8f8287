package ua.ixrorex.mbezpeka.domain.contacts.usecases

import ua.ixrorex.mbezpeka.domain.ContactRepository
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact

class SaveContactListUseCase(private val repository: ContactRepository) {
    suspend operator fun invoke(list: List<Contact>): Boolean {
        return repository.saveContactList(list)
    }
}
