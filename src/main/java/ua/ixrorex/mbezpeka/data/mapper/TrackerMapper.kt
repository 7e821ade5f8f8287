/*
 * Converts tracker data between three shapes: network DTOs, database models (including composite
 * rows that bundle a group, user, role, presence and locations), and domain entities. Incoming
 * DTOs are either turned into database models for storage, or, for pre-join answers, invites and
 * notifications, mapped straight to entities. Stored rows and composites are later assembled into
 * entities for the domain layer, and places and place settings are mapped back for outgoing calls.
 * Where a DTO lacks a key, such as a place's or role's group id or a location's user id, the
 * caller must pass it in. The object holds no state, so its functions can be called in any order.
 */
package ua.ixrorex.mbezpeka.data.mapper

import com.google.gson.Gson
import com.google.gson.JsonElement
import ua.ixrorex.mbezpeka.data.database.entity.TrackerGroupDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerPlaceDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserLocationDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserPresenceDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserProfileDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRoleDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.GroupUserWithRoleRequestDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.GroupWithUsersDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.UsersWithLocationDbModel
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupCollectionDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupInviteDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupNotificationsStatDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupPlaceDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupPlaceSettingsDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupUserDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupUserProfileDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerLocationDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerNotificationDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerNotificationsDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerUserPresenceDto
import ua.ixrorex.mbezpeka.domain.tracker.entity.Group
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUserProfiles
import ua.ixrorex.mbezpeka.domain.tracker.entity.GroupWithUsers
import ua.ixrorex.mbezpeka.domain.tracker.entity.Invite
import ua.ixrorex.mbezpeka.domain.tracker.entity.InviteWithUserGroup
import ua.ixrorex.mbezpeka.domain.tracker.entity.LastLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.Notification
import ua.ixrorex.mbezpeka.domain.tracker.entity.NotificationStat
import ua.ixrorex.mbezpeka.domain.tracker.entity.Notifications
import ua.ixrorex.mbezpeka.domain.tracker.entity.Place
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceRequest
import ua.ixrorex.mbezpeka.domain.tracker.entity.PlaceSettings
import ua.ixrorex.mbezpeka.domain.tracker.entity.Role
import ua.ixrorex.mbezpeka.domain.tracker.entity.User
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserPresence
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserProfile
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserRoleRequest
import ua.ixrorex.mbezpeka.domain.tracker.entity.UserWithLocation
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.CreateDeletePlace
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.EnterLeavePlace
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.JoinLeaveGroup
import ua.ixrorex.mbezpeka.domain.tracker.entity.push.RenameGroup
import ua.ixrorex.mbezpeka.domain.tracker.enums.EEventType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPlaceType
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPresence
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

/**
 * Stateless singleton; every function builds new objects from its arguments and reads nothing
 * else.
 */
object TrackerMapper {

    // -------------------- Group --------------------

    fun mapGroupDtoToDbModel(dto: TrackerGroupDto): TrackerGroupDbModel {
        // The role text is stored exactly as received; it is turned into an ERole only when a row
        // is read back as an entity.
        return TrackerGroupDbModel(
            id = dto.id,
            name = dto.name,
            myRole = dto.role
        )
    }

    /**
     * Keeps the input order; an empty list gives an empty list.
     */
    fun mapGroupDtoListToDbModelList(dtoList: List<TrackerGroupDto>): List<TrackerGroupDbModel> {
        return dtoList.map { mapGroupDtoToDbModel(it) }
    }

    /**
     * Direct DTO-to-entity path that skips the database; the pre-join mapping below builds its
     * group this way.
     */
    fun mapGroupDtoToEntity(dto: TrackerGroupDto): Group {
        return Group(
            id = dto.id,
            name = dto.name,
            myRole = ERole.fromString(dto.role)
        )
    }

    /**
     * The database-side twin of mapGroupDtoToEntity; both parse the role text with
     * ERole.fromString.
     */
    fun mapGroupDbModelToEntity(dbModel: TrackerGroupDbModel): Group {
        return Group(
            id = dbModel.id,
            name = dbModel.name,
            myRole = ERole.fromString(dbModel.myRole)
        )
    }

