package ua.ixrorex.mbezpeka.data.database

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.ixrorex.mbezpeka.data.database.entity.AccountDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertRegionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertSettingsDbModel
import ua.ixrorex.mbezpeka.data.database.entity.AlertTypeDbModel
import ua.ixrorex.mbezpeka.data.database.entity.LoggerDbModel
import ua.ixrorex.mbezpeka.data.database.entity.MyInviteDbModel
import ua.ixrorex.mbezpeka.data.database.entity.TrackerMyLocationDbModel
import ua.ixrorex.mbezpeka.data.database.entity.UserConfigDbModel
import ua.ixrorex.mbezpeka.data.database.entity.UserRoleRequestDbModel
import ua.ixrorex.mbezpeka.data.mapper.TrackerMapper
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupCollectionDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupInviteDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupPlaceDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupUserDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerGroupUserProfileDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerLocationDto
import ua.ixrorex.mbezpeka.data.network.model.tracker.TrackerUserPresenceDto
import ua.ixrorex.mbezpeka.domain.tracker.enums.EPresence
import ua.ixrorex.mbezpeka.domain.tracker.enums.ERole

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)   // the app's own App is not in the build yet
class MainDaoTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MainDataBase::class.java)
        .allowMainThreadQueries().build()
    private val dao = db.getDao()

    @After
    fun close() = db.close()

    private fun profile(id: Int, name: String, lat: Double) = TrackerGroupUserProfileDto(
        id, name, "L", "38050000000$id", null, null, null, null, 80,
        TrackerUserPresenceDto(id, "2024-05-01 10:00:00", "online"),
        listOf(TrackerLocationDto(100 + id, lat, 30.5, 12f, "2024-05-01 10:00:00", null, null, 0, 0, 0)),
        hasGps = true
    )

    private fun group(id: Int, users: List<TrackerGroupUserDto>, places: List<TrackerGroupPlaceDto> = emptyList()) =
        TrackerGroupDto(id, "Group $id", "admin", users, places)

    private fun place(id: Int) = TrackerGroupPlaceDto(id, false, "Home", 200, 30.5, 50.4, "home", "Street 1", null, true, false)

    private val invite = TrackerGroupInviteDto(1, 1, "CODE", "guest", null, null, 1, null, null)

    @Test
    fun groupsSyncJoinsMembersAndPrunesWhatTheServerNoLongerSends() = runBlocking {
        dao.insertAllGroups(
            TrackerGroupCollectionDto(
                listOf(
                    group(1, listOf(TrackerGroupUserDto(1, "guest", false, "2024-01-02"), TrackerGroupUserDto(2, "admin", true, "2024-01-01")), listOf(place(7))),
                    group(2, listOf(TrackerGroupUserDto(3, "admin", false)), listOf(place(8)))
                ),
                listOf(profile(1, "Ann", 50.1), profile(2, "Bob", 50.2), profile(3, "Cid", 50.3)), invite
            ), true
        )
        val members = TrackerMapper.mapGroupUsersWithRoleDbModelListToEntity(dao.getGroupUsersWithRole(1).first())
        assertEquals(listOf("Bob", "Ann"), members.map { it.firstName })   // admins first
        assertEquals(ERole.ADMIN, members[0].role.role)
        assertEquals(EPresence.ONLINE, members[0].presence.presence)
        val withLocation = TrackerMapper.mapUsersWithLocationDbModelListToEntity(dao.getUsersWithLocation(1).first())
        assertEquals(50.1, withLocation.first { it.user.id == 1 }.lastLocation!!.lat, 0.0)
        assertEquals(listOf(7), dao.getPlacesList(1).first().map { it.id })

        // the next sync lists group 1 alone: group 2, its place and the profile only it held go
        dao.insertAllGroups(
            TrackerGroupCollectionDto(
                listOf(group(1, listOf(TrackerGroupUserDto(2, "admin", true, "2024-01-01"), TrackerGroupUserDto(1, "guest", false, "2024-01-02")))),
                listOf(profile(1, "Ann", 50.1), profile(2, "Bob", 50.2)), invite
            ), true
        )
        assertEquals(listOf(1), dao.getGroupList().first().map { it.id })
        assertTrue(dao.getPlaceById(8).isEmpty())
        assertTrue(dao.getSuspendUserById(3).isEmpty())
        val groups = TrackerMapper.mapGroupsWithUsersListToEntity(dao.getGroupWithUsers().first())
        assertEquals(listOf("Ann", "Bob"), groups.single().users.map { it.firstName })   // newest joinedAt first
        assertEquals(1, dao.getGroupLast()!!.id)
    }

    @Test
    fun acceptedInviteAddsTheGroupAndDropsTheInvite() = runBlocking {
        dao.insertMyInvite(MyInviteDbModel("CODE"))
        assertEquals(listOf("CODE"), dao.getInviteList().first().map { it.inviteCode })
        dao.addGroupAndDeleteInvites(
            TrackerGroupCollectionDto(listOf(group(5, listOf(TrackerGroupUserDto(1, "guest", true)))), listOf(profile(1, "Ann", 50.0)), invite),
            "CODE"
        )
        assertTrue(dao.getInviteList().first().isEmpty())
        assertEquals("Group 5", dao.getGroupById(5).first().single().name)
    }

    @Test
    fun accountUpsertKeepsOneRowAndDropBaseClearsIt() = runBlocking {
        val account = AccountDbModel(0, 11, "380501234567", 1, false, false, null, "Ann", null, null, "active", null, 0, 0, null, "", "uuid-1", true, null)
        dao.upsertUserAccount(account)
        dao.upsertUserAccount(account.copy(firstName = "Anna"))
        assertEquals("Anna", dao.getUserAccountValue()!!.firstName)
        assertEquals("uuid-1", dao.getUuid())
        dao.insertUserConfig(UserConfigDbModel("uuid-1", null, null, null, null, null, null, null, 5, 3, 90, 0, 0))
        dao.insertUserConfig(UserConfigDbModel("uuid-old", null, null, null, null, null, null, null, 0, 0, 0, 0, 0))
        assertEquals(listOf(5), dao.getUserConfig("uuid-1").first().map { it.flags })
        dao.dropBase()
        assertNull(dao.getUuid())
        assertTrue(dao.getUserConfig("uuid-1").first().isEmpty())
    }

    @Test
    fun alertCheckIsStoredThoughNoRowExistedBefore() = runBlocking {
        assertNull(dao.getAlertCheck())
        dao.updateAlertCheck(AlertSettingsDbModel(0, true))
        assertEquals(true, dao.getAlertCheck())
        dao.updateAlertCheck(AlertSettingsDbModel(0, false))
        assertEquals(false, dao.getAlertCheck())
    }

    @Test
    fun alertSyncReplacesRegionsAndTheirTypes() = runBlocking {
        dao.insertAllAirAlert(
            listOf(AlertRegionDbModel(1, "kyiv", 10), AlertRegionDbModel(2, "lviv", 20)),
            listOf(AlertTypeDbModel(0, 1, "air", null), AlertTypeDbModel(0, 2, "artillery", null))
        )
        // the next refresh lists kyiv alone: lviv and its type go, and kyiv's types are not doubled
        dao.insertAllAirAlert(listOf(AlertRegionDbModel(1, "kyiv", 10)), listOf(AlertTypeDbModel(0, 1, "air", null)))
        val regions = dao.getAlertRegionWithTypesList().first()
        assertEquals(listOf("kyiv"), regions.map { it.alertRegion.regionSysName })
        assertEquals(listOf("air"), regions.single().alertTypeList.map { it.alertType })
    }

    @Test
    fun roleGrantRemovesTheRequest() = runBlocking {
        dao.insertAllGroups(
            TrackerGroupCollectionDto(listOf(group(1, listOf(TrackerGroupUserDto(2, "guest", false)))), listOf(profile(2, "Bob", 50.0)), invite),
            false
        )
        dao.insertUserRoleRequest(UserRoleRequestDbModel(1, 2, "admin"))
        val request = TrackerMapper.mapUserRoleRequestDbModelListToEntity(dao.getGroupUserWithRoleRequest().first()).single()
        assertEquals("Bob", request.user.firstName)
        assertEquals(ERole.ADMIN, request.role)
        dao.updateUserRoleAndRemoveRequest(dao.getSuspendGroupUsersWithRole(1).single().role.copy(role = "admin"))
        assertTrue(dao.getGroupUserWithRoleRequest().first().isEmpty())
        assertEquals("admin", dao.getSuspendGroupUsersWithRole(1).single().role.role)
        dao.deleteUserRole(1, 2)
        assertTrue(dao.getSuspendGroupUsersWithRole(1).isEmpty())
    }

    @Test
    fun myLocationsQueueOldestFirstAndGoWithTheAccount() = runBlocking {
        dao.upsertUserAccount(AccountDbModel(0, 11, null, null, false, false, null, null, null, null, null, null, 0, 0, null, "", "u", true, null))
        fun location(at: String) = TrackerMyLocationDbModel(0, 0, 0, 50.0, 30.0, 5, at, at, 0, 0, 0)
        val second = dao.insertMyLocationTransaction(location("2024-05-01 10:05:00"))
        val first = dao.insertMyLocationTransaction(location("2024-05-01 10:00:00"))
        assertTrue(first.id > second.id)
        assertEquals(listOf(first.id), dao.getMyLocationListValues().map { it.id })
        dao.deleteMyLocationByIds(listOf(first.id))
        assertEquals(listOf(second.id), dao.getMyLocationListValues().map { it.id })
        dao.deleteUserAccount()
        assertTrue(dao.getMyLocationListValues().isEmpty())
    }

    @Test
    fun loggerForDayKeepsTheDayAndTheChosenTypesNewestFirst() = runBlocking {
        listOf(LoggerDbModel(0, 1_000, "a", "m", "location"), LoggerDbModel(0, 3_000, "b", "m", "location"),
            LoggerDbModel(0, 2_000, "c", "m", "default"), LoggerDbModel(0, 9_000, "d", "m", "location"))
            .forEach { dao.insertLogger(it) }
        assertEquals(listOf("b", "a"), dao.getLoggerListForDay(500, 5_000, listOf("location")).first().map { it.title })
    }
}
