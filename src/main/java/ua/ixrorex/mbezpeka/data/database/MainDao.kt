/*
 * Room data-access interface for the app's local database, covering the account, per-user config,
 * contacts, event logs, own location and motion samples, invites, tracker groups with their users,
 * roles, places and presence, and air-alert regions and types. Reads come either as Flow or
 * LiveData, which Room re-emits when the queried tables change, or as one-shot suspend values. The
 * default-bodied methods marked @Transaction combine the generated queries so that their writes
 * commit together or roll back together. insertGroup and insertAllGroups take a
 * TrackerGroupCollectionDto, convert it with TrackerMapper, and write groups, profiles, presence,
 * user locations, places and roles. insertAllAirAlert removes stale alert regions before writing
 * new ones, and dropBase clears most tables.
 */
package ua.ixrorex.mbezpeka.data.database

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ua.ixrorex.mbezpeka.data.database.entity.AccountDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertRegionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertSettingsDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertTypeDbModel
import ua.ixrorex.mbezpeka.data.database.entity.ContactDbModel
import ua.ixrorex.mbezpeka.data.database.entity.LoggerDbModel
import ua.ixrorex.mbezpeka.data.database.entity.MyInviteDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerGroupDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerMyLocationDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerMyMotionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerPlaceDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserLocationDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserPresenceDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserProfileDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRoleDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRolePermissionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.UserConfigDbModel
import ua.ixrorex.mbezpeka.data.database.entity.UserRoleRequestDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.AlertRegionsWithTypesDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.GroupUserWithRoleRequestDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.GroupUsersWithRoleDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.GroupWithUsersDbModel
import ua.ixrorex.mbezpeka.data.database.entity.composite.UsersWithLocationDbModel
import ua.ixrorex.mbezpeka.data.mapper.TrackerMapper
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupCollectionDto

/**
 * Room generates the implementation of this interface. Every default method below runs only the
 * queries declared here, so changing a query's SQL also changes the batch operations that call it.
 */
@Dao
interface MainDao {

    //  account --------------------------------------------------------------------------------------------------------

    @Insert()
    suspend fun insertUserAccount(accountDbModel: AccountDbModel)

    /**
     * Matches the row by its primary key and changes nothing when no row has that key; unlike an
     * insert, it never adds a row.
     */
    @Update()
    suspend fun updateUserAccount(accountDbModel: AccountDbModel)

    /**
     * Returns null when no account row has the given id. upsertUserAccount relies on that null to
     * choose between insert and update.
     */
    @Query("SELECT * FROM user_account where id = :accountId")
    suspend fun getUserAccount(accountId: String): AccountDbModel?

    @Query("SELECT * FROM user_account")
    suspend fun getUserAccountValue(): AccountDbModel?

    @Query("SELECT * FROM user_account")
    fun getUserAccount(): LiveData<AccountDbModel>

    /**
     * With several rows present, Room returns the uuid from the first row the query yields; with
     * an empty table the result is null.
     */
    @Query("SELECT uuid FROM user_account")
    suspend fun getUuid(): String?

    @Query("DELETE FROM user_account")
    suspend fun deleteUserAccount()

    /**
     * Runs the same statement as deleteUserAccount and clears every account row. dropBase uses
     * this name.
     */
    @Query("DELETE FROM user_account")
    suspend fun deleteAccounts()

    /**
     * The existence check always uses the fixed id "0", not the id inside accountDbModel. An
     * insert happens only while no row has id "0"; otherwise the row matching
     * accountDbModel's primary key is updated.
     */
    @Transaction
    suspend fun upsertUserAccount(accountDbModel: AccountDbModel) {
        // The check and the write share one transaction, so either both take effect or, if the
        // write throws, neither does.
        if (getUserAccount("0") == null) insertUserAccount(accountDbModel)
        else updateUserAccount(accountDbModel)
    }

