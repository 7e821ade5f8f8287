/*
 * Opens the app's single Room database and upgrades stored schemas from version 8 through
 * CURRENT_DATABASE_VERSION. getDataBase builds the instance once under a lock and caches it in a
 * volatile field, so later calls get the same object. Room runs the registered Migration objects
 * one after another, each taking the file up one version with raw SQL. After the last step the
 * resulting tables must match the listed entities, and the version number must equal the last
 * migration's target.
 */
package ua.ixrorex.mbezpeka.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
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
import ua.ixrorex.mbezpeka.data.database.entity.UserProfilePermissionDbModel
import ua.ixrorex.mbezpeka.data.database.entity.UserRoleRequestDbModel

/**
 * Room creates these tables on a fresh install; on upgrade the migrations below must produce the
 * same schema, because Room checks the migrated tables against these entities.
 */
@Database(
    entities =
    [
        UserConfigDbModel::class,
        AccountDbModel::class,
        TrackerMyLocationDbModel::class,
        MyInviteDbModel::class,
        TrackerGroupDbModel::class,
        TrackerPlaceDbModel::class,
        TrackerUserProfileDbModel::class,
        TrackerUserRoleDbModel::class,
        TrackerUserRolePermissionDbModel::class,
        TrackerUserPresenceDbModel::class,
        TrackerUserLocationDbModel::class,
        UserRoleRequestDbModel::class,
        AlertRegionDbModel::class,
        AlertTypeDbModel::class,
        AlertSettingsDbModel::class,
        UserProfilePermissionDbModel::class,
        ContactDbModel::class,
        TrackerMyMotionDbModel::class,
        LoggerDbModel::class,
    ],
    version = CURRENT_DATABASE_VERSION
)
/**
 * These converters apply to every entity and DAO of this database, so their types can be used as
 * columns anywhere.
 */
@TypeConverters(IntListConverter::class, EventListConverter::class)
abstract class MainDataBase : RoomDatabase() {
    /**
     * Room generates the body; there is one DAO for all tables.
     */
    abstract fun getDao(): MainDao

