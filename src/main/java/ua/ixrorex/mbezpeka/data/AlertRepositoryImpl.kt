package ua.ixrorex.mbezpeka.data

import android.app.Application
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.mapper.AlertMapper
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.domain.AlertRepository
import ua.ixrorex.mbezpeka.domain.alert.entity.AirAlert
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse

class AlertRepositoryImpl(private val application: Application) : AlertRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService

    /**
     * The regions under alert now; the stored regions and their types are replaced by them.
     */
    override suspend fun loadAirAlertList(): BaseResponse<List<AirAlert>, BaseErrorResponse> =
        application.callApi({ apiService.getAirAlerts() }) {
            dao.insertAllAirAlert(AlertMapper.mapAirAlertDtoListToRegionDbModelList(it), AlertMapper.mapAirAlertDtoListToTypeDbModelList(it))
            AlertMapper.mapAirAlertDtoListToEntityList(it)
        }
}