    //  config: user related settings ----------------------------------------------------------------------------------------
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserConfig(userConfigDbModel: UserConfigDbModel)

    /**
     * Updates by primary key only. To create a missing row, use insertUserConfig, which replaces
     * on conflict.
     */
    @Update()
    suspend fun updateUserConfig(userConfigDbModel: UserConfigDbModel)

    /**
     * Emits a new list on every change to user_config, including changes to other uuids. The list
     * is empty when this uuid has no rows.
     */
    @Query("SELECT * FROM user_config WHERE uuid = :uuid")
    fun getUserConfig(uuid: String): Flow<List<UserConfigDbModel>>

    /**
     * Same query as getUserConfig, delivered as LiveData for lifecycle-bound observers.
     */
    @Query("SELECT * FROM user_config WHERE uuid = :uuid")
    fun getUserConfigLiveData(uuid: String): LiveData<List<UserConfigDbModel>>

    /**
     * Removes the config rows of every uuid, not just the current account's.
     */
    @Query("DELETE FROM user_config")
    suspend fun deleteConfigs()

    // contact -------------------------------------------------------------------------------------------

    @Query("SELECT * FROM contacts")
    fun getContacts(): Flow<List<ContactDbModel>>

    /**
     * On a primary-key clash, REPLACE removes the existing contact row and inserts the new one, so
     * a repeated sync overwrites rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertContacts(dbModel: List<ContactDbModel>)

    /**
     * Removes every contact whose msisdn matches. When none match, nothing happens and no error is
     * raised.
     */
    @Query("DELETE FROM contacts WHERE msisdn = :msisdn")
    suspend fun deleteContact(msisdn: String)

    @Query("DELETE FROM contacts")
    suspend fun deleteContacts()

    // my locations / my messages / my incidents ---------------------------------------------------------------------------

    @Query("SELECT * FROM logger WHERE created_at > :startOfDay AND created_at < :endOfDay AND type IN (:types) ORDER BY created_at DESC")
    fun getLoggerListForDay(startOfDay: Long, endOfDay: Long, types: List<String>): Flow<List<LoggerDbModel>>

    /**
     * REPLACE overwrites a log entry that has the same primary key. The day query above excludes
     * entries exactly at startOfDay or endOfDay, because both bounds are strict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLogger(logger: LoggerDbModel)

    // my_locations --------------------------------------------------------------------------------------------------------------

    @Query("SELECT * FROM tracker_my_locations WHERE account_id = :accountId ORDER BY created_at LIMIT 1")
    fun getMyLocationList(accountId: Int): LiveData<List<TrackerMyLocationDbModel>>

    /**
     * Returns at most one row, the oldest by created_at, or an empty list when the table is empty.
     */
    @Query("SELECT * FROM tracker_my_locations ORDER BY created_at LIMIT 1")
    suspend fun getMyLocationListValues(): List<TrackerMyLocationDbModel>

    /**
     * The returned Long is the row id SQLite assigned to the inserted or replaced row.
     * insertMyLocationTransaction stores it back into the model.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyLocation(dbModel: TrackerMyLocationDbModel): Long

    /**
     * An empty idList deletes nothing. The ids are usually taken from rows read earlier with
     * getMyLocationListValues.
     */
    @Query("DELETE FROM tracker_my_locations WHERE id in (:idList)")
    suspend fun deleteMyLocationByIds(idList: List<Int>)

    /**
     * Returns the same object it was given, now carrying the database id. Callers can then delete
     * this exact row by id later.
     */
    @Transaction
    suspend fun insertMyLocationTransaction(dbModel: TrackerMyLocationDbModel): TrackerMyLocationDbModel {
        // toInt keeps only the low 32 bits of the Long row id. For example, a row id of 42 becomes
        // id 42, so the model and the table agree.
        dbModel.id = insertMyLocation(dbModel).toInt()
        return dbModel
    }

    // my_motion_samples --------------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    @Query("SELECT * FROM tracker_my_motions ORDER BY startAt")
    suspend fun getMyMotionListValues(): List<TrackerMyMotionDbModel>

