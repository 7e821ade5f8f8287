/*
 * Builds, opens, checks and wipes the local SQLite store behind MainDataBase, made of 19 tables
 * that Room's RoomOpenHelper drives at schema version 29. createOpenHelper wires an anonymous
 * delegate into the open helper: createAllTables lays out tables, the index and the master row on
 * a fresh file, dropAllTables removes them for a destructive rebuild, onOpen turns on foreign keys
 * and starts change tracking, and onValidateSchema compares every table against the expected
 * layout before the database is used. createInvalidationTracker names the same 19 tables so
 * observers learn of writes, and clearAllTables empties them in one transaction. getDao hands
 * every caller one shared MainDao_Impl, created lazily on first use.
 */
package ua.ixrorex.mbezpeka.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class. Its state is the lazily built DAO below plus the base-class fields
 * mDatabase and mCallbacks, which the open-helper delegate reads and writes. The table list
 * appears in four places that must stay in step: the CREATE statements, the DROP statements, the
 * invalidation tracker list and the DELETE statements in clearAllTables, with the expected layouts
 * in onValidateSchema alongside them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MainDataBase_Impl extends MainDataBase {
  // Holds the single DAO instance. It is volatile so the unsynchronized null check in getDao sees
  // a fully constructed object once another thread has published it inside the synchronized block.
  private volatile MainDao _mainDao;

  // Room calls this while it sets up the database to get the helper that owns the SQLite file.
  // Only the callback and configuration are built here. The file itself is opened later, on the
  // first request for a readable or writable database, which is when the delegate methods below
  // run.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 29 passed here is the schema version. RoomOpenHelper compares it with the version stored
    // in the file. On a fresh file it runs createAllTables and then onCreate. On an older file it
    // runs onPreMigrate, the registered migrations and onPostMigrate, or it uses dropAllTables and
    // createAllTables when destructive fallback applies. It then runs onValidateSchema. The two
    // hash strings at the end of this call are checked against room_master_table, and the first
    // one equals the value written at the end of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(29) {
      // Runs only on a database that has no schema yet, or right after dropAllTables. IF NOT
      // EXISTS means a table that is already present is left as it is rather than causing an
      // error. Every column definition here must agree exactly with the matching TableInfo in
      // onValidateSchema, or the open that follows fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Keyed by the text uuid, which is the only NOT NULL column. The remaining twelve columns
        // accept NULL, which is why each one is marked notNull false in the validation block for
        // this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_config` (`uuid` TEXT NOT NULL, `regI_id` TEXT, `location_reg_id` TEXT, `system_version` TEXT, `app_version` TEXT, `brand_name` TEXT, `model_name` TEXT, `camera_state` TEXT, `flags` INTEGER, `preferences` INTEGER, `battery` INTEGER, `geo_timer_interval` INTEGER, `geo_lock_timer_interval` INTEGER, PRIMARY KEY(`uuid`))");
        // The id column is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so inserted rows
        // take the id they are given. Five other columns are NOT NULL and must carry a value on
        // every insert. tracker_my_locations, user_profile_permission and tracker_my_motions all
        // point at this id with ON DELETE CASCADE, so deleting an account row also removes its
        // rows in those three tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_account` (`id` INTEGER NOT NULL, `user_id` INTEGER, `msisdn` TEXT, `subscription_id` INTEGER, `is_freemium` INTEGER NOT NULL, `is_allow_trial` INTEGER NOT NULL, `additional_phone` TEXT, `first_name` TEXT, `last_name` TEXT, `e_sticker` TEXT, `status` TEXT, `sub_status` TEXT, `family_tracker_bells` INTEGER NOT NULL, `family_tracker_bells_remains` INTEGER NOT NULL, `device_id` TEXT, `avatar` TEXT, `uuid` TEXT, `auth` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT makes SQLite keep a counter in sqlite_sequence, so an id is never handed
        // out again after its row is deleted. Only user_id carries a foreign-key constraint.
        // account_id is an ordinary NOT NULL integer that nothing checks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_my_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, `speed` INTEGER NOT NULL, `altitude` INTEGER NOT NULL, `direction` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `user_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The single text column is the whole primary key, so each invite code can be stored only
        // once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_invite` (`invite_code` TEXT NOT NULL, PRIMARY KEY(`invite_code`))");
        // Parent table for tracker_places, tracker_users_roles and users_role_requests. Deleting
        // one group row, with foreign keys on, cascades into all three tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_groups` (`id` INTEGER NOT NULL, `name` TEXT, `my_role` TEXT, PRIMARY KEY(`id`))");
        // Each place must reference an existing tracker_groups id when foreign key enforcement is
        // on. The group_id column gets its own index in the next statement.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_places` (`id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, `is_dangerous` INTEGER NOT NULL, `name` TEXT, `radius` INTEGER NOT NULL, `lng` REAL NOT NULL, `lat` REAL NOT NULL, `icon` TEXT, `address` TEXT, `created_at` TEXT, `is_own` INTEGER NOT NULL, `is_bell` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index speeds up lookups of places by group and the child-row search that SQLite runs
        // on each cascading group delete. onValidateSchema expects this exact name, a non-unique
        // index, and ASC order on group_id, so renaming it here alone would fail validation.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tracker_places_group_id` ON `tracker_places` (`group_id`)");
        // COLLATE NOCASE on email makes comparisons and lookups on that column ignore ASCII letter
        // case, so 'Ab@x' and 'ab@x' compare equal. This table is the parent of
        // tracker_users_presences, tracker_users_locations and users_role_requests.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_profiles` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `msisdn` TEXT, `additional_phone` TEXT, `email` TEXT COLLATE NOCASE, `avatar` TEXT, `avatar_hash` TEXT, `battery` INTEGER NOT NULL, `has_gps` INTEGER NOT NULL, `has_motion_types` INTEGER NOT NULL, `color` TEXT, PRIMARY KEY(`id`))");
        // The composite key (group_id, user_id) allows one role row per user per group. Only
        // group_id is tied to another table. user_id is not constrained to tracker_users_profiles
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_roles` (`group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `is_own` INTEGER NOT NULL, `role` TEXT, `joined_at` TEXT, PRIMARY KEY(`group_id`, `user_id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One row per role string. Every permission column is nullable TEXT rather than INTEGER,
        // and validation expects TEXT for each of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_role_permissions` (`role` TEXT NOT NULL, `is_allow_invite` TEXT, `is_allow_leave_group` TEXT, `is_allow_delete_group` TEXT, `is_allow_delete_user` TEXT, `is_allow_manage_permissions` TEXT, `is_allow_create_place` TEXT, `is_allow_view_place` TEXT, `is_allow_edit_own_place` TEXT, `is_allow_delete_own_place` TEXT, `is_allow_edit_all_places` TEXT, `is_allow_delete_all_places` TEXT, `is_allow_view_notifications` TEXT, `is_allow_delete_notifications` TEXT, `is_allow_manage_notifications` TEXT, PRIMARY KEY(`role`))");
        // user_id is both the primary key and the foreign key, so a profile has at most one
        // presence row, and that row disappears when the profile is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_presences` (`user_id` INTEGER NOT NULL, `last_seen_at` TEXT, `presence` TEXT, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same layout as tracker_my_locations but without account_id, with 10 columns instead of
        // 11. Rows hang off tracker_users_profiles instead of user_account.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_users_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `accuracy` INTEGER NOT NULL, `created_at` TEXT, `taken_at` TEXT, `speed` INTEGER NOT NULL, `altitude` INTEGER NOT NULL, `direction` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Carries two cascading foreign keys, so deleting either the group or the user profile
        // removes the matching request.
        db.execSQL("CREATE TABLE IF NOT EXISTS `users_role_requests` (`group_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `role` TEXT, PRIMARY KEY(`group_id`, `user_id`), FOREIGN KEY(`group_id`) REFERENCES `tracker_groups`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`user_id`) REFERENCES `tracker_users_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // region_id is the supplied integer key that alert_type refers to. region_geo_json_id is
        // NOT NULL and region_sys_name is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alert_region` (`region_id` INTEGER NOT NULL, `region_sys_name` TEXT, `region_geo_json_id` INTEGER NOT NULL, PRIMARY KEY(`region_id`))");
        // The foreign key targets alert_region.region_id rather than an id column, so each alert
        // type row needs an existing region once foreign keys are on. Removing a region removes
        // its types.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alert_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `region_id` INTEGER NOT NULL, `alert_type` TEXT, `updated_at` TEXT, FOREIGN KEY(`region_id`) REFERENCES `alert_region`(`region_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Two NOT NULL integer columns keyed by a supplied id, with no links to other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alert_settings` (`id` INTEGER NOT NULL, `is_alert_check` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id is both the primary key and a foreign key to user_account.id, so this is a one-to-one
        // side table of at most one row per account. All fifteen columns are NOT NULL, so an
        // insert must give every flag a value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_profile_permission` (`id` INTEGER NOT NULL, `is_allow_esticker` INTEGER NOT NULL, `is_allow_device_lock` INTEGER NOT NULL, `is_allow_device_screenshot` INTEGER NOT NULL, `is_allow_device_location` INTEGER NOT NULL, `is_allow_device_ip_address` INTEGER NOT NULL, `is_allow_device_siren` INTEGER NOT NULL, `is_allow_device_wipe` INTEGER NOT NULL, `is_allow_device_widget` INTEGER NOT NULL, `is_allow_device_wallpaper` INTEGER NOT NULL, `is_allow_device_location_sharing` INTEGER NOT NULL, `is_allow_device_battery_monitor` INTEGER NOT NULL, `is_allow_device_location_eta` INTEGER NOT NULL, `is_allow_device_security` INTEGER NOT NULL, `is_allow_device_delivery` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `user_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Keyed by the text msisdn instead of the integer id, which is still NOT NULL but not
        // unique. Every column except the photo BLOB is NOT NULL, and email repeats the NOCASE
        // collation used in tracker_users_profiles.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`msisdn` TEXT NOT NULL, `id` INTEGER NOT NULL, `display_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `email` TEXT NOT NULL COLLATE NOCASE, `photo` BLOB, PRIMARY KEY(`msisdn`))");
        // Unlike the other tables, startAt and eventType use camelCase column names, so
        // hand-written SQL must spell them exactly this way. Rows cascade from user_account
        // through user_id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracker_my_motions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `startAt` TEXT, `type` TEXT, `eventType` TEXT, `probability` INTEGER NOT NULL, FOREIGN KEY(`user_id`) REFERENCES `user_account`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // No foreign keys. created_at is INTEGER here, while the timestamp columns in the other
        // tables are TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `logger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER, `title` TEXT, `message` TEXT, `type` TEXT)");
        // Room's bookkeeping table. It is not in the DROP, DELETE or tracker lists, so it survives
        // clearAllTables and is never watched for changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, overwriting it on each rebuild.
        // The stored hash must equal the first hash given to RoomOpenHelper. On a later open a
        // mismatch makes Room refuse to open the file instead of reading it with a possibly
        // different layout.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a38d22a4fb3c806113c018271205af7b')");
      }

      // Removes all 19 tables, then tells each registered callback that a destructive migration
      // happened. RoomOpenHelper follows this with createAllTables, so any stored rows are lost.
      // room_master_table is not dropped here, and createAllTables overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_config`");
        db.execSQL("DROP TABLE IF EXISTS `user_account`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_my_locations`");
        db.execSQL("DROP TABLE IF EXISTS `my_invite`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_groups`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_places`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_profiles`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_roles`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_role_permissions`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_presences`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_users_locations`");
        db.execSQL("DROP TABLE IF EXISTS `users_role_requests`");
        db.execSQL("DROP TABLE IF EXISTS `alert_region`");
        db.execSQL("DROP TABLE IF EXISTS `alert_type`");
        db.execSQL("DROP TABLE IF EXISTS `alert_settings`");
        db.execSQL("DROP TABLE IF EXISTS `user_profile_permission`");
        db.execSQL("DROP TABLE IF EXISTS `contacts`");
        db.execSQL("DROP TABLE IF EXISTS `tracker_my_motions`");
        db.execSQL("DROP TABLE IF EXISTS `logger`");
        // mCallbacks stays null when no callbacks were registered, so the null check is required
        // before the loop. The loop reads the size once and indexes the list directly instead of
        // using an iterator.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Reached only after createAllTables on a newly created file, never on later opens. The
      // schema is in place but empty, so registered callbacks can seed first-run rows at this
      // point.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open after creation or migration and validation. The order matters.
      // mDatabase is stored first so that work started from callbacks sees the open connection,
      // and the invalidation tracker is set up before any callback might write to a table.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before registered migrations. DBUtil.dropFtsSyncTriggers removes Room's full-text
      // sync triggers if the file has any. No table in this schema is a full-text table, as the
      // empty shadow-table map in createInvalidationTracker reflects.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no full-text sync triggers to recreate after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Checks each table in creation order by building the expected TableInfo, reading the real
      // one from the file with TableInfo.read, and comparing them with equals. It stops at the
      // first table that differs and returns invalid with a message, which RoomOpenHelper turns
      // into an exception that aborts the open. The Column arguments are name, declared type,
      // notNull, position in the primary key (0 means not part of it) and default value (null
      // means none declared).
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The 13 is only the map's initial capacity, matching the thirteen columns declared for
        // user_config. The map is keyed by column name, so the order of the put calls does not
        // matter for the comparison.
        final HashMap<String, TableInfo.Column> _columnsUserConfig = new HashMap<String, TableInfo.Column>(13);
        // true and 1 mirror uuid TEXT NOT NULL PRIMARY KEY(uuid). A migration that left uuid
        // nullable or outside the key would make equals fail and stop the open.
        _columnsUserConfig.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("regI_id", new TableInfo.Column("regI_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("location_reg_id", new TableInfo.Column("location_reg_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("system_version", new TableInfo.Column("system_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("model_name", new TableInfo.Column("model_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("camera_state", new TableInfo.Column("camera_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("flags", new TableInfo.Column("flags", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("preferences", new TableInfo.Column("preferences", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("battery", new TableInfo.Column("battery", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("geo_timer_interval", new TableInfo.Column("geo_timer_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfig.put("geo_lock_timer_interval", new TableInfo.Column("geo_lock_timer_interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because user_config declares no foreign keys and no indices. They
        // are still passed so the expected TableInfo compares like-for-like with what
        // TableInfo.read returns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserConfig = new TableInfo("user_config", _columnsUserConfig, _foreignKeysUserConfig, _indicesUserConfig);
        final TableInfo _existingUserConfig = TableInfo.read(db, "user_config");
        // TableInfo.read queries the file's table, foreign-key and index metadata for this table
        // name. The comparison covers the table name, column name, type, nullability and primary
        // key position, and the foreign keys.
        if (!_infoUserConfig.equals(_existingUserConfig)) {
          // The message names the table and the entity class it belongs to, then prints both
          // layouts, so a failed open shows which columns or keys disagree. Every later table
          // check repeats this shape.
          return new RoomOpenHelper.ValidationResult(false, "user_config(ua.ixrorex.mbezpeka.data.database.entity.UserConfigDbModel).\n"
                  + " Expected:\n" + _infoUserConfig + "\n"
                  + " Found:\n" + _existingUserConfig);
        }
        // Nineteen columns, matching the CREATE statement for user_account. Only id, is_freemium,
        // is_allow_trial, family_tracker_bells, family_tracker_bells_remains and auth are marked
        // notNull, in line with the NOT NULL clauses there.
        final HashMap<String, TableInfo.Column> _columnsUserAccount = new HashMap<String, TableInfo.Column>(19);
        _columnsUserAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("is_freemium", new TableInfo.Column("is_freemium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("is_allow_trial", new TableInfo.Column("is_allow_trial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("additional_phone", new TableInfo.Column("additional_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("e_sticker", new TableInfo.Column("e_sticker", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("sub_status", new TableInfo.Column("sub_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("family_tracker_bells", new TableInfo.Column("family_tracker_bells", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("family_tracker_bells_remains", new TableInfo.Column("family_tracker_bells_remains", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("auth", new TableInfo.Column("auth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccount.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccount = new TableInfo("user_account", _columnsUserAccount, _foreignKeysUserAccount, _indicesUserAccount);
        final TableInfo _existingUserAccount = TableInfo.read(db, "user_account");
        if (!_infoUserAccount.equals(_existingUserAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "user_account(ua.ixrorex.mbezpeka.data.database.entity.AccountDbModel).\n"
                  + " Expected:\n" + _infoUserAccount + "\n"
                  + " Found:\n" + _existingUserAccount);
        }
        // id is declared with AUTOINCREMENT in the CREATE statement but appears here simply as an
        // INTEGER, NOT NULL, primary key position 1 column. The other tables with AUTOINCREMENT
        // keys are described the same way.
        final HashMap<String, TableInfo.Column> _columnsTrackerMyLocations = new HashMap<String, TableInfo.Column>(11);
        _columnsTrackerMyLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("account_id", new TableInfo.Column("account_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("taken_at", new TableInfo.Column("taken_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("altitude", new TableInfo.Column("altitude", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyLocations.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerMyLocations = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the parent table, the ON DELETE action, the ON UPDATE
        // action, the child columns and the parent columns. They must match the clause FOREIGN
        // KEY(user_id) REFERENCES user_account(id) ON UPDATE NO ACTION ON DELETE CASCADE exactly.
        _foreignKeysTrackerMyLocations.add(new TableInfo.ForeignKey("user_account", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerMyLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerMyLocations = new TableInfo("tracker_my_locations", _columnsTrackerMyLocations, _foreignKeysTrackerMyLocations, _indicesTrackerMyLocations);
        final TableInfo _existingTrackerMyLocations = TableInfo.read(db, "tracker_my_locations");
        if (!_infoTrackerMyLocations.equals(_existingTrackerMyLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_my_locations(ua.ixrorex.mbezpeka.data.database.entity.TrackerMyLocationDbModel).\n"
                  + " Expected:\n" + _infoTrackerMyLocations + "\n"
                  + " Found:\n" + _existingTrackerMyLocations);
        }
        // One column, which is the primary key at position 1, with no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsMyInvite = new HashMap<String, TableInfo.Column>(1);
        _columnsMyInvite.put("invite_code", new TableInfo.Column("invite_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyInvite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyInvite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyInvite = new TableInfo("my_invite", _columnsMyInvite, _foreignKeysMyInvite, _indicesMyInvite);
        final TableInfo _existingMyInvite = TableInfo.read(db, "my_invite");
        if (!_infoMyInvite.equals(_existingMyInvite)) {
          return new RoomOpenHelper.ValidationResult(false, "my_invite(ua.ixrorex.mbezpeka.data.database.entity.MyInviteDbModel).\n"
                  + " Expected:\n" + _infoMyInvite + "\n"
                  + " Found:\n" + _existingMyInvite);
        }
        // tracker_groups has no foreign keys of its own. The three tables that reference it
        // declare their foreign keys in their own blocks, not here.
        final HashMap<String, TableInfo.Column> _columnsTrackerGroups = new HashMap<String, TableInfo.Column>(3);
        _columnsTrackerGroups.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerGroups.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerGroups.put("my_role", new TableInfo.Column("my_role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerGroups = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerGroups = new TableInfo("tracker_groups", _columnsTrackerGroups, _foreignKeysTrackerGroups, _indicesTrackerGroups);
        final TableInfo _existingTrackerGroups = TableInfo.read(db, "tracker_groups");
        if (!_infoTrackerGroups.equals(_existingTrackerGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_groups(ua.ixrorex.mbezpeka.data.database.entity.TrackerGroupDbModel).\n"
                  + " Expected:\n" + _infoTrackerGroups + "\n"
                  + " Found:\n" + _existingTrackerGroups);
        }
        // Twelve columns. Note that lng comes before lat here and in the CREATE statement. Column
        // order does not affect the map comparison, but positional INSERT statements would depend
        // on it.
        final HashMap<String, TableInfo.Column> _columnsTrackerPlaces = new HashMap<String, TableInfo.Column>(12);
        _columnsTrackerPlaces.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("is_dangerous", new TableInfo.Column("is_dangerous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("is_own", new TableInfo.Column("is_own", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerPlaces.put("is_bell", new TableInfo.Column("is_bell", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerPlaces = new HashSet<TableInfo.ForeignKey>(1);
        // The ON DELETE CASCADE from tracker_groups must appear both here and in the CREATE
        // statement, or the two layouts differ.
        _foreignKeysTrackerPlaces.add(new TableInfo.ForeignKey("tracker_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerPlaces = new HashSet<TableInfo.Index>(1);
        // The arguments are the index name, unique = false, the indexed columns, and one sort
        // order per column. They describe the CREATE INDEX statement for
        // index_tracker_places_group_id.
        _indicesTrackerPlaces.add(new TableInfo.Index("index_tracker_places_group_id", false, Arrays.asList("group_id"), Arrays.asList("ASC")));
        final TableInfo _infoTrackerPlaces = new TableInfo("tracker_places", _columnsTrackerPlaces, _foreignKeysTrackerPlaces, _indicesTrackerPlaces);
        final TableInfo _existingTrackerPlaces = TableInfo.read(db, "tracker_places");
        if (!_infoTrackerPlaces.equals(_existingTrackerPlaces)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_places(ua.ixrorex.mbezpeka.data.database.entity.TrackerPlaceDbModel).\n"
                  + " Expected:\n" + _infoTrackerPlaces + "\n"
                  + " Found:\n" + _existingTrackerPlaces);
        }
        // Twelve columns for tracker_users_profiles. No foreign keys point out of this table,
        // though three other tables point into it.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersProfiles = new HashMap<String, TableInfo.Column>(12);
        _columnsTrackerUsersProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("msisdn", new TableInfo.Column("msisdn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("additional_phone", new TableInfo.Column("additional_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The email column is checked only for name, TEXT type and nullability. The Column built
        // here carries no collation, so the NOCASE clause on this column is not part of what this
        // check compares.
        _columnsTrackerUsersProfiles.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("avatar_hash", new TableInfo.Column("avatar_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("has_gps", new TableInfo.Column("has_gps", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("has_motion_types", new TableInfo.Column("has_motion_types", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersProfiles.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerUsersProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersProfiles = new TableInfo("tracker_users_profiles", _columnsTrackerUsersProfiles, _foreignKeysTrackerUsersProfiles, _indicesTrackerUsersProfiles);
        final TableInfo _existingTrackerUsersProfiles = TableInfo.read(db, "tracker_users_profiles");
        if (!_infoTrackerUsersProfiles.equals(_existingTrackerUsersProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_profiles(ua.ixrorex.mbezpeka.data.database.entity.TrackerUserProfileDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersProfiles + "\n"
                  + " Found:\n" + _existingTrackerUsersProfiles);
        }
        // group_id is key position 1 and user_id is position 2. Together they describe PRIMARY
        // KEY(group_id, user_id) in that order. Swapping the positions would describe a different
        // key and fail the check.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersRoles = new HashMap<String, TableInfo.Column>(5);
        _columnsTrackerUsersRoles.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRoles.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRoles.put("is_own", new TableInfo.Column("is_own", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRoles.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRoles.put("joined_at", new TableInfo.Column("joined_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersRoles = new HashSet<TableInfo.ForeignKey>(1);
        // Only the group link is expected. No foreign key from user_id to tracker_users_profiles
        // is listed, matching the CREATE statement.
        _foreignKeysTrackerUsersRoles.add(new TableInfo.ForeignKey("tracker_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerUsersRoles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersRoles = new TableInfo("tracker_users_roles", _columnsTrackerUsersRoles, _foreignKeysTrackerUsersRoles, _indicesTrackerUsersRoles);
        final TableInfo _existingTrackerUsersRoles = TableInfo.read(db, "tracker_users_roles");
        if (!_infoTrackerUsersRoles.equals(_existingTrackerUsersRoles)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_roles(ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRoleDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersRoles + "\n"
                  + " Found:\n" + _existingTrackerUsersRoles);
        }
        // Fifteen columns. role is the only NOT NULL column and the sole key, and every flag is
        // validated as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersRolePermissions = new HashMap<String, TableInfo.Column>(15);
        _columnsTrackerUsersRolePermissions.put("role", new TableInfo.Column("role", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_invite", new TableInfo.Column("is_allow_invite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_leave_group", new TableInfo.Column("is_allow_leave_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_group", new TableInfo.Column("is_allow_delete_group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_user", new TableInfo.Column("is_allow_delete_user", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_manage_permissions", new TableInfo.Column("is_allow_manage_permissions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_create_place", new TableInfo.Column("is_allow_create_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_view_place", new TableInfo.Column("is_allow_view_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_edit_own_place", new TableInfo.Column("is_allow_edit_own_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_own_place", new TableInfo.Column("is_allow_delete_own_place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_edit_all_places", new TableInfo.Column("is_allow_edit_all_places", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_all_places", new TableInfo.Column("is_allow_delete_all_places", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_view_notifications", new TableInfo.Column("is_allow_view_notifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_delete_notifications", new TableInfo.Column("is_allow_delete_notifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersRolePermissions.put("is_allow_manage_notifications", new TableInfo.Column("is_allow_manage_notifications", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersRolePermissions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackerUsersRolePermissions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersRolePermissions = new TableInfo("tracker_users_role_permissions", _columnsTrackerUsersRolePermissions, _foreignKeysTrackerUsersRolePermissions, _indicesTrackerUsersRolePermissions);
        final TableInfo _existingTrackerUsersRolePermissions = TableInfo.read(db, "tracker_users_role_permissions");
        if (!_infoTrackerUsersRolePermissions.equals(_existingTrackerUsersRolePermissions)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_role_permissions(ua.ixrorex.mbezpeka.data.database.entity.TrackerUserRolePermissionDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersRolePermissions + "\n"
                  + " Found:\n" + _existingTrackerUsersRolePermissions);
        }
        // user_id is the key at position 1 and the only column declared NOT NULL, and the foreign
        // key below links it to the profile id.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersPresences = new HashMap<String, TableInfo.Column>(3);
        _columnsTrackerUsersPresences.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersPresences.put("last_seen_at", new TableInfo.Column("last_seen_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersPresences.put("presence", new TableInfo.Column("presence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersPresences = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTrackerUsersPresences.add(new TableInfo.ForeignKey("tracker_users_profiles", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerUsersPresences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersPresences = new TableInfo("tracker_users_presences", _columnsTrackerUsersPresences, _foreignKeysTrackerUsersPresences, _indicesTrackerUsersPresences);
        final TableInfo _existingTrackerUsersPresences = TableInfo.read(db, "tracker_users_presences");
        if (!_infoTrackerUsersPresences.equals(_existingTrackerUsersPresences)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_presences(ua.ixrorex.mbezpeka.data.database.entity.TrackerUserPresenceDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersPresences + "\n"
                  + " Found:\n" + _existingTrackerUsersPresences);
        }
        // Ten columns, the same as tracker_my_locations minus account_id, with one cascading link
        // to tracker_users_profiles.
        final HashMap<String, TableInfo.Column> _columnsTrackerUsersLocations = new HashMap<String, TableInfo.Column>(10);
        _columnsTrackerUsersLocations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("taken_at", new TableInfo.Column("taken_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("altitude", new TableInfo.Column("altitude", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerUsersLocations.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerUsersLocations = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTrackerUsersLocations.add(new TableInfo.ForeignKey("tracker_users_profiles", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerUsersLocations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerUsersLocations = new TableInfo("tracker_users_locations", _columnsTrackerUsersLocations, _foreignKeysTrackerUsersLocations, _indicesTrackerUsersLocations);
        final TableInfo _existingTrackerUsersLocations = TableInfo.read(db, "tracker_users_locations");
        if (!_infoTrackerUsersLocations.equals(_existingTrackerUsersLocations)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_users_locations(ua.ixrorex.mbezpeka.data.database.entity.TrackerUserLocationDbModel).\n"
                  + " Expected:\n" + _infoTrackerUsersLocations + "\n"
                  + " Found:\n" + _existingTrackerUsersLocations);
        }
        // Two key columns in positions 1 and 2 plus a nullable role.
        final HashMap<String, TableInfo.Column> _columnsUsersRoleRequests = new HashMap<String, TableInfo.Column>(3);
        _columnsUsersRoleRequests.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersRoleRequests.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsersRoleRequests.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The capacity of 2 matches the two foreign keys added next. As a HashSet, the order in
        // which they are added does not affect the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsersRoleRequests = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysUsersRoleRequests.add(new TableInfo.ForeignKey("tracker_groups", "CASCADE", "NO ACTION", Arrays.asList("group_id"), Arrays.asList("id")));
        _foreignKeysUsersRoleRequests.add(new TableInfo.ForeignKey("tracker_users_profiles", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUsersRoleRequests = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsersRoleRequests = new TableInfo("users_role_requests", _columnsUsersRoleRequests, _foreignKeysUsersRoleRequests, _indicesUsersRoleRequests);
        final TableInfo _existingUsersRoleRequests = TableInfo.read(db, "users_role_requests");
        if (!_infoUsersRoleRequests.equals(_existingUsersRoleRequests)) {
          return new RoomOpenHelper.ValidationResult(false, "users_role_requests(ua.ixrorex.mbezpeka.data.database.entity.UserRoleRequestDbModel).\n"
                  + " Expected:\n" + _infoUsersRoleRequests + "\n"
                  + " Found:\n" + _existingUsersRoleRequests);
        }
        // region_id is a supplied primary key, not AUTOINCREMENT, so alert_type rows can refer to
        // known region ids.
        final HashMap<String, TableInfo.Column> _columnsAlertRegion = new HashMap<String, TableInfo.Column>(3);
        _columnsAlertRegion.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertRegion.put("region_sys_name", new TableInfo.Column("region_sys_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertRegion.put("region_geo_json_id", new TableInfo.Column("region_geo_json_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlertRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertRegion = new TableInfo("alert_region", _columnsAlertRegion, _foreignKeysAlertRegion, _indicesAlertRegion);
        final TableInfo _existingAlertRegion = TableInfo.read(db, "alert_region");
        if (!_infoAlertRegion.equals(_existingAlertRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_region(ua.ixrorex.mbezpeka.data.database.entity.AlertRegionDbModel).\n"
                  + " Expected:\n" + _infoAlertRegion + "\n"
                  + " Found:\n" + _existingAlertRegion);
        }
        final HashMap<String, TableInfo.Column> _columnsAlertType = new HashMap<String, TableInfo.Column>(4);
        _columnsAlertType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertType.put("region_id", new TableInfo.Column("region_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertType.put("alert_type", new TableInfo.Column("alert_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertType.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertType = new HashSet<TableInfo.ForeignKey>(1);
        // Here the parent column is region_id, not id, because alert_type points at alert_region's
        // own key name.
        _foreignKeysAlertType.add(new TableInfo.ForeignKey("alert_region", "CASCADE", "NO ACTION", Arrays.asList("region_id"), Arrays.asList("region_id")));
        final HashSet<TableInfo.Index> _indicesAlertType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertType = new TableInfo("alert_type", _columnsAlertType, _foreignKeysAlertType, _indicesAlertType);
        final TableInfo _existingAlertType = TableInfo.read(db, "alert_type");
        if (!_infoAlertType.equals(_existingAlertType)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_type(ua.ixrorex.mbezpeka.data.database.entity.AlertTypeDbModel).\n"
                  + " Expected:\n" + _infoAlertType + "\n"
                  + " Found:\n" + _existingAlertType);
        }
        // Two columns, both NOT NULL, keyed by id.
        final HashMap<String, TableInfo.Column> _columnsAlertSettings = new HashMap<String, TableInfo.Column>(2);
        _columnsAlertSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlertSettings.put("is_alert_check", new TableInfo.Column("is_alert_check", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlertSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlertSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlertSettings = new TableInfo("alert_settings", _columnsAlertSettings, _foreignKeysAlertSettings, _indicesAlertSettings);
        final TableInfo _existingAlertSettings = TableInfo.read(db, "alert_settings");
        if (!_infoAlertSettings.equals(_existingAlertSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "alert_settings(ua.ixrorex.mbezpeka.data.database.entity.AlertSettingsDbModel).\n"
                  + " Expected:\n" + _infoAlertSettings + "\n"
                  + " Found:\n" + _existingAlertSettings);
        }
        // Fifteen columns for user_profile_permission, every one NOT NULL and validated as
        // INTEGER.
        final HashMap<String, TableInfo.Column> _columnsUserProfilePermission = new HashMap<String, TableInfo.Column>(15);
        _columnsUserProfilePermission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_esticker", new TableInfo.Column("is_allow_esticker", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_lock", new TableInfo.Column("is_allow_device_lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_screenshot", new TableInfo.Column("is_allow_device_screenshot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_location", new TableInfo.Column("is_allow_device_location", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_ip_address", new TableInfo.Column("is_allow_device_ip_address", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_siren", new TableInfo.Column("is_allow_device_siren", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_wipe", new TableInfo.Column("is_allow_device_wipe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_widget", new TableInfo.Column("is_allow_device_widget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_wallpaper", new TableInfo.Column("is_allow_device_wallpaper", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_location_sharing", new TableInfo.Column("is_allow_device_location_sharing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_battery_monitor", new TableInfo.Column("is_allow_device_battery_monitor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_location_eta", new TableInfo.Column("is_allow_device_location_eta", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_security", new TableInfo.Column("is_allow_device_security", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserProfilePermission.put("is_allow_device_delivery", new TableInfo.Column("is_allow_device_delivery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserProfilePermission = new HashSet<TableInfo.ForeignKey>(1);
        // The child and parent columns are both id, which encodes the one-to-one link to
        // user_account shown in the CREATE statement.
        _foreignKeysUserProfilePermission.add(new TableInfo.ForeignKey("user_account", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUserProfilePermission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserProfilePermission = new TableInfo("user_profile_permission", _columnsUserProfilePermission, _foreignKeysUserProfilePermission, _indicesUserProfilePermission);
        final TableInfo _existingUserProfilePermission = TableInfo.read(db, "user_profile_permission");
        if (!_infoUserProfilePermission.equals(_existingUserProfilePermission)) {
          return new RoomOpenHelper.ValidationResult(false, "user_profile_permission(ua.ixrorex.mbezpeka.data.database.entity.UserProfilePermissionDbModel).\n"
                  + " Expected:\n" + _infoUserProfilePermission + "\n"
                  + " Found:\n" + _existingUserProfilePermission);
        }
        // The key is msisdn at position 1. id is NOT NULL but has key position 0, so duplicate ids
        // across contacts are allowed.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(7);
        _columnsContacts.put("msisdn", new TableInfo.Column("msisdn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContacts.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // photo is the only nullable column in contacts and the only BLOB column in the schema.
        _columnsContacts.put("photo", new TableInfo.Column("photo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(db, "contacts");
        if (!_infoContacts.equals(_existingContacts)) {
          return new RoomOpenHelper.ValidationResult(false, "contacts(ua.ixrorex.mbezpeka.data.database.entity.ContactDbModel).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // The camelCase column names startAt and eventType are validated exactly as written in the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTrackerMyMotions = new HashMap<String, TableInfo.Column>(6);
        _columnsTrackerMyMotions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyMotions.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyMotions.put("startAt", new TableInfo.Column("startAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyMotions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyMotions.put("eventType", new TableInfo.Column("eventType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackerMyMotions.put("probability", new TableInfo.Column("probability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackerMyMotions = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTrackerMyMotions.add(new TableInfo.ForeignKey("user_account", "CASCADE", "NO ACTION", Arrays.asList("user_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTrackerMyMotions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackerMyMotions = new TableInfo("tracker_my_motions", _columnsTrackerMyMotions, _foreignKeysTrackerMyMotions, _indicesTrackerMyMotions);
        final TableInfo _existingTrackerMyMotions = TableInfo.read(db, "tracker_my_motions");
        if (!_infoTrackerMyMotions.equals(_existingTrackerMyMotions)) {
          return new RoomOpenHelper.ValidationResult(false, "tracker_my_motions(ua.ixrorex.mbezpeka.data.database.entity.TrackerMyMotionDbModel).\n"
                  + " Expected:\n" + _infoTrackerMyMotions + "\n"
                  + " Found:\n" + _existingTrackerMyMotions);
        }
        // logger is the last table checked. Its created_at is validated as a nullable INTEGER,
        // which differs from the TEXT timestamps elsewhere.
        final HashMap<String, TableInfo.Column> _columnsLogger = new HashMap<String, TableInfo.Column>(5);
        _columnsLogger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogger.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogger.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogger.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogger.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogger = new TableInfo("logger", _columnsLogger, _foreignKeysLogger, _indicesLogger);
        final TableInfo _existingLogger = TableInfo.read(db, "logger");
        if (!_infoLogger.equals(_existingLogger)) {
          return new RoomOpenHelper.ValidationResult(false, "logger(ua.ixrorex.mbezpeka.data.database.entity.LoggerDbModel).\n"
                  + " Expected:\n" + _infoLogger + "\n"
                  + " Found:\n" + _existingLogger);
        }
        // Reached only when all 19 tables matched, so the open goes on to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a38d22a4fb3c806113c018271205af7b", "28bf1efb4835c0498d1d84a236397b4b");
    // The platform configuration takes the context and file name from the Room configuration and
    // registers the RoomOpenHelper callback built above. The helper comes from whichever factory
    // the configuration carries, so the SQLite implementation can be swapped without changing this
    // class.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room's invalidation tracker watches the tables listed here and notifies observers after writes
  // to them. A table left out of this list would never trigger observers even though its rows
  // change. The shadow-table and view maps are empty because the schema declares no full-text
  // tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_config","user_account","tracker_my_locations","my_invite","tracker_groups","tracker_places","tracker_users_profiles","tracker_users_roles","tracker_users_role_permissions","tracker_users_presences","tracker_users_locations","users_role_requests","alert_region","alert_type","alert_settings","user_profile_permission","contacts","tracker_my_motions","logger");
  }

  // Empties all 19 tables without dropping them, then compacts the file. It must not run on the
  // main thread, and assertNotMainThread throws there unless main-thread queries were allowed. All
  // deletes share one transaction, so a failure in any of them rolls back the whole wipe.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `user_config`");
      _db.execSQL("DELETE FROM `user_account`");
      _db.execSQL("DELETE FROM `tracker_my_locations`");
      _db.execSQL("DELETE FROM `my_invite`");
      _db.execSQL("DELETE FROM `tracker_groups`");
      _db.execSQL("DELETE FROM `tracker_places`");
      _db.execSQL("DELETE FROM `tracker_users_profiles`");
      _db.execSQL("DELETE FROM `tracker_users_roles`");
      _db.execSQL("DELETE FROM `tracker_users_role_permissions`");
      _db.execSQL("DELETE FROM `tracker_users_presences`");
      _db.execSQL("DELETE FROM `tracker_users_locations`");
      _db.execSQL("DELETE FROM `users_role_requests`");
      _db.execSQL("DELETE FROM `alert_region`");
      _db.execSQL("DELETE FROM `alert_type`");
      _db.execSQL("DELETE FROM `alert_settings`");
      _db.execSQL("DELETE FROM `user_profile_permission`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `tracker_my_motions`");
      _db.execSQL("DELETE FROM `logger`");
      // Marks the transaction as successful so the endTransaction call in the finally block
      // commits. If any DELETE throws before this line, endTransaction rolls everything back
      // instead.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the deletes succeeded. The full checkpoint copies write-ahead log
      // pages back into the main file, and the returned cursor is closed at once because only the
      // side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had wrapped clearAllTables in its
      // own transaction, endTransaction only closed the nested level, so the rebuild is skipped.
      // Otherwise VACUUM rewrites the file to give back the pages freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps the DAO class to the converter classes MainDao_Impl reports as required. Room uses this
  // map to match converter instances supplied through its builder against what the DAO needs.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MainDao.class, MainDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no automatic migration step exists for any pair of versions. Version
  // changes rely on migrations added elsewhere or on the destructive path through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  // Double-checked locking. Once the DAO exists, callers return it without taking the lock. If two
  // threads make the first call together, both may see null, but only one at a time enters the
  // synchronized block. The first creates the instance, and the second finds it non-null and
  // returns the same object, so exactly one MainDao_Impl is ever built for this database.
  @Override
  public MainDao getDao() {
    if (_mainDao != null) {
      return _mainDao;
    } else {
      synchronized(this) {
        if(_mainDao == null) {
          _mainDao = new MainDao_Impl(this);
        }
        return _mainDao;
      }
    }
  }
}
