package ua.ixrorex.mbezpeka.data

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.ixrorex.mbezpeka.data.database.MainDao
import ua.ixrorex.mbezpeka.data.database.MainDataBase
import ua.ixrorex.mbezpeka.data.mapper.ServiceMapper
import ua.ixrorex.mbezpeka.data.mapper.TrackerMapper
import ua.ixrorex.mbezpeka.data.network.ApiFactory
import ua.ixrorex.mbezpeka.data.network.ApiService
import ua.ixrorex.mbezpeka.domain.TrackerRepository
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.response.BaseErrorBuilder
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
import ua.ixrorex.mbezpeka.domain.services.entity.NotificationIdsBody
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUserProfiles
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.entity.Invite
import ua.ixrorex.mbezpeka.domain.tracker.entity.InviteWithUserGroup
import ua.ixrorex.mbezpeka.domain.tracker.entity.NotificationStat
import ua.ixrorex.mbezpeka.domain.tracker.entity.Notifications
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRole
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRoleRequest
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

class TrackerRepositoryImpl(private val application: Application) : TrackerRepository {

    private val dao: MainDao = MainDataBase.getDataBase(application).getDao()
    private val apiService: ApiService = ApiFactory.apiService

    override fun getGroup(groupId: Int): Flow<List<Group>> =
        dao.getGroupById(groupId).map { TrackerMapper.mapGroupDbModelListToEntityList(it) }

    override suspend fun getGroupLast(): BaseResponse<Group, BaseErrorResponse> =
        dao.getGroupLast()?.let { BaseResponse.Success(TrackerMapper.mapGroupDbModelToEntity(it)) }
            ?: application.failure(BaseErrorResponse.EMPTY_LIST)

    override fun getGroupList(): Flow<List<Group>> =
        dao.getGroupList().map { TrackerMapper.mapGroupDbModelListToEntityList(it) }

    override fun getGroupWithUsers(groupId: Int): Flow<List<GroupWithUsers>> =
        dao.getGroupUsersWithRole(groupId).map { TrackerMapper.mapGroupWithUsersListToEntity(it) }

    override fun getGroupsWithUserProfiles(): Flow<List<GroupWithUserProfiles>> =
        dao.getGroupWithUsers().map { TrackerMapper.mapGroupsWithUsersListToEntity(it) }

    override fun getUserList(groupId: Int): Flow<List<User>> =
        dao.getGroupUsersWithRole(groupId).map { TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(it) }

    override fun getUser(groupId: Int, userId: Int): Flow<List<User>> =
        dao.getGroupUserWithRole(groupId, userId).map { TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(it) }

    override fun getPlaceList(groupId: Int): Flow<List<Place>> =
        dao.getPlacesList(groupId).map { TrackerMapper.mapPlaceDbModelListToEntityList(it) }

    override fun getOwnPlaceList(): Flow<List<Place>> =
        dao.getOwnPlaceList().map { TrackerMapper.mapPlaceDbModelListToEntityList(it) }

    override fun getUserWithLocationsList(groupId: Int): Flow<List<UserWithLocation>> =
        dao.getUsersWithLocation(groupId).map { TrackerMapper.mapUsersWithLocationDbModelListToEntity(it) }

    override fun getUserRoleRequest(): Flow<List<UserRoleRequest>> =
        dao.getGroupUserWithRoleRequest().map { TrackerMapper.mapUserRoleRequestDbModelListToEntity(it) }

    override suspend fun deleteUserRoleRequest(groupId: Int, userId: Int): Boolean =
        local { dao.deleteUserRoleRequest(groupId, userId) }

    //NETWORK CALLS