    /**
     * Returns the SQLite row id of the stored motion sample, which insertMyMotionTransaction
     * copies into the model.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyMotion(dbModel: TrackerMyMotionDbModel): Long

    /**
     * An empty list matches no rows. Ids usually come from a getMyMotionListValues read, which is
     * ordered by startAt.
     */
    @Query("DELETE FROM tracker_my_motions WHERE id in (:idList)")
    suspend fun deleteMyMotionByIds(idList: List<Int>)

    /**
     * Mirrors insertMyLocationTransaction for motion samples: it inserts, writes the generated id
     * into dbModel and returns it.
     */
    @Transaction
    suspend fun insertMyMotionTransaction(dbModel: TrackerMyMotionDbModel): TrackerMyMotionDbModel {
        // Without this assignment, the returned model would keep its pre-insert id and would not
        // match the stored row.
        dbModel.id = insertMyMotion(dbModel).toInt()
        return dbModel
    }

    //  invites -----------------------------------------------------------------------------------------------------------

    @Query("SELECT * FROM my_invite")
    fun getInviteList(): Flow<List<MyInviteDbModel>>

    /**
     * An invite with an existing primary key is replaced rather than duplicated.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMyInvite(myInviteDbModel: MyInviteDbModel)

    /**
     * Deletes only the invite with this code. Other pending invites stay.
     */
    @Query("DELETE FROM my_invite where invite_code = :inviteCode")
    suspend fun deleteInvite(inviteCode: String)

    @Query("DELETE FROM my_invite")
    suspend fun deleteInvites()

    /**
     * The group data and the invite removal commit together. If insertGroup throws, for example
     * because dto.groups is empty, the invite stays in the table.
     */
    @Transaction
    suspend fun addGroupAndDeleteInvites(dbModel: TrackerGroupCollectionDto, inviteCode: String) {
        this.insertGroup(dbModel)
        this.deleteInvite(inviteCode)
    }
    //  profiles  -----------------------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserProfiles(trackerUserProfileDbModel: List<TrackerUserProfileDbModel>)

    /**
     * Clears all user profiles. Roles, presence and locations are not deleted by this statement.
     */
    @Query("DELETE FROM tracker_users_profiles")
    suspend fun deleteProfiles()

    /**
     * insertAllGroups uses these ids to find profiles that are missing from the latest server
     * collection.
     */
    @Query("SELECT id FROM tracker_users_profiles")
    suspend fun getUserListIds(): List<Int>

    /**
     * Returns a list so that a missing user gives an empty list instead of null.
     */
    @Query("SELECT * FROM tracker_users_profiles WHERE id = :userId")
    suspend fun getSuspendUserById(userId: Int): List<TrackerUserProfileDbModel>

    //  groups  -------------------------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerGroup(trackerGroupDbModel: TrackerGroupDbModel)

    /**
     * Updates the group row with the same primary key and adds nothing if it is absent.
     */
    @Update
    suspend fun updateTrackerGroup(trackerGroupDbModel: TrackerGroupDbModel)

    /**
     * Replaces each group whose primary key already exists. insertAllGroups writes the whole
     * mapped list in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerGroups(trackerGroupList: List<TrackerGroupDbModel>)

    /**
     * Re-emits the full group list whenever tracker_groups changes.
     */
    @Query("SELECT * FROM tracker_groups")
    fun getGroupList(): Flow<List<TrackerGroupDbModel>>

    /**
     * insertAllGroups compares these ids with the incoming groups to decide which groups to
     * delete.
     */
    @Query("SELECT id FROM tracker_groups")
    suspend fun getGroupListIds(): List<Int>

    /**
     * One-shot read. The list is empty when no group has this id.
     */
    @Query("SELECT * FROM tracker_groups WHERE id = :groupId")
    suspend fun getSuspendGroupById(groupId: Int): List<TrackerGroupDbModel>

