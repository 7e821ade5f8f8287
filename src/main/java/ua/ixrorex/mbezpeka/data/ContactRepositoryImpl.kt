package ua.ixrorex.mbezpeka.data

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.mapper.ContactMapper
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.domain.ContactRepository
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.domain.contacts.entity.Sos
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class ContactRepositoryImpl(private val application: Application) : ContactRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService

    override fun getContactList(): Flow<List<Contact>> =
        dao.getContacts().map { ContactMapper.mapContactListDbModelToEntityList(it) }

    /**
     * Adds the contacts to the stored SOS contacts; one with a stored msisdn replaces it.
     */
    override suspend fun saveContactList(list: List<Contact>): Boolean =
        local { dao.insertContacts(ContactMapper.mapContactListToDbModelList(list)) }

    override suspend fun postSosRequest(uuid: String): BaseResponse<Sos, BaseErrorResponse> =
        application.callApi({ apiService.postSosRequest(uuid) }) { ContactMapper.mapSosDtoToEntity(it) }

    override suspend fun deleteContact(contact: Contact): Boolean = local { dao.deleteContact(contact.msisdn) }
}
