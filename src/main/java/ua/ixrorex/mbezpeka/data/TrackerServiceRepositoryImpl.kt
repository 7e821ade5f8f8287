package ua.ixrorex.mbezpeka.data

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.mapper.ServiceMapper
import ua.ixrorex.mbezpeka.data.mapper.TrackerMapper
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.domain.TrackerServiceRepository
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Motion
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation

/**
 * Stores this device's locations and motions while they wait for sending, and sends them.
 */
class TrackerServiceRepositoryImpl(private val application: Application) : TrackerServiceRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService
    private val trackerRepository = TrackerRepositoryImpl(application)

    override suspend fun insertMyLocation(location: UserLocation): UserLocation =
        ServiceMapper.mapMyLocationDbModelToEntity(dao.insertMyLocationTransaction(ServiceMapper.mapUserLocationToDbModel(location)))

    /**
     * The account row is always id 0 (AccountMapper), so its locations are those of account 0.
     */
    override fun getMyLocationList(): LiveData<List<UserLocation>> =
        dao.getMyLocationList(0).map { ServiceMapper.mapMyLocationDbModelListToEntityList(it) }

    override suspend fun deleteMyLocationByIds(idList: List<Int>) = dao.deleteMyLocationByIds(idList)

    override suspend fun sendMyLocations(list: List<UserLocation>): BaseResponse<List<Int>, BaseErrorResponse> =
        application.callApiWithUuid(dao, { apiService.postLocations(it, ServiceMapper.mapUserLocationListToDtoList(list)) }) {
            list.map { it.id }
        }

    /**
     * Sends the locations one by one and stops at the first that fails.
     */
    override suspend fun sendMyLocation(list: List<UserLocation>): BaseResponse<List<Int>, BaseErrorResponse> {
        val sent = mutableListOf<Int>()
        list.forEach { location ->
            val response = application.callApiWithUuid(dao, {
                apiService.postLocation(
                    it, location.id, location.lat, location.lng, location.accuracy,
                    location.createdAt.orEmpty(), location.takenAt.orEmpty(), ""
                )
            }) { location.id }
            when (response) {
                is BaseResponse.Success -> sent.add(response.value)
                is BaseResponse.Failure -> {
                    deleteMyLocationByIds(sent)
                    return BaseResponse.Failure(response.failure)
                }
            }
        }
        return BaseResponse.Success(sent)
    }

    override suspend fun sendMyCurrentLocation(location: UserLocation): BaseResponse<Boolean, BaseErrorResponse> =
        trackerRepository.sendMyCurrentLocation(location)

    override suspend fun sendMyLastLocations(): BaseResponse<List<Int>, BaseErrorResponse> =
        trackerRepository.sendMyLastLocations()

    override fun getAllPlaceList(): Flow<List<Place>> =
        dao.getAllPlaceList().map { TrackerMapper.mapPlaceDbModelListToEntityList(it) }

    /**
     * Sends the stored motions and answers their ids, for deleteMyMotionByIds once they are sent.
     */
    override suspend fun sendMyLastMotions(): BaseResponse<List<Int>, BaseErrorResponse> {
        val motions = ServiceMapper.mapMyMotionDbModelListToEntityList(dao.getMyMotionListValues())
        return application.callApiWithUuid(dao, { apiService.postMotions(it, ServiceMapper.mapUserMotionListToDtoList(motions)) }) {
            motions.map { it.id }
        }
    }

    override suspend fun sendMotion(motion: Motion): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApiWithUuid(dao, {
            apiService.postMotion(it, motion.id, motion.startAt.orEmpty(), motion.motionType.value, motion.probability)
        }) { true }

    override suspend fun deleteMyMotionByIds(idList: List<Int>) = dao.deleteMyMotionByIds(idList)

    override suspend fun insertMyMotion(motion: Motion): Motion =
        ServiceMapper.mapMyMotionDbModelToEntity(dao.insertMyMotionTransaction(ServiceMapper.mapMyMotionToDbModel(motion)))
}