    /**
     * Observable form of getSuspendGroupById, re-emitted on every change to tracker_groups.
     */
    @Query("SELECT * FROM tracker_groups WHERE id = :groupId")
    fun getGroupById(groupId: Int): Flow<List<TrackerGroupDbModel>>

    /**
     * Picks the group with the largest id, or null when there is none.
     */
    @Query("SELECT * FROM tracker_groups ORDER BY id DESC LIMIT 1")
    suspend fun getGroupLast(): TrackerGroupDbModel?

    @Query("DELETE FROM tracker_groups WHERE id = :groupId")
    suspend fun deleteGroupById(groupId: Int)

    /**
     * Bulk delete used while pruning. insertAllGroups calls it only when the id list is non-empty.
     */
    @Query("DELETE FROM tracker_groups WHERE id in (:idList)")
    suspend fun deleteGroupsByIds(idList: List<Int>)

    /**
     * Clears every group. dropBase calls it after role requests and invites are removed.
     */
    @Query("DELETE FROM tracker_groups")
    suspend fun deleteGroups()

    //  places  -----------------------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerPlace(trackerPlaceDbModel: TrackerPlaceDbModel)

    /**
     * insertGroup and insertAllGroups call this once per group, with places already tagged with
     * that group's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerPlaces(trackerPlaceDbModel: List<TrackerPlaceDbModel>)

    /**
     * Both the place id and the group id must match, so a place id used under another group is
     * left alone.
     */
    @Query("DELETE FROM tracker_places WHERE id = :placeId AND group_id = :groupId")
    suspend fun deletePlace(groupId: Int, placeId: Int)

    /**
     * Filters by place id only, so it returns every matching row whatever its group.
     */
    @Query("SELECT * FROM tracker_places WHERE id = :placeId")
    suspend fun getPlaceById(placeId: Int): List<TrackerPlaceDbModel>

    /**
     * Returns all places of the group, whether own or not, in no guaranteed order. getPlaceList
     * returns only own ones, sorted.
     */
    @Query("SELECT * FROM tracker_places WHERE group_id = :groupId")
    fun getPlacesList(groupId: Int): Flow<List<TrackerPlaceDbModel>>

    /**
     * Limited to the user's own places within the group, in ascending id order.
     */
    @Query("SELECT * FROM tracker_places WHERE group_id = :groupId and is_own = 1 ORDER BY id")
    fun getPlaceList(groupId: Int): Flow<List<TrackerPlaceDbModel>>

    /**
     * Own places across all groups, in ascending id order.
     */
    @Query("SELECT * FROM tracker_places WHERE is_own = 1 ORDER BY id")
    fun getOwnPlaceList(): Flow<List<TrackerPlaceDbModel>>

    /**
     * Every stored place, from all groups, in ascending id order.
     */
    @Query("SELECT * FROM tracker_places ORDER BY id")
    fun getAllPlaceList(): Flow<List<TrackerPlaceDbModel>>

    //  user presence   ----------------------------------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserPresence(trackerUserPresenceDbModel: TrackerUserPresenceDbModel)

    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE group_id = :groupId")
    fun getUsersWithLocation(groupId: Int): Flow<List<UsersWithLocationDbModel>>

    //  user location ----------------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserLocation(trackerUserLocationDbModel: TrackerUserLocationDbModel)

    /**
     * Writes one user's location list, already tagged with that user's id by the mapper in the
     * group inserts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserLocations(trackerUserLocationDbModel: List<TrackerUserLocationDbModel>)

    //  users -------------------------------------------------------------------------------------------------------------------------

    @Transaction
    @Query("SELECT * FROM tracker_groups")
    fun getGroupWithUsers(): Flow<List<GroupWithUsersDbModel>>

    //  users & roles  -----------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserRoles(trackerUserRoleDbModel: List<TrackerUserRoleDbModel>)

    /**
     * Updates the role row by primary key. No row is added if it is missing.
     */
    @Update
    suspend fun updateTrackerUserRoles(trackerUserRoleDbModel: TrackerUserRoleDbModel)

