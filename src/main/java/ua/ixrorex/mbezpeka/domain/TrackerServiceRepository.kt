/*
 * Declares the background side of location and motion tracking: inserting records, sending them
 * singly or in batches, and deleting them by id lists. insertMyLocation and insertMyMotion return
 * the stored object. The send calls that return List<Int> can feed deleteMyLocationByIds or
 * deleteMyMotionByIds, whose Unit result leaves callers nothing to check.
 */
package ua.ixrorex.mbezpeka.domain

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.tracker.entity.Motion
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation

interface TrackerServiceRepository {

    suspend fun insertMyLocation(location: UserLocation): UserLocation
    fun getMyLocationList():  LiveData<List<UserLocation>>
    suspend fun deleteMyLocationByIds(idList: List<Int>)
    suspend fun sendMyLocations(list: List<UserLocation>): BaseResponse<out List<Int>, BaseErrorResponse>
    /**
     * Same signature as sendMyLocations: it takes a list and returns a List<Int>.
     */
    suspend fun sendMyLocation(list: List<UserLocation>): BaseResponse<out List<Int>, BaseErrorResponse>
    suspend fun sendMyCurrentLocation(location: UserLocation): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun sendMyLastLocations(): BaseResponse<out List<Int>, BaseErrorResponse>
    fun getAllPlaceList(): Flow<List<Place>>

    suspend fun sendMyLastMotions(): BaseResponse<out List<Int>, BaseErrorResponse>
    suspend fun sendMotion(motion: Motion): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun deleteMyMotionByIds(idList: List<Int>)
    suspend fun insertMyMotion(motion: Motion): Motion
}