    /**
     * Replaces the stored groups, members and places with the server's; what it no longer lists is
     * deleted.
     */
    override suspend fun loadGroups(uuid: String): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.getTrackerGroups(uuid) }) {
            dao.insertAllGroups(it, true)
            true
        }

    override suspend fun loadGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.getTrackerGroup(uuid, groupId) }) {
            dao.insertGroup(it)
            true
        }

    override suspend fun addGroup(uuid: String, name: String): BaseResponse<Group, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerGroup(uuid, name) }) {
            dao.insertGroup(it)
            TrackerMapper.mapGroupDtoToEntity(it.groups.first())
        }

    override suspend fun editGroup(uuid: String, groupId: Int, name: String): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.putTrackerGroup(uuid, groupId, name) }) {
            dao.insertGroup(it)
            true
        }

    override suspend fun deleteGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.deleteTrackerGroup(uuid, groupId) }) {
            dao.deleteGroupById(groupId)
            true
        }

    override suspend fun inviteToGroup(uuid: String, groupId: Int, role: ERole): BaseResponse<Invite, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerGroupInvite(uuid, groupId, role.role) }) {
            TrackerMapper.mapInviteDtoToEntity(it)
        }

    override suspend fun preJoinToGroup(
        uuid: String,
        inviteCode: MyInvite
    ): BaseResponse<Pair<InviteWithUserGroup?, GroupWithUsers?>, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerGroupPreJoin(uuid, inviteCode.inviteCode) }) {
            Pair(TrackerMapper.mapPreJoinDtoToInviteWithUserGroup(it), TrackerMapper.mapPreJoinDtoToGroupWithUsers(it))
        }

    /**
     * Stores the joined group and forgets the invite.
     */
    override suspend fun joinToGroup(uuid: String, inviteCode: MyInvite): BaseResponse<Group, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerGroupJoin(uuid, inviteCode.inviteCode) }) {
            dao.addGroupAndDeleteInvites(it, inviteCode.inviteCode)
            TrackerMapper.mapGroupDtoToEntity(it.groups.first())
        }

    override suspend fun leaveGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.putTrackerGroupLeave(uuid, groupId) }) {
            dao.deleteGroupById(groupId)
            true
        }

    override suspend fun getSuspendUserList(groupId: Int): BaseResponse<List<User>, BaseErrorResponse> = try {
        BaseResponse.Success(TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(dao.getSuspendGroupUsersWithRole(groupId)))
    } catch (e: Exception) {
        e.printStackTrace()
        BaseResponse.Failure(BaseErrorBuilder(application.applicationContext).title(e.message.toString()).build())
    }

    /**
     * Drops the member's role row in the group, then stores the group as the server now has it.
     */
    override suspend fun deleteUserFromGroup(uuid: String, groupId: Int, userId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.deleteTrackerUser(uuid, groupId, userId) }) {
            dao.deleteUserRole(groupId, userId)
            if (it.groups.isNotEmpty()) dao.insertGroup(it)
            true
        }

    /**
     * Stores the member's new role as the server answers it, which also clears their role request.
     */
    override suspend fun putUserRole(uuid: String, groupId: Int, userId: Int, role: ERole): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.putTrackerGroupRoles(uuid, groupId, listOf(UserRole(userId, role.role))) }) { dto ->
            dto.groups.find { it.id == groupId }?.users?.find { it.userId == userId }?.let {
                dao.updateUserRoleAndRemoveRequest(TrackerMapper.mapUserRoleDtoToDbModel(it, groupId))
            }
            true
        }

    override suspend fun sendMyCurrentLocation(location: UserLocation): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApiWithUuid(dao, {
            apiService.postCurrentLocation(
                it, location.id, location.lat, location.lng, location.accuracy,
                location.createdAt.orEmpty(), location.takenAt.orEmpty(), ""
            )
        }) { true }

    /**
     * Sends the stored locations that wait for sending and answers their ids, for
     * deleteMyLocationByIds once they are sent.
     */
    override suspend fun sendMyLastLocations(): BaseResponse<List<Int>, BaseErrorResponse> {
        val locations = ServiceMapper.mapMyLocationDbModelListToEntityList(dao.getMyLocationListValues())
        return application.callApiWithUuid(dao, {
            apiService.postLocations(it, ServiceMapper.mapUserLocationListToDtoList(locations))
        }) { locations.map { it.id } }
    }

    override suspend fun deleteMyLocationByIds(idList: List<Int>): Boolean = local { dao.deleteMyLocationByIds(idList) }

    override suspend fun saveMyLastLocation(location: UserLocation): Boolean =
        local { dao.insertMyLocationTransaction(ServiceMapper.mapUserLocationToDbModel(location)) }

    override suspend fun postPlace(uuid: String, groupId: Int, place: Place): BaseResponse<Place, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerGroupPlace(uuid, groupId, TrackerMapper.mapPlaceToPlaceRequest(place)) }) {
            val dbModel = TrackerMapper.mapPlaceDtoToDbModel(it, groupId)
            dao.insertTrackerPlace(dbModel)
            TrackerMapper.mapPlaceDbModelToEntity(dbModel)
        }

    override suspend fun putPlace(uuid: String, groupId: Int, place: Place): BaseResponse<Place, BaseErrorResponse> =
        application.callApi({
            apiService.putTrackerGroupPlace(uuid, groupId, place.id, TrackerMapper.mapPlaceToPlaceRequest(place))
        }) {
            val dbModel = TrackerMapper.mapPlaceDtoToDbModel(it, groupId)
            dao.insertTrackerPlace(dbModel)
            TrackerMapper.mapPlaceDbModelToEntity(dbModel)
        }

    override suspend fun deletePlace(uuid: String, groupId: Int, placeId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.deleteTrackerPlace(uuid, groupId, placeId) }) {
            dao.deletePlace(groupId, placeId)
            true
        }

    override suspend fun getPlaceById(placeId: Int): List<Place> =
        TrackerMapper.mapPlaceDbModelListToEntityList(dao.getPlaceById(placeId))

    override suspend fun sendLocationPermissionRequestToGroupUser(uuid: String, groupId: Int, userId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerLocationPermissionRequest(uuid, groupId, userId) }) { it.success }

    override suspend fun sendLocationRequestToGroup(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerLocationRequest(uuid, groupId) }) { it.success }

    override suspend fun sendRoleRequest(uuid: String, groupId: Int, role: ERole): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.postTrackerRoleRequest(uuid, groupId, role.role) }) { it.success }

    override suspend fun getNotifications(uuid: String, groupId: Int, limit: Int, lastId: Int): BaseResponse<Notifications, BaseErrorResponse> =
        application.callApi({ apiService.getTrackerGroupNotifications(uuid, groupId, limit, lastId) }) {
            TrackerMapper.mapNotificationsDtoToEntity(it)
        }

    override suspend fun getNotificationStat(uuid: String, groupId: Int): BaseResponse<NotificationStat, BaseErrorResponse> =
        application.callApi({ apiService.getTrackerGroupNotificationCount(uuid, groupId) }) {
            TrackerMapper.mapNotificationStatDtoToEntity(it)
        }

    override suspend fun sendNotificationsSeen(uuid: String, groupId: Int, listIds: List<Int>): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.sendTrackerGroupNotificationSeen(uuid, groupId, NotificationIdsBody(listIds)) }) { it.result }

    override suspend fun sendNotificationsSeenAll(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.sendTrackerGroupNotificationSeenAll(uuid, groupId) }) { it.result }

    override suspend fun deleteAllNotifications(uuid: String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({ apiService.deleteTrackerAllNotifications(uuid, groupId) }) { it.result }

    /**
     * Each member's settings carry the name, avatar and colour stored for that member of the group.
     */
    override suspend fun getPlaceSettings(uuid: String, groupId: Int, placeId: Int): BaseResponse<List<PlaceSettings>, BaseErrorResponse> =
        application.callApi({ apiService.getTrackerGroupPlaceSettings(uuid, groupId, placeId) }) { dto ->
            val users = dao.getSuspendGroupUsersWithRole(groupId).associateBy { it.user.id }
            TrackerMapper.mapPlaceSettingsDtoListToEntityList(dto).onEach { settings ->
                users[settings.userId]?.user?.let {
                    settings.firstName = it.firstName.orEmpty()
                    settings.lastName = it.lastName.orEmpty()
                    settings.avatar = it.avatar.orEmpty()
                    settings.color = it.color
                }
            }
        }

    override suspend fun putPlaceSettings(uuid: String, groupId: Int, placeId: Int, settings: List<PlaceSettings>): BaseResponse<Boolean, BaseErrorResponse> =
        application.callApi({
            apiService.putTrackerGroupPlaceSettings(uuid, groupId, placeId, TrackerMapper.mapPlaceSettingsEntityListToDtoList(settings))
        }) { true }
}