    /**
     * Removes the pending role request of one user in one group, matched on both ids.
     */
    @Query("DELETE FROM users_role_requests WHERE group_id = :groupId AND user_id = :userId")
    suspend fun deleteUserRoleRequest(groupId: Int, userId: Int)

    /**
     * Removes the user's role in this group only. Their profile and any roles in other groups
     * remain.
     */
    @Query("DELETE FROM tracker_users_roles WHERE group_id = :groupId AND user_id = :userId")
    suspend fun deleteUserRole(groupId: Int, userId: Int)

    /**
     * Resolves a request by removing it and saving the role in one transaction, so a request is
     * never left beside an already-updated role.
     */
    @Transaction
    suspend fun updateUserRoleAndRemoveRequest(dbModel: TrackerUserRoleDbModel) {
        this.deleteUserRoleRequest(dbModel.groupId, dbModel.userId)
        this.updateTrackerUserRoles(dbModel)
    }

    /**
     * Deletes profile rows, not role rows. insertAllGroups calls it for users missing from the
     * server data.
     */
    @Query("DELETE FROM tracker_users_profiles WHERE id in (:idList)")
    suspend fun deleteUsersByIds(idList: List<Int>)

    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE group_id = :groupId ORDER BY role")
    suspend fun getSuspendGroupUsersWithRole(groupId: Int): List<GroupUsersWithRoleDbModel>

    /**
     * Observable form of getSuspendGroupUsersWithRole, re-emitted when the tables it reads change.
     */
    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE group_id = :groupId ORDER BY role")
    fun getGroupUsersWithRole(groupId: Int): Flow<List<GroupUsersWithRoleDbModel>>

    /**
     * Narrowed to a single user, but still returned as a list, which is empty when the user has no
     * role in the group.
     */
    @Transaction
    @Query("SELECT * FROM tracker_users_roles WHERE group_id = :groupId AND user_id = :userId ORDER BY role")
    fun getGroupUserWithRole(groupId: Int, userId: Int): Flow<List<GroupUsersWithRoleDbModel>>

    /**
     * Reads every pending role request across all groups, together with its related data.
     */
    @Transaction
    @Query("SELECT * FROM users_role_requests")
    fun getGroupUserWithRoleRequest(): Flow<List<GroupUserWithRoleRequestDbModel>>

    /**
     * Replaces an existing request that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserRoleRequest(dbModel: UserRoleRequestDbModel)

    /**
     * Clears all pending role requests in every group.
     */
    @Query("DELETE FROM users_role_requests")
    suspend fun deleteRoleRequests()


    //  roles permissions ---------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrackerUserRolePermissions(trackerUserRolePermissionDbModel: List<TrackerUserRolePermissionDbModel>)

    /**
     * The LiveData value is null while no permission row exists for the role.
     */
    @Transaction
    @Query("SELECT * FROM tracker_users_role_permissions where role = :role")
    fun getTrackerUserRolePermission(role: String): LiveData<TrackerUserRolePermissionDbModel>

    /**
     * One-shot read of every role's permissions, loaded within a transaction.
     */
    @Transaction
    @Query("SELECT * FROM tracker_users_role_permissions")
    suspend fun getTrackerUserRolePermissions(): List<TrackerUserRolePermissionDbModel>

    /**
     * Clears all permission rows. dropBase runs this first.
     */
    @Query("DELETE FROM tracker_users_role_permissions")
    suspend fun deleteRolePermissions()

    // group && users && location && places insert full/ for only one group ---------------------------------------------------------------------------------------------------

