/*
 * Moves contacts between the domain Contact and the ContactDbModel row, renaming avatar to photo
 * and back, and turns the SOS response DTO into a Sos entity. The list functions map item by item
 * and keep input order, so an empty list gives an empty list.
 */
package ua.ixrorex.mbezpeka.data.mapper

import ua.ixrorex.mbezpeka.data.database.entity.ContactDbModel
import ua.ixrorex.mbezpeka.data.network.model.sos.SosDto
import ua.ixrorex.mbezpeka.domain.contacts.entity.Contact
import ua.ixrorex.mbezpeka.domain.contacts.entity.Sos

object ContactMapper {

    fun mapContactListToDbModelList(list: List<Contact>): List<ContactDbModel>{
        val result = mutableListOf<ContactDbModel>()

        list.forEach {
            result.add(mapContactToDbModel(it))
        }

        return result
    }

    private fun mapContactToDbModel(item: Contact): ContactDbModel{
        return ContactDbModel(
                msisdn = item.msisdn,
                id = item.id,
                displayName = item.displayName,
                firstName =  item.firstName,
                lastName = item.lastName,
                email =  item.email,
                photo =  item.avatar,
        )
    }

    fun mapContactListDbModelToEntityList(list: List<ContactDbModel>): List<Contact>{
        val result = mutableListOf<Contact>()

        list.forEach {
            result.add(mapContactDbModelToEntity(it))
        }

        return result
    }

    private fun mapContactDbModelToEntity(item: ContactDbModel): Contact{
        // isMember is not kept in the row, so every contact read from the database comes back as a
        // member; a Contact with isMember false loses that flag after a round trip.
        return Contact(
                id =  item.id,
                displayName =  item.displayName,
                firstName =  item.firstName,
                lastName =  item.lastName,
                msisdn =  item.msisdn,
                email =  item.email,
                avatar =  item.photo,
                isMember = true,
        )
    }

    /**
     * A missing hash or link becomes an empty string, so Sos never carries null in those fields.
     */
    fun mapSosDtoToEntity(item: SosDto): Sos{
        return Sos(
                success =  item.success,
                hash =  item.hash.orEmpty(),
                link =  item.link.orEmpty(),
        )
    }

}