    fun mapGroupDbModelListToEntityList(dbModelList: List<TrackerGroupDbModel>): List<Group> {
        return dbModelList.map { mapGroupDbModelToEntity(it) }
    }

    /**
     * Each composite row becomes one group with its member profiles, ordered by the row's role
     * records rather than by the order of its profile list.
     */
    fun mapGroupsWithUsersListToEntity(dbModelList: List<GroupWithUsersDbModel>): List<GroupWithUserProfiles> {
        return dbModelList.map {dbItem ->
            val group = this.mapGroupDbModelToEntity(dbItem.group)
            val users = this.mapUserProfileDbModelListToEntityList(dbItem.users)

            // Users ordered by join date, newest first
            val sortedRoles = dbItem.roles.toMutableList().sortedByDescending { it.joinedAt }
            // Each role record is matched to a profile by user id. A role with no matching profile
            // is dropped by mapNotNull, and a profile with no role record never appears. Each
            // lookup scans the whole profile list.
            val sortedUsers = sortedRoles.mapNotNull{ role ->  users.find{it.id == role.userId}}

            GroupWithUserProfiles(
                group = group,
                users = sortedUsers
            )
        }
    }

    /**
     * Treats the whole input as the rows of a single group. The group comes from the first row and
     * every row becomes a member, so the result holds one element, or none when the input is
     * empty.
     */
    fun mapGroupWithUsersListToEntity(dbModelList: List<GroupUsersWithRoleDbModel>): List<GroupWithUsers> {
        val groupWithUsers = mutableListOf<GroupWithUsers>()
        // Guards the call to first(), which would throw on an empty list.
        if (dbModelList.isNotEmpty()){
            val group = this.mapGroupDbModelToEntity(dbModelList.first().group)
            // Rows from any other group would be listed under the first row's group, so callers
            // must pass rows of one group only.
            val users = this.mapGroupUsersWithRoleDbModelListToEntity(dbModelList)
            groupWithUsers.add(GroupWithUsers(group, users))
        }
        return groupWithUsers
    }

    /**
     * Returns a mutable list so callers can add or remove members after mapping.
     */
    fun mapGroupUsersWithRoleDbModelListToEntity(dbModelList: List<GroupUsersWithRoleDbModel>): MutableList<User>{
        return dbModelList.map { this.mapGroupUsersWithRoleDbModelToEntity(it) }.toMutableList()
    }

    /**
     * Flattens one composite row into a User. A null avatar becomes an empty string, and the role
     * and presence are parsed into their enums.
     */
    private fun mapGroupUsersWithRoleDbModelToEntity(dbModel: GroupUsersWithRoleDbModel): User{
        return User(
            id = dbModel.user.id,
            firstName = dbModel.user.firstName,
            lastName = dbModel.user.lastName,
            msisdn = dbModel.user.msisdn,
            additionalPhone = dbModel.user.additionalPhone,
            email = dbModel.user.email,
            avatar = dbModel.user.avatar ?: "",
            avatarHash = dbModel.user.avatarHash,
            battery = dbModel.user.battery,
            hasGps = dbModel.user.hasGps,
            hasMotionTypes = dbModel.user.hasMotionTypes,
            role = this.mapTrackerUserRoleDbModelToEntity(dbModel.role),
            presence = this.mapUserPresenceDbModelToEntity(dbModel.presence),
            color = dbModel.user.color,
        )
    }

    /**
     * The template passes the stored role to ERole.fromString in its string form; a null value
     * would arrive as the text null.
     */
    private fun mapTrackerUserRoleDbModelToEntity(dbModel: TrackerUserRoleDbModel): Role {
        return Role(
            groupId = dbModel.groupId,
            userId = dbModel.userId,
            isOwn = dbModel.isOwn,
            role = ERole.fromString("${dbModel.role}")
        )
    }