    @Transaction
    suspend fun insertGroup(dto: TrackerGroupCollectionDto) {
        // Only the first mapped group is written as a group row. first() throws
        // NoSuchElementException when dto.groups is empty, which rolls back the whole transaction.
        val model = TrackerMapper.mapGroupDtoListToDbModelList(dto.groups).first()
        this.insertTrackerGroup(model)
        // Logged after the group row is written. The remaining writes can still fail and roll it
        // back.
        Log.d("Dao", "Success insert group")

        // Every profile in the collection is stored, not only the members of the first group.
        val profiles = TrackerMapper.mapUserProfileDtoListToDbModelList(dto.profiles)
        this.insertTrackerUserProfiles(profiles)
        Log.d("Dao", "Success insert users")

        // Presence and locations are written for each profile. The profile id tags each location
        // so it links back to its user.
        dto.profiles.forEach { profile ->
            val presence = TrackerMapper.mapUserPresenceDtoToDbModel(profile.presence)
            this.insertTrackerUserPresence(presence)
            val locations = TrackerMapper.mapUserLocationDtoListToDbModelList(profile.locations, profile.id)
            this.insertTrackerUserLocations(locations)
        }
        Log.d("Dao", "Success insert user locations")

        // Places and roles are written for each group in dto.groups, even though only the first
        // group's row was inserted above.
        dto.groups.forEach { group ->
            this.insertTrackerPlaces(TrackerMapper.mapPlaceDtoListToDbModelList(group.places, group.id))
            this.insertTrackerUserRoles(TrackerMapper.mapUserRoleDtoListToDbModelList(group.users, group.id))
        }
        Log.d("Dao", "Success insert places")

        Log.d("Dao", "Success insertGroup")
    }

    /**
     * When isDeleteNotExistGroupsAndUsers is true, the DTO is treated as the complete set, and
     * stored groups and profiles that are absent from it are deleted before anything is written.
     */
    @Transaction
    suspend fun insertAllGroups(dto: TrackerGroupCollectionDto, isDeleteNotExistGroupsAndUsers: Boolean) {
        // With the flag false, existing rows are only added to or replaced, and nothing is pruned.
        if (isDeleteNotExistGroupsAndUsers) {
            val groupIds = dto.groups.map { it.id }
            // List minus set gives the stored ids that the server no longer returns. For example,
            // stored [1, 2, 3] and incoming [2, 3, 4] give [1].
            val oldGroupIds = this.getGroupListIds() - groupIds.toSet()
            // The delete is skipped when nothing is stale.
            if (oldGroupIds.isNotEmpty()) this.deleteGroupsByIds(oldGroupIds)
            Log.d("Dao", "Success delete old groups")

            val userIds = dto.profiles.map { it.id }
            // Same difference for profiles. For example, stored [7, 8] and incoming [8] delete
            // user 7.
            val oldUserIds = this.getUserListIds() - userIds.toSet()
            if (oldUserIds.isNotEmpty()) this.deleteUsersByIds(oldUserIds)
            Log.d("Dao", "Success delete old users")
        }

        // Unlike insertGroup, all mapped groups are written here, so an empty dto.groups simply
        // writes none.
        val groups = TrackerMapper.mapGroupDtoListToDbModelList(dto.groups)
        this.insertTrackerGroups(groups)
        Log.d("Dao", "Success insert groups")

        val profiles = TrackerMapper.mapUserProfileDtoListToDbModelList(dto.profiles)
        this.insertTrackerUserProfiles(profiles)
        Log.d("Dao", "Success insert users")

        // As in insertGroup, each profile gets its presence row and its locations tagged with its
        // id.
        dto.profiles.forEach { profile ->
            val presence = TrackerMapper.mapUserPresenceDtoToDbModel(profile.presence)
            this.insertTrackerUserPresence(presence)
            val locations = TrackerMapper.mapUserLocationDtoListToDbModelList(profile.locations, profile.id)
            this.insertTrackerUserLocations(locations)
        }
        Log.d("Dao", "Success insert user locations")

        // Roles are written before places here, the reverse of insertGroup. Both are tagged with
        // the group id.
        dto.groups.forEach { group ->
            this.insertTrackerUserRoles(TrackerMapper.mapUserRoleDtoListToDbModelList(group.users, group.id))
            this.insertTrackerPlaces(TrackerMapper.mapPlaceDtoListToDbModelList(group.places, group.id))
        }
        Log.d("Dao", "Success insert places")

        Log.d("Dao", "Success insertAllGroups")
    }
    //  alert settings ---------------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAlertCheck(alertSettingsDbModel: AlertSettingsDbModel)

