/*
 * Converts air-alert DTOs from the network into domain AirAlert entities and into two kinds of
 * database rows: one per region and one per region alert type. Each list function keeps input
 * order and gives exactly one output per input, except for alert types, where null entries are
 * dropped before mapping.
 */
package ua.ixrorex.mbezpeka.data.mapper

import ua.ixrorex.mbezpeka.data.database.entity.AlertRegionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertTypeDbModel
import ua.ixrorex.mbezpeka.data.network.model.alerts.AirAlertDto
import ua.ixrorex.mbezpeka.data.network.model.alerts.AirAlertTypeDto
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.alert.enums.EAlertType

object AlertMapper {

    /**
     * Builds one AirAlert per DTO in input order; an empty list gives an empty result.
     */
    fun mapAirAlertDtoListToEntityList(dbModel: List<AirAlertDto>): List<AirAlert> {
        val result = mutableListOf<AirAlert>()

        dbModel.forEach {
            result.add(mapAirAlertDtoToEntity(it))
        }

        return result
    }

    private fun mapAirAlertDtoToEntity(dbModel: AirAlertDto): AirAlert{
        // The last constructor argument is always null here, since nothing in the DTO feeds it.
        return AirAlert(
            mapAirAlertTypeDtoListToEntityList(dbModel.alertType),
            dbModel.regionSysName.toString(),
            dbModel.regionId,
            dbModel.regionGeoJsonId,
            null,
        )
    }

    private fun mapAirAlertTypeDtoListToEntityList(dbModel: List<AirAlertTypeDto?>): List<EAlertType>{
        val result = mutableListOf<EAlertType>()

        // Null entries are skipped, so a list [a, null, b] yields two alert types.
        dbModel.forEach {
            if(it!=null) result.add(mapAirAlertTypeDtoToEntity(it))
        }

        return result
    }

    private fun mapAirAlertTypeDtoToEntity(dbModel: AirAlertTypeDto): EAlertType {
        return EAlertType.fromString(dbModel.alertType)
    }

    /**
     * Gives one row per DTO; two DTOs for the same region give two rows, because nothing is merged
     * here.
     */
    fun mapAirAlertDtoListToRegionDbModelList(dtoList: List<AirAlertDto>): List<AlertRegionDbModel> =
        dtoList.map { AlertRegionDbModel(it.regionId, it.regionSysName, it.regionGeoJsonId) }

    /**
     * The region's alert types as rows of that region; ids are left to the database.
     */
    fun mapAirAlertDtoListToTypeDbModelList(dtoList: List<AirAlertDto>): List<AlertTypeDbModel> =
        dtoList.flatMap { dto ->
            dto.alertType.filterNotNull().map { AlertTypeDbModel(0, dto.regionId, it.alertType, it.updatedAt) }
        }

}