    /**
     * One UserWithLocation per composite row, in input order.
     */
    fun mapUsersWithLocationDbModelListToEntity(dbModelList: List<UsersWithLocationDbModel>): List<UserWithLocation>{
        return dbModelList.map { this.mapUsersWithLocationDbModelToEntity(it) }
    }

    /**
     * Builds the same User shape as mapGroupUsersWithRoleDbModelToEntity, then adds the row's
     * group, its latest location and the full location list.
     */
    private fun mapUsersWithLocationDbModelToEntity(dbModel: UsersWithLocationDbModel): UserWithLocation{
        return UserWithLocation(
            group = this.mapGroupDbModelToEntity(dbModel.group),
            user = User(
                id = dbModel.user.id,
                firstName = dbModel.user.firstName,
                lastName = dbModel.user.lastName,
                msisdn = dbModel.user.msisdn,
                additionalPhone = dbModel.user.additionalPhone,
                email = dbModel.user.email,
                avatar = dbModel.user.avatar ?: "",
                avatarHash = dbModel.user.avatarHash,
                battery = dbModel.user.battery,
                hasGps = dbModel.user.hasGps,
                hasMotionTypes = dbModel.user.hasMotionTypes,
                role = this.mapTrackerUserRoleDbModelToEntity(dbModel.role),
                presence = this.mapUserPresenceDbModelToEntity(dbModel.presence),
                color = dbModel.user.color,
            ),
            lastLocation = this.mapLastLocationFromList(dbModel.locations),
            locations = this.mapLocationDbModelListToEntity(dbModel.locations)
        )
    }

    /**
     * Takes the first element as the last location, so it is the latest one only if the
     * composite's list arrives newest first. An empty list gives null.
     */
    private fun mapLastLocationFromList(locations: List<TrackerUserLocationDbModel>): LastLocation?{
        return if (locations.isNotEmpty()) {
            val item = locations.first()
            LastLocation(
                lat = item.lat,
                lng = item.lng,
                accuracy = item.accuracy
            )
        } else null
    }

    /**
     * Maps every stored location in order; an empty list gives an empty list.
     */
    private fun mapLocationDbModelListToEntity(dbModelList: List<TrackerUserLocationDbModel>): List<UserLocation>{
        return dbModelList.map { this.mapLocationDbModelToEntity(it) }
    }

    /**
     * Copies the stored location field for field, passing the second constructor argument as a
     * fixed 0.
     */
    private fun mapLocationDbModelToEntity(dbModel: TrackerUserLocationDbModel): UserLocation{
        return UserLocation(
            id = dbModel.id,
            0,
            userId = dbModel.userId,
            lat = dbModel.lat,
            lng = dbModel.lng,
            accuracy = dbModel.accuracy,
            createdAt = dbModel.createdAt,
            takenAt = dbModel.takenAt,
            speed = dbModel.speed,
            altitude = dbModel.altitude,
            direction = dbModel.direction
        )
    }

    // -------------------- Place --------------------

    fun mapPlaceDtoToDbModel(dto: TrackerGroupPlaceDto, groupId: Int): TrackerPlaceDbModel {
        // The DTO carries no group id, so the caller's groupId is stamped on the row. Nullable
        // fields such as name and address are stored as they are.
        return TrackerPlaceDbModel(
            id = dto.id,
            groupId = groupId,
            isDangerous = dto.isDangerous,
            name = dto.name,
            radius = dto.radius,
            lng = dto.lng,
            lat = dto.lat,
            icon = dto.icon,
            address = dto.address,
            createdAt = dto.createdAt,
            isOwn = dto.isOwn,
            isBell = dto.isBell
        )
    }

    /**
     * Every place in the list gets the same groupId, so call this once per group's list.
     */
    fun mapPlaceDtoListToDbModelList(
        dtoList: List<TrackerGroupPlaceDto>,
        groupId: Int
    ): List<TrackerPlaceDbModel> {
        // Order is preserved; an empty list gives an empty list.
        return dtoList.map { mapPlaceDtoToDbModel(it, groupId) }
    }

