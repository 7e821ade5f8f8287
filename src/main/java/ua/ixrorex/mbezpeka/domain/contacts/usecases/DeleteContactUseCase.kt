package ua.ixrorex.mbezpeka.domain.contacts.usecases

import ua.ixrorex.mbezpeka.domain.ContactRepository
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact

class DeleteContactUseCase(private val repository: ContactRepository) {
    suspend operator fun invoke(contact: Contact): Boolean {
        return repository.deleteContact(contact)
    }
}