    /**
     * Reads the flag from the first alert_settings row. The result is null when the table is
     * empty.
     */
    @Query("SELECT is_alert_check FROM alert_settings LIMIT 1")
    suspend fun getAlertCheck(): Boolean?

    @Query("DELETE FROM alert_settings")
    suspend fun deleteAlertSettings()

    // alerts region --------------------------------------------------------------------------------------------------------------------

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlertRegions(dbModel: List<AlertRegionDbModel>)


    /**
     * insertAllAirAlert compares these ids with the incoming regions.
     */
    @Query("SELECT region_id FROM alert_region")
    suspend fun getAlertRegionListIds(): List<Int>

    /**
     * Deletes the listed regions. An empty list matches nothing.
     */
    @Query("DELETE FROM alert_region WHERE region_id in (:idList)")
    suspend fun deleteAlertRegionsByIds(idList: List<Int>)


    /**
     * Regions come in ascending region_id order, each with its types loaded inside the same
     * transaction.
     */
    @Transaction
    @Query("SELECT * FROM alert_region ORDER BY region_id")
    fun getAlertRegionWithTypesList(): Flow<List<AlertRegionsWithTypesDbModel>>

    /**
     * Clears all alert regions. Alert types are not deleted by this statement.
     */
    @Query("DELETE FROM alert_region")
    suspend fun deleteAlerts()

    /**
     * Types with an existing primary key are replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAlertTypes(dbModel: List<AlertTypeDbModel>)

    // alert regions && alert types insert ---------------------------------------------------------------------------------------------------

    @Transaction
    suspend fun insertAllAirAlert(alertRegionList: List<AlertRegionDbModel>, alertTypeList: List<AlertTypeDbModel>) {
        // Builds the set of region ids the new data keeps.
        val regionIds = alertRegionList.map { it.regionId }
        // Stored ids not in the new list are stale. For example, stored [1, 5, 9] and new [5, 9,
        // 12] give [1].
        val oldRegionIds = this.getAlertRegionListIds() - regionIds.toSet()
        // Unlike insertAllGroups, the delete runs even when the difference is empty, and then it
        // matches no rows.
        this.deleteAlertRegionsByIds(oldRegionIds)
        Log.d("Dao", "Success delete old Alert Regions")

        // REPLACE overwrites regions that are still present and adds new ones, such as 12 in the
        // example above.
        this.insertAlertRegions(alertRegionList)
        Log.d("Dao", "Success insert Alert Regions")

        // Types are only added or replaced here. This method deletes none.
        this.insertAlertTypes(alertTypeList)
        Log.d("Dao", "Success insert Alert Types")


        Log.d("Dao", "Success insert  AllAirAlerts")
    }

    // delete all ---------------------------------------------------------------------------------------------------

    @Transaction
    suspend fun dropBase() {
        // Permissions and alert data are cleared first. They do not depend on the group rows
        // cleared below.
        this.deleteRolePermissions()
        this.deleteAlertSettings()
        this.deleteAlerts()

        // Role requests and invites are cleared before groups and profiles, then configs and the
        // account.
        this.deleteRoleRequests()
        this.deleteInvites()
        this.deleteGroups()
        this.deleteProfiles()
        this.deleteConfigs()
        this.deleteAccounts()

        // Contacts go last. The logger, own location and motion, place, role, presence, user
        // location and alert type tables are not cleared by any statement in this method.
        this.deleteContacts()
    }

}