    /**
     * Null name, address and createdAt become empty strings, and the stored icon text is parsed
     * into an EPlaceType.
     */
    fun mapPlaceDbModelToEntity(dbModel: TrackerPlaceDbModel): Place {
        return Place(
            id = dbModel.id,
            groupId = dbModel.groupId,
            isDangerous = dbModel.isDangerous,
            name = dbModel.name ?: "",
            radius = dbModel.radius,
            lng = dbModel.lng,
            lat = dbModel.lat,
            icon = EPlaceType.fromString(dbModel.icon),
            address = dbModel.address ?: "",
            createdAt = dbModel.createdAt ?: "",
            isOwn = dbModel.isOwn,
            isBell = dbModel.isBell
        )
    }

    /**
     * One entity per stored place, in input order.
     */
    fun mapPlaceDbModelListToEntityList(list: List<TrackerPlaceDbModel>): List<Place> {
        return list.map { mapPlaceDbModelToEntity(it) }
    }

    /**
     * The body of a place create or edit call; the icon goes as its type string.
     */
    fun mapPlaceToPlaceRequest(place: Place): PlaceRequest {
        // icon.type reverses the EPlaceType.fromString parse above. Because that mapping already
        // replaced nulls, a place read from the database sends empty strings instead of nulls for
        // name, address and createdAt.
        return PlaceRequest(
            id = place.id,
            name = place.name,
            lat = place.lat,
            lng = place.lng,
            radius = place.radius,
            createdAt = place.createdAt,
            isDangerous = place.isDangerous,
            icon = place.icon.type,
            address = place.address,
            isOwn = place.isOwn,
            isBell = place.isBell
        )
    }

    /**
     * Copies the three fields one to one. mapPlaceSettingsEntityToDto does the reverse, so a round
     * trip keeps userId, trackEnter and trackLeave unchanged.
     */
    private fun mapPlaceSettingsDtoToEntity(dto: TrackerGroupPlaceSettingsDto): PlaceSettings {
        return PlaceSettings(
            userId = dto.userId,
            trackEnter = dto.trackEnter,
            trackLeave = dto.trackLeave
        )
    }

    /**
     * Public entry for a list of settings from the network; order is kept.
     */
    fun mapPlaceSettingsDtoListToEntityList(dtoList: List<TrackerGroupPlaceSettingsDto>): List<PlaceSettings>{
        return dtoList.map { this.mapPlaceSettingsDtoToEntity(it) }
    }

    /**
     * Builds the outgoing DTO from an entity, for example after the user toggles trackEnter or
     * trackLeave.
     */
    private fun mapPlaceSettingsEntityToDto(item: PlaceSettings): TrackerGroupPlaceSettingsDto{
        return TrackerGroupPlaceSettingsDto(
            userId = item.userId,
            trackEnter = item.trackEnter,
            trackLeave = item.trackLeave
        )
    }

    /**
     * Order is kept, so the sent list matches the entity list item for item.
     */
    fun mapPlaceSettingsEntityListToDtoList(list: List<PlaceSettings>): List<TrackerGroupPlaceSettingsDto>{
        return list.map { this.mapPlaceSettingsEntityToDto(it) }
    }

    // -------------------- User Profile --------------------

    private fun mapUserProfileDtoToDbModel(dto: TrackerGroupUserProfileDto): TrackerUserProfileDbModel {
        // The avatar is already defaulted to an empty string here, so stored profiles hold no null
        // avatar from this path.
        return TrackerUserProfileDbModel(
            id = dto.id,
            firstName = dto.firstName,
            lastName = dto.lastName,
            msisdn = dto.msisdn,
            additionalPhone = dto.additionalPhone,
            email = dto.email,
            avatar = dto.avatar ?: "",
            avatarHash = dto.avatarHash,
            battery = dto.battery,
            hasGps = dto.hasGps,
            hasMotionTypes = dto.hasMotionTypes,
            color = dto.color
        )
    }

