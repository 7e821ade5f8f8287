/*
 * Declares the tracker contract: groups, members, invites, places, locations, role requests and
 * notifications. The read methods above the network heading return Flow of lists, so even a
 * single-item lookup arrives as a list that callers must check for emptiness. The network calls
 * are mostly suspend functions returning BaseResponse with BaseErrorResponse as the error type,
 * and most take a uuid string first. Some of them instead return a plain Boolean or List.
 */
package ua.ixrorex.mbezpeka.domain

import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.domain.account.entity.MyInvite
import ua.ixrorex.mbezpeka.domain.response.BaseErrorResponse
import ua.ixrorex.mbezpeka.domain.response.BaseResponse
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
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRoleRequest
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

interface TrackerRepository {

    fun getGroup(groupId: Int): Flow<List<Group>>
    /**
     * The only read in this block that suspends and returns a BaseResponse rather than a Flow.
     */
    suspend fun getGroupLast(): BaseResponse<Group, BaseErrorResponse>
    fun getGroupList(): Flow<List<Group>>
    /**
     * Flow results pairing a group with its related users or user profiles; a single groupId still
     * yields a list.
     */
    fun getGroupWithUsers(groupId: Int): Flow<List<GroupWithUsers>>
    fun getGroupsWithUserProfiles(): Flow<List<GroupWithUserProfiles>>
    fun getUserList(groupId:Int): Flow<List<User>>
    /**
     * Needs both groupId and userId, and still emits a list that may be empty.
     */
    fun getUser(groupId:Int, userId:Int): Flow<List<User>>
    fun getPlaceList(groupId:Int): Flow<List<Place>>
    fun getOwnPlaceList(): Flow<List<Place>>
    fun getUserWithLocationsList(groupId:Int): Flow<List<UserWithLocation>>
    fun getUserRoleRequest(): Flow<List<UserRoleRequest>>
    /**
     * The request is identified by a groupId and userId pair; only a Boolean is reported.
     */
    suspend fun deleteUserRoleRequest(groupId: Int, userId:Int): Boolean

    //NETWORK CALLS
    suspend fun loadGroups(uuid: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun loadGroup(uuid: String, groupId:Int): BaseResponse<Boolean, BaseErrorResponse>

    suspend fun addGroup(uuid: String, name: String): BaseResponse<Group, BaseErrorResponse>
    suspend fun editGroup(uuid: String, groupId:Int, name: String): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun deleteGroup(uuid: String, groupId:Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * The ERole argument fixes the role attached to the returned Invite.
     */
    suspend fun inviteToGroup(uuid: String, groupId:Int, role: ERole): BaseResponse<Invite, BaseErrorResponse>
    /**
     * Both elements of the Pair are nullable, so callers must null-check each one separately.
     */
    suspend fun preJoinToGroup(uuid: String, inviteCode: MyInvite): BaseResponse<Pair<InviteWithUserGroup?, GroupWithUsers?>, BaseErrorResponse>
    /**
     * Takes the same MyInvite as preJoinToGroup but returns a Group.
     */
    suspend fun joinToGroup(uuid: String, inviteCode: MyInvite): BaseResponse<Group, BaseErrorResponse>
    suspend fun leaveGroup(uuid: String, groupId:Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Unlike the calls around it, this takes no uuid.
     */
    suspend fun getSuspendUserList(groupId: Int): BaseResponse<out List<User>, BaseErrorResponse>
    suspend fun deleteUserFromGroup(uuid:String, groupId: Int, userId: Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Changes a member's role by groupId and userId, returning only a Boolean.
     */
    suspend fun putUserRole(uuid:String, groupId: Int, userId: Int, role: ERole): BaseResponse<Boolean, BaseErrorResponse>

    suspend fun sendMyCurrentLocation(location: UserLocation): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * The returned List<Int> has the element type that deleteMyLocationByIds accepts, so the two
     * can be chained.
     */
    suspend fun sendMyLastLocations(): BaseResponse<out List<Int>, BaseErrorResponse>
    suspend fun deleteMyLocationByIds(idList: List<Int>): Boolean
    /**
     * Returns a plain Boolean rather than a BaseResponse.
     */
    suspend fun saveMyLastLocation(location: UserLocation): Boolean

    /**
     * postPlace and putPlace share an identical signature; both return a Place.
     */
    suspend fun postPlace(uuid:String, groupId: Int, place: Place): BaseResponse<Place, BaseErrorResponse>
    suspend fun putPlace(uuid:String, groupId: Int, place: Place): BaseResponse<Place, BaseErrorResponse>
    suspend fun deletePlace(uuid: String, groupId: Int, placeId: Int): BaseResponse<Boolean, BaseErrorResponse>
    /**
     * Returns a bare List, not a BaseResponse, so an empty list is the only sign that nothing was
     * found.
     */
    suspend fun getPlaceById(placeId: Int): List<Place>

    /**
     * The first call targets one userId within a group; the second targets the whole group.
     */
    suspend fun sendLocationPermissionRequestToGroupUser(uuid:String, groupId: Int, userId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun sendLocationRequestToGroup(uuid:String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun sendRoleRequest(uuid:String, groupId: Int, role: ERole): BaseResponse<Boolean, BaseErrorResponse>

    /**
     * Takes a limit and a lastId, so a caller can request a bounded batch positioned by an id.
     */
    suspend fun getNotifications(uuid:String, groupId: Int, limit: Int, lastId: Int): BaseResponse<Notifications, BaseErrorResponse>
    suspend fun getNotificationStat(uuid:String, groupId: Int): BaseResponse<NotificationStat, BaseErrorResponse>
    /**
     * The first call marks only the listed ids; sendNotificationsSeenAll needs no ids.
     */
    suspend fun sendNotificationsSeen(uuid:String, groupId: Int, listIds: List<Int>): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun sendNotificationsSeenAll(uuid:String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun deleteAllNotifications(uuid:String, groupId: Int): BaseResponse<Boolean, BaseErrorResponse>
    suspend fun getPlaceSettings(uuid:String, groupId: Int, placeId: Int): BaseResponse<out List<PlaceSettings>, BaseErrorResponse>
    /**
     * Takes the same List<PlaceSettings> type that getPlaceSettings returns, so fetched settings
     * can be edited and sent back.
     */
    suspend fun putPlaceSettings(uuid: String, groupId: Int, placeId: Int, settings: List<PlaceSettings>): BaseResponse<Boolean, BaseErrorResponse>

}
