/*
 * Declares contact storage and SOS: the contact list is observed as a Flow and saved or deleted
 * with plain Boolean results, while postSosRequest returns a BaseResponse carrying Sos.
 */
package ua.ixrorex.mbezpeka.domain

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.domain.contacts.entity.Sos
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

interface ContactRepository {
    fun getContactList(): Flow<List<Contact>>
    suspend fun saveContactList(list: List<Contact>): Boolean
    suspend fun postSosRequest(uuid: String): BaseResponse<Sos, BaseErrorResponse>
    suspend fun deleteContact(contact: Contact): Boolean
}