    /**
     * Public entry for storing a group's member profiles; the single-item mapper is private.
     */
    fun mapUserProfileDtoListToDbModelList(dtoList: List<TrackerGroupUserProfileDto>): List<TrackerUserProfileDbModel>{
        return dtoList.map { this.mapUserProfileDtoToDbModel(it) }
    }

    /**
     * Used only by mapGroupsWithUsersListToEntity, which then reorders the result by role join
     * date.
     */
    private fun mapUserProfileDbModelListToEntityList(dbModelList: List<TrackerUserProfileDbModel>): List<UserProfile>{
        return dbModelList.map { this.mapUserProfileDbModelToEntity((it)) }
    }

    /**
     * Profile only, with no role or presence; those live in separate tables and are joined by the
     * other mappers.
     */
    private fun mapUserProfileDbModelToEntity(dbModel: TrackerUserProfileDbModel): UserProfile{
        return UserProfile(
            id = dbModel.id,
            firstName = dbModel.firstName,
            lastName = dbModel.lastName,
            msisdn = dbModel.msisdn,
            additionalPhone = dbModel.additionalPhone,
            email = dbModel.email,
            avatar = dbModel.avatar ?: "",
            avatarHash = dbModel.avatarHash,
            battery = dbModel.battery,
            hasGps = dbModel.hasGps,
            hasMotionTypes = dbModel.hasMotionTypes,
            color = dbModel.color
        )
    }

    // -------------------- User Role --------------------

    fun mapUserRoleDtoToDbModel(dto: TrackerGroupUserDto, groupId: Int): TrackerUserRoleDbModel {
        // groupId comes from the caller. The role text is kept raw, and joinedAt is kept because
        // mapGroupsWithUsersListToEntity sorts members by it.
        return TrackerUserRoleDbModel(
            groupId = groupId,
            userId = dto.userId,
            isOwn = dto.isOwn,
            role = dto.role,
            joinedAt = dto.joinedAt
        )
    }

    /**
     * Each member in the list gets the same groupId.
     */
    fun mapUserRoleDtoListToDbModelList(dtoList: List<TrackerGroupUserDto>, groupId: Int): List<TrackerUserRoleDbModel>{
        return dtoList.map { this.mapUserRoleDtoToDbModel(it, groupId) }
    }

    /**
     * Returns a mutable list so callers can remove requests once they are handled.
     */
    fun mapUserRoleRequestDbModelListToEntity(dbModelList: List<GroupUserWithRoleRequestDbModel>): MutableList<UserRoleRequest>{
        return dbModelList.map { this.mapUserRoleRequestDbModelToEntity(it) }.toMutableList()
    }

    /**
     * A pending role request carries no ownership flag, so the nested Role gets isOwn = false. The
     * requested role text is parsed twice, once into the user's Role and once into the request's
     * role, so the two always match.
     */
    private fun mapUserRoleRequestDbModelToEntity(dbModel: GroupUserWithRoleRequestDbModel): UserRoleRequest{
        return UserRoleRequest(
            group = this.mapGroupDbModelToEntity(dbModel.groupItem),
            user = User(
                id = dbModel.userItem.id,
                firstName = dbModel.userItem.firstName,
                lastName = dbModel.userItem.lastName,
                msisdn = dbModel.userItem.msisdn,
                additionalPhone = dbModel.userItem.additionalPhone,
                email = dbModel.userItem.email,
                avatar = dbModel.userItem.avatar ?: "",
                avatarHash = dbModel.userItem.avatarHash,
                battery = dbModel.userItem.battery,
                hasGps = dbModel.userItem.hasGps,
                hasMotionTypes = dbModel.userItem.hasMotionTypes,
                role = Role(
                    groupId = dbModel.roleRequest.groupId,
                    userId = dbModel.roleRequest.userId,
                    isOwn = false,
                    role = ERole.fromString(dbModel.roleRequest.role)
                ),
                presence = this.mapUserPresenceDbModelToEntity(dbModel.presence),
                color = dbModel.userItem.color
            ),
            role = ERole.fromString(dbModel.roleRequest.role)
        )

    }

