/*
 * Room database implementation for a single events table at schema version 1. Opening goes through
 * a RoomOpenHelper whose delegate creates the table and Room's master table, checks an existing
 * table column by column, and forwards create, open and destructive-migration events to registered
 * callbacks. The events table is the only table the invalidation tracker watches and the only one
 * clearAllTables empties. The event DAO is built lazily, once per database instance, and shared
 * across threads.
 */
package com.lanbelix.analytics.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.annotation.NonNull;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.analytics.room.AnalyticsDao;
import app.analytics.room.EventDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AnalyticsDatabase_Impl extends AnalyticsDatabase {
  /**
   * Set by getEventDao. It is volatile so that a thread skipping the lock still sees a fully
   * constructed EventDaoImpl.
   */
  private volatile AnalyticsDao eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate for schema version 1. RoomOpenHelper calls these hooks to create, drop, validate
    // and open the database, and compares the identity hashes passed after the delegate with the
    // one stored in room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names, types and nullability here must match onValidateSchema, or opening an
        // existing database fails validation. With AUTOINCREMENT, SQLite never reuses an id, even
        // after rows are deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `eventTimestamp` INTEGER, `eventName` TEXT, `eventPreviousTimestamp` INTEGER, `firstTouchTimestamp` INTEGER, `eventParams` TEXT, `conversionId` TEXT, `serverKey` TEXT, `utmMedium` TEXT, `utmSource` TEXT, `utmCampaign` TEXT, `usrParams` TEXT, `deviceMobileBrandName` TEXT, `deviceMobileModelName` TEXT, `deviceMobileMarketingName` TEXT, `deviceMobileOsHardwareModel` TEXT, `deviceOperatingSystemVersion` TEXT, `deviceAdvertisingId` TEXT, `deviceLanguage` TEXT, `deviceIsLimitedAdsTracking` INTEGER, `deviceTimeZoneOffsetSeconds` INTEGER, `geoRegion` TEXT, `geoCountry` TEXT, `geoCity` TEXT, `appId` TEXT, `appVersion` TEXT, `revenueValue` TEXT, `revenueCurrency` TEXT, `revenueAdUnit` TEXT, `revenueProvider` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash that later opens compare with the first hash given to
        // RoomOpenHelper, so the two strings must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ad713b624395cd77dbbaa1f3171486e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Destructive path: the events table and all its rows are discarded, then each registered
        // callback is told through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `events`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored and the invalidation tracker attached before user onOpen
        // callbacks run, so anything a callback starts works on an initialised database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before migrations and removes Room's FTS sync triggers from the connection.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of events, with 31 entries, one for each column created in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsEvents = new HashMap<String, TableInfo.Column>(31);
        // The arguments are name, declared type, not-null flag, primary-key position (0 for none)
        // and default value. Only id is not-null, and it sits at key position 1, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL.
        _columnsEvents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventTimestamp", new TableInfo.Column("eventTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventPreviousTimestamp", new TableInfo.Column("eventPreviousTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("firstTouchTimestamp", new TableInfo.Column("firstTouchTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("eventParams", new TableInfo.Column("eventParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("conversionId", new TableInfo.Column("conversionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("serverKey", new TableInfo.Column("serverKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("utmMedium", new TableInfo.Column("utmMedium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("utmSource", new TableInfo.Column("utmSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("utmCampaign", new TableInfo.Column("utmCampaign", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("usrParams", new TableInfo.Column("usrParams", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceMobileBrandName", new TableInfo.Column("deviceMobileBrandName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceMobileModelName", new TableInfo.Column("deviceMobileModelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceMobileMarketingName", new TableInfo.Column("deviceMobileMarketingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceMobileOsHardwareModel", new TableInfo.Column("deviceMobileOsHardwareModel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceOperatingSystemVersion", new TableInfo.Column("deviceOperatingSystemVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceAdvertisingId", new TableInfo.Column("deviceAdvertisingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceLanguage", new TableInfo.Column("deviceLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceIsLimitedAdsTracking", new TableInfo.Column("deviceIsLimitedAdsTracking", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("deviceTimeZoneOffsetSeconds", new TableInfo.Column("deviceTimeZoneOffsetSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("geoRegion", new TableInfo.Column("geoRegion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("geoCountry", new TableInfo.Column("geoCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("geoCity", new TableInfo.Column("geoCity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("appVersion", new TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("revenueValue", new TableInfo.Column("revenueValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("revenueCurrency", new TableInfo.Column("revenueCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("revenueAdUnit", new TableInfo.Column("revenueAdUnit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvents.put("revenueProvider", new TableInfo.Column("revenueProvider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvents = new TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents);
        // Reads the columns, foreign keys and indices that events actually has on this connection.
        // equals then compares them with the expected description, whose foreign keys and indices
        // are empty.
        final TableInfo _existingEvents = TableInfo.read(db, "events");
        // On a mismatch, the message shows the expected and found schema side by side, and Room
        // rejects the open with it.
        if (!_infoEvents.equals(_existingEvents)) {
          return new RoomOpenHelper.ValidationResult(false, "events(com.lanbelix.analytics.room.AppEvent).\n"
                  + " Expected:\n" + _infoEvents + "\n"
                  + " Found:\n" + _existingEvents);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1ad713b624395cd77dbbaa1f3171486e", "624b421f7f2a12cbca9b46c0f0736f40");
    // Registers the RoomOpenHelper as the SQLite open callback under the configured name, so the
    // platform helper drives the create, upgrade and open hooks above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only events is
    // observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "events");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, because the delete,
    // checkpoint and VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Rows are deleted inside a Room transaction. DELETE leaves the AUTOINCREMENT counter alone,
      // so after clearing rows with ids 1 to 50, the next insert still gets id 51.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `events`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete throws, so the transaction is never left open. The checkpoint and
      // VACUUM below run in that case too.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file. The cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so a call made within an outer transaction
      // deletes the rows but leaves the file unshrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined, so the spec map is not consulted and the list is empty. The
    // next method likewise reports no required specs.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Tells Room which type converter classes the event DAO depends on, as listed by EventDaoImpl,
    // keyed by the DAO interface.
    _typeConvertersMap.put(AnalyticsDao.class, EventDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AnalyticsDao getEventDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second null
    // check under the lock stops two racing threads from each building an EventDaoImpl, so one
    // instance is shared per database.
    if (eventDao != null) {
      return eventDao;
    } else {
      synchronized(this) {
        if(eventDao == null) {
          eventDao = new EventDaoImpl(this);
        }
        return eventDao;
      }
    }
  }
}