    companion object {
        /**
         * Changing this name makes Room open a new, empty file instead of migrating the existing
         * one.
         */
        private const val BASE_NAME = "radar_ft.db"

        /**
         * Volatile makes a write from one thread visible to reads on others.
         */
        @Volatile
        private var db: MainDataBase? = null
        /**
         * Guards both the check and the build, so two threads can't each create an instance.
         */
        private val LOCK = Any()

        // Lazily builds the single database instance with every schema migration registered.
        fun getDataBase(context: Context): MainDataBase {
            // The whole check-then-build runs inside the lock, so every call takes it, even after
            // the instance exists.
            synchronized(LOCK) {
                db?.let { return it }

                // Room chains these steps from the version on disk up to CURRENT_DATABASE_VERSION:
                // a file at version 20 runs 20→21 through 28→29, nine steps. If no path exists, as
                // for a file below 8, Room throws at open because no fallback is set.
                val instance =
                    Room.databaseBuilder(context, MainDataBase::class.java, BASE_NAME)
                        .addMigrations(migration_8_9)
                        .addMigrations(migration_9_10)
                        .addMigrations(migration_10_11)
                        .addMigrations(migration_11_12)
                        .addMigrations(migration_12_13)
                        .addMigrations(migration_13_14)
                        .addMigrations(migration_14_15)
                        .addMigrations(migration_15_16)
                        .addMigrations(migration_16_17)
                        .addMigrations(migration_17_18)
                        .addMigrations(migration_18_19)
                        .addMigrations(migration_19_20)
                        .addMigrations(migration_20_21)
                        .addMigrations(migration_21_22)
                        .addMigrations(migration_22_23)
                        .addMigrations(migration_23_24)
                        .addMigrations(migration_24_25)
                        .addMigrations(migration_25_26)
                        .addMigrations(migration_26_27)
                        .addMigrations(migration_27_28)
                        .addMigrations(migration_28_29)
                        .build()

                // The instance is stored only after build succeeds, so if build throws, the next
                // call tries again.
                db = instance
                return instance
            }
        }

        /**
         * The table has a composite primary key of group and user. Deleting a group or a profile
         * removes its requests through the cascading foreign keys.
         */
        private val migration_8_9 = object : Migration(8, 9) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS 'users_role_requests' ('group_id' INTEGER NOT NULL, 'user_id' INTEGER NOT NULL, 'role' TEXT, PRIMARY KEY('group_id', 'user_id'), FOREIGN KEY('group_id') REFERENCES 'tracker_groups'('id') ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY('user_id') REFERENCES 'tracker_users_profiles'('id') ON UPDATE NO ACTION ON DELETE CASCADE)")
            }

        }

        /**
         * alert_type points at alert_region, so it is created second. Deleting a region cascades
         * to its alert types.
         */
        private val migration_9_10 = object : Migration(9, 10) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS 'alert_region' ('region_id' INTEGER NOT NULL, 'region_sys_name' TEXT, 'region_geo_json_id' INTEGER NOT NULL, PRIMARY KEY('region_id'))")
                db.execSQL("CREATE TABLE IF NOT EXISTS 'alert_type' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'region_id' INTEGER NOT NULL, 'alert_type' TEXT, 'updated_at' TEXT, FOREIGN KEY('region_id') REFERENCES 'alert_region'('region_id') ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
        }

        /**
         * With id defaulting to 0, the table can hold a single settings row keyed 0.
         */
        private val migration_10_11 = object : Migration(10, 11) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS 'alert_settings' ('id' INTEGER NOT NULL DEFAULT 0, 'is_alert_check' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'))")
            }
        }

        /**
         * SQLite won't add a NOT NULL column without a non-null default, so every NOT NULL column
         * added in these steps carries DEFAULT 0, and existing rows take that value.
         */
        private val migration_11_12 = object : Migration(11, 12) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'tracker_users_profiles' ADD COLUMN 'battery' INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE 'tracker_users_profiles' ADD COLUMN 'has_gps' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * The id is both primary key and foreign key to user_account, giving at most one
         * permission row per account, which is removed when the account is deleted.
         */
        private val migration_12_13 = object : Migration(12, 13) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS 'user_profile_permission' ('id' INTEGER NOT NULL, 'is_allow_esticker' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_lock' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_screenshot' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_location' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_ip_address' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_siren' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_wipe' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_widget' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_wallpaper' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_location_sharing' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_battery_monitor' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_location_eta' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_security' INTEGER NOT NULL DEFAULT 0, 'is_allow_device_delivery' INTEGER NOT NULL DEFAULT 0, PRIMARY KEY('id'), FOREIGN KEY('id') REFERENCES 'user_account'('id') ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
        }

        /**
         * Nullable TEXT columns need no default; existing rows get NULL.
         */
        private val migration_13_14 = object : Migration(13, 14) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'user_config' ADD COLUMN 'brand_name' TEXT")
                db.execSQL("ALTER TABLE 'user_config' ADD COLUMN 'model_name' TEXT")
                db.execSQL("ALTER TABLE 'user_config' ADD COLUMN 'camera_state' TEXT")
            }
        }

        /**
         * Existing accounts get NULL here.
         */
        private val migration_14_15 = object : Migration(14, 15) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'e_sticker' TEXT")
            }
        }

        /**
         * Existing places get NULL for created_at and 0 for is_bell.
         */
        private val migration_15_16 = object : Migration(15, 16) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'tracker_places' ADD COLUMN 'created_at' TEXT")
                db.execSQL("ALTER TABLE 'tracker_places' ADD COLUMN 'is_bell' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Two nullable text columns and two counters defaulting to 0, all on user_account.
         */
        private val migration_16_17 = object : Migration(16, 17) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'status' TEXT")
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'sub_status' TEXT")
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'family_tracker_bells' INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'family_tracker_bells_remains' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Existing places start with is_own = 0.
         */
        private val migration_17_18 = object : Migration(17, 18) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'tracker_places' ADD COLUMN 'is_own' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Existing accounts start with is_freemium = 0.
         */
        private val migration_18_19 = object : Migration(18, 19) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'is_freemium' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Existing role rows get NULL for joined_at.
         */
        private val migration_19_20 = object : Migration(19, 20) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'tracker_users_roles' ADD COLUMN 'joined_at' TEXT")
            }
        }

        /**
         * Existing accounts start with is_allow_trial = 0.
         */
        private val migration_20_21 = object : Migration(20, 21) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'is_allow_trial' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * msisdn, not id, is the primary key, so rows with the same number replace or conflict
         * rather than duplicate. COLLATE NOCASE makes email comparisons ignore ASCII case.
         */
        private val migration_21_22 = object : Migration(21, 22) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS 'contacts' ('id' INTEGER NOT NULL DEFAULT 0, 'msisdn' TEXT NOT NULL DEFAULT '0', 'display_name' TEXT NOT NULL DEFAULT '', 'first_name' TEXT NOT NULL DEFAULT '', 'last_name' TEXT NOT NULL DEFAULT '', 'email' TEXT NOT NULL DEFAULT '' COLLATE NOCASE, 'photo' BLOB, PRIMARY KEY('msisdn'))")
            }
        }

        /**
         * Existing accounts get NULL for avatar.
         */
        private val migration_22_23 = object : Migration(22, 23) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'avatar' TEXT")
            }
        }

        /**
         * Existing accounts get NULL for device_id.
         */
        private val migration_23_24 = object : Migration(23, 24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'device_id' TEXT")
            }
        }

        /**
         * The same nullable column is added to two tables, so the profile and account entities
         * must both declare it.
         */
        private val migration_24_25 = object : Migration(24, 25) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'tracker_users_profiles' ADD COLUMN 'color' TEXT")
                db.execSQL("ALTER TABLE 'user_account' ADD COLUMN 'color' TEXT")
            }
        }

        /**
         * Own and other users' location tables get the same three columns, each 0 on existing
         * rows.
         */
        private val migration_25_26 = object : Migration(25, 26) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'tracker_my_locations' ADD COLUMN 'speed' INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE 'tracker_my_locations' ADD COLUMN 'altitude' INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE 'tracker_my_locations' ADD COLUMN 'direction' INTEGER NOT NULL DEFAULT 0")

                db.execSQL("ALTER TABLE 'tracker_users_locations' ADD COLUMN 'speed' INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE 'tracker_users_locations' ADD COLUMN 'altitude' INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE 'tracker_users_locations' ADD COLUMN 'direction' INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Column names such as startAt and eventType are camelCase, unlike the rest, and must stay
         * so, because Room compares them with the entity's column names after migrating.
         */
        private val migration_26_27 = object : Migration(26, 27) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS 'tracker_my_motions' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'user_id' INTEGER NOT NULL, 'startAt' TEXT, 'type' TEXT, 'eventType' TEXT, 'probability' INTEGER NOT NULL DEFAULT 0, FOREIGN KEY('user_id') REFERENCES 'user_account'('id') ON UPDATE NO ACTION ON DELETE CASCADE)")
            }
        }

        /**
         * created_at is INTEGER here, while other tables use TEXT for timestamps; the entity must
         * use the matching type or validation fails.
         */
        private val migration_27_28 = object : Migration(27, 28) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS 'logger' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'created_at' INTEGER, 'title' TEXT, 'message' TEXT, 'type' TEXT)")
            }
        }

        /**
         * The last step ends at 29, which must equal CURRENT_DATABASE_VERSION, or Room finds no
         * path to the declared version.
         */
        private val migration_28_29 = object : Migration(28, 29) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE 'tracker_users_profiles' ADD COLUMN 'has_motion_types' INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