    // -------------------- User Presence --------------------

    fun mapUserPresenceDtoToDbModel(dto: TrackerUserPresenceDto): TrackerUserPresenceDbModel {
        // The presence text is stored raw; EPresence.fromString parses it when the row is read.
        return TrackerUserPresenceDbModel(
            userId = dto.userId,
            lastSeenAt = dto.lastSeenAt,
            presence = dto.presence
        )
    }

    /**
     * Used by every mapper that builds a User from stored rows.
     */
    private fun mapUserPresenceDbModelToEntity(dbModel: TrackerUserPresenceDbModel): UserPresence{
        return UserPresence(
            userId = dbModel.userId,
            lastSeenAt = dbModel.lastSeenAt,
            presence = EPresence.fromString(dbModel.presence),
        )
    }

    // -------------------- User Location --------------------

    private fun mapUserLocationDtoToDbModel(dto: TrackerLocationDto, userId: Int):TrackerUserLocationDbModel{
        // The caller supplies userId because the location DTO does not carry it. Accuracy is
        // narrowed with toInt(); if the DTO holds a fractional value, this truncates toward zero,
        // turning 12.9 into 12.
        return TrackerUserLocationDbModel(
            id = dto.id,
            userId = userId,
            lat = dto.lat,
            lng = dto.lng,
            accuracy = dto.accuracy.toInt(),
            createdAt = dto.createdAt,
            takenAt = dto.takenAt,
            speed = dto.speed,
            altitude = dto.altitude,
            direction = dto.direction
        )
    }

    /**
     * All locations in the list are attributed to the same userId.
     */
    fun mapUserLocationDtoListToDbModelList(dtoList: List<TrackerLocationDto>, userId: Int):List<TrackerUserLocationDbModel>{
        return dtoList.map { this.mapUserLocationDtoToDbModel(it, userId) }
    }

    // -------------------- Invite --------------------

    /**
     * The invite a pre-join answer describes, with the names of its owner and group; null when
     * the answer holds no invite.
     */
    fun mapPreJoinDtoToInviteWithUserGroup(dto: TrackerGroupCollectionDto): InviteWithUserGroup? {
        // With no invite in the answer, the let block is skipped and the result is null.
        val invite: TrackerGroupInviteDto? = dto.invite
        return invite?.let {
            // The owner's profile is looked up by ownerId; when none is found, both name parts are
            // null.
            val owner = dto.profiles.find { profile -> profile.id == it.ownerId }
            InviteWithUserGroup(
                inviteCode = it.inviteCode,
                ownerName = listOfNotNull(owner?.firstName, owner?.lastName).joinToString(" "),
                groupName = dto.groups.find { group -> group.id == it.groupId }?.name ?: dto.groups.firstOrNull()?.name
            )
        }
    }

    /**
     * The group a pre-join answer describes with its members, each with role and presence from the
     * answer; null when the answer holds no group.
     */
    fun mapPreJoinDtoToGroupWithUsers(dto: TrackerGroupCollectionDto): GroupWithUsers? {
        // Only the first group in the answer is used; with none, the function returns null at
        // once.
        val groupDto = dto.groups.firstOrNull() ?: return null
        // A member with no matching profile is dropped. Role and presence are built here from the
        // member record and the profile instead of from stored rows.
        val users = groupDto.users.mapNotNull { userDto ->
            dto.profiles.find { it.id == userDto.userId }?.let { profile ->
                User(
                    id = profile.id,
                    firstName = profile.firstName,
                    lastName = profile.lastName,
                    msisdn = profile.msisdn,
                    additionalPhone = profile.additionalPhone,
                    email = profile.email,
                    avatar = profile.avatar ?: "",
                    avatarHash = profile.avatarHash,
                    battery = profile.battery,
                    hasGps = profile.hasGps,
                    hasMotionTypes = profile.hasMotionTypes,
                    role = Role(groupDto.id, userDto.userId, userDto.isOwn, ERole.fromString(userDto.role)),
                    presence = UserPresence(profile.id, profile.presence.lastSeenAt, EPresence.fromString(profile.presence.presence)),
                    color = profile.color
                )
            }
        }
        // Unlike mapGroupWithUsersListToEntity, this never reads the database, so the members are
        // exactly those in this answer.
        return GroupWithUsers(mapGroupDtoToEntity(groupDto), users)
    }

