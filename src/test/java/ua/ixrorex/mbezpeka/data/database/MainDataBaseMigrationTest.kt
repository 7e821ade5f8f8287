package ua.ixrorex.mbezpeka.data.database

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)   // the app's own App is not in the build yet
class MainDataBaseMigrationTest {

    /** The tables of a version 8 file: schema 29 without what migrations 8→9 … 28→29 add. */
    private val schema8 = listOf(
        "CREATE TABLE `user_config` (`uuid` TEXT NOT NULL, `regI_id` TEXT, `location_reg_id` TEXT, `system_version` TEXT, `app_version` TEXT, `flags` INTEGER, `preferences` INTEGER, `battery` INTEGER, `geo_timer_interval` INTEGER, `geo_lock_timer_interval` INTEGER, PRIMARY KEY(`uuid`))",
        "CREATE TABLE `user_account` (`id` INTEGER NOT NULL, `user_id` INTEGER, `msisdn` TEXT, `subscription_id` INTEGER, `additional_phone` TEXT, `first_name` TEXT, `last_name` TEXT, `uuid` TEXT, `auth` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "CREATE TABLE `tracker_my_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, FOREIGN KEY(`user_id`) REFERENCES `user_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `my_invite` (`invite_code` TEXT NOT NULL, PRIMARY KEY(`invite_code`))",
        "CREATE TABLE `tracker_groups` (`id` INTEGER NOT NULL, `name` TEXT, `my_role` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE `tracker_places` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `is_dangerous` INTEGER NOT NULL, `name` TEXT, `radius` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `icon` TEXT, `address` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX `index_tracker_places_group_id` ON `tracker_places` (`group_id`)",
        "CREATE TABLE `tracker_users_profiles` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `msisdn` TEXT, `additional_phone` TEXT, `email` TEXT COLLATE NOCASE, `avatar` TEXT, `avatar_hash` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE `tracker_users_roles` (`group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `is_own` INTEGER NOT NULL, `role` TEXT, PRIMARY KEY(`group_id`, `user_id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `tracker_users_role_permissions` (`role` TEXT NOT NULL, `is_allow_invite` TEXT, `is_allow_leave_group` TEXT, `is_allow_delete_group` TEXT, `is_allow_delete_user` TEXT, `is_allow_manage_permissions` TEXT, `is_allow_create_place` TEXT, `is_allow_view_place` TEXT, `is_allow_edit_own_place` TEXT, `is_allow_delete_own_place` TEXT, `is_allow_edit_all_places` TEXT, `is_allow_delete_all_places` TEXT, `is_allow_view_notifications` TEXT, `is_allow_delete_notifications` TEXT, `is_allow_manage_notifications` TEXT, PRIMARY KEY(`role`))",
        "CREATE TABLE `tracker_users_presences` (`user_id` INTEGER NOT NULL, `last_seen_at` TEXT, `presence` TEXT, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `tracker_users_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "INSERT INTO user_account (id, user_id, uuid, auth, first_name) VALUES (0, 11, 'uuid-8', 1, 'Ann')",
        "INSERT INTO tracker_groups VALUES (1, 'Family', 'admin')",
        "INSERT INTO tracker_places VALUES (7, 1, 0, 'Home', 200, 30.5, 50.4, 'home', 'Street 1')",
    )

    @Test
    fun version8FileMigratesTo29AndKeepsItsData() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val file = context.getDatabasePath("radar_ft.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            schema8.forEach { old.execSQL(it) }
            old.version = 8
        }
        // the app's database is a process-wide singleton: start from none, as a fresh process does
        MainDataBase::class.java.getDeclaredField("db").apply { isAccessible = true }.set(null, null)

        val dao = MainDataBase.getDataBase(context).getDao()
        assertEquals("uuid-8", dao.getUuid())   // opening runs the migrations and validates schema 29
        val account = dao.getUserAccountValue()!!
        assertEquals("Ann", account.firstName)
        assertFalse(account.isFreemium)
        val place = dao.getPlacesList(1).first().single()
        assertEquals("Home", place.name)
        assertFalse(place.isBell)
        MainDataBase.getDataBase(context).close()
    }
}
