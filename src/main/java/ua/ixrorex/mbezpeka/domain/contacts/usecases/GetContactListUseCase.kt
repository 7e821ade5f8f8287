package ua.ixrorex.mbezpeka.domain.contacts.usecases

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.ContactRepository
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact

class GetContactListUseCase(private val repository: ContactRepository) {
    operator fun invoke(): Flow<List<Contact>> {
        return repository.getContactList()
    }
}