    /**
     * Field-for-field copy apart from role, which is parsed from its text.
     */
    fun mapInviteDtoToEntity(dto: TrackerGroupInviteDto): Invite {
        return Invite(
            id = dto.id,
            groupId = dto.groupId,
            inviteCode = dto.inviteCode,
            role = ERole.fromString(dto.role),
            createdAt = dto.createdAt,
            usedAt = dto.usedAt,
            ownerId = dto.ownerId,
            userId = dto.userId,
            trackerUserId = dto.trackerUserId
        )
    }

    // -------------------- Notifications --------------------

    fun mapNotificationStatDtoToEntity(dto: TrackerGroupNotificationsStatDto): NotificationStat{
        // Counts are copied unchanged.
        return NotificationStat(
            totalCount = dto.totalCount,
            unreadCount = dto.unreadCount
        )
    }

    /**
     * The counts and moreAvailable flag come straight from the page; each item's payload is
     * decoded by its event type.
     */
    fun mapNotificationsDtoToEntity(dto: TrackerNotificationsDto): Notifications{
        return Notifications(
            totalCount = dto.totalCount,
            unreadCount = dto.unreadCount,
            moreAvailable = dto.moreAvailable,
            data = this.mapNotificationDataListToEntity(dto.data)
        )
    }

    /**
     * One Notification per item, in server order.
     */
    private fun mapNotificationDataListToEntity(dto: List<TrackerNotificationDto>): List<Notification>{
        return dto.map { this.mapNotificationDataToEntity(it) }
    }

    /**
     * The event type text is parsed twice, once for the field and once to choose the payload
     * class, so both always agree. A null createdAt becomes an empty string.
     */
    private fun mapNotificationDataToEntity(dto: TrackerNotificationDto): Notification{
        return Notification(
            id = dto.id,
            groupId = dto.groupId,
            eventType = EEventType.fromString(dto.eventType),
            eventData = this.mapEventData(EEventType.fromString(dto.eventType), dto.eventData),
            createdAt = dto.createdAt ?: "",
            isSeen = dto.isSeen
        )
    }

    /**
     * Returns Any, so callers must check eventType or the runtime class before casting. The when
     * covers every EEventType with no else branch, so adding a constant will not compile until a
     * branch is added here. Each branch creates its own Gson instance.
     */
    private fun mapEventData(type: EEventType, jsonElement: JsonElement?): Any {
        return when (type) {
            // Joining and leaving share one payload class, and eventType tells them apart.
            EEventType.JOIN_GROUP, EEventType.LEAVE_GROUP -> {
                val gson = Gson()
                gson.fromJson(jsonElement, JoinLeaveGroup::class.java)
            }
            // JOIN_PLACE and LEAVE_PLACE both decode as EnterLeavePlace.
            EEventType.JOIN_PLACE, EEventType.LEAVE_PLACE -> {
                val gson = Gson()
                gson.fromJson(jsonElement, EnterLeavePlace::class.java)
            }
            // CREATE_PLACE and DELETE_PLACE both decode as CreateDeletePlace.
            EEventType.CREATE_PLACE, EEventType.DELETE_PLACE -> {
                val gson = Gson()
                gson.fromJson(jsonElement, CreateDeletePlace::class.java)
            }
            // Only RENAME_GROUP decodes as RenameGroup.
            EEventType.RENAME_GROUP -> {
                val gson = Gson()
                gson.fromJson(jsonElement, RenameGroup::class.java)
            }
            // For an unrecognised or missing type, the payload is an empty string and the JSON is
            // not read at all.
            EEventType.NULL -> {
                ""
            }
        }
    }

}
