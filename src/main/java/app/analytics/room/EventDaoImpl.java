/*
 * Maps AppEvent objects to and from an `events` table of 31 columns through Room, and exposes the
 * reads and writes as suspend calls driven by CoroutinesRoom.execute. The constructor builds one
 * helper per SQL statement against the shared database: a full-row insert, a delete by id, a
 * full-row update by id, a delete-all, and five single-column updates. Write methods either hand
 * an entity to an adapter or acquire a shared statement, bind one value, and run it inside an
 * explicit transaction that commits only if the statement returns normally. getAll reads every row
 * and rebuilds each AppEvent field by field, turning SQL NULL into Java null.
 */
package app.analytics.room;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.Unit;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every helper field is final, created once in the constructor against the same database, and
 * reused by each call, so the SQL text and binding positions live in one place per statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements AnalyticsDao {
  // Every adapter and shared statement is bound to this database, and each method opens and ends
  // its own transaction on it, so all work shares one connection pool and one transaction model.
  private final RoomDatabase database;

  // Writes all 31 columns in one row. Because the statement uses INSERT OR ABORT, a constraint
  // conflict stops that statement with an exception instead of replacing the existing row.
  private final EntityInsertionAdapter<AppEvent> insertionAdapter;

  // Removes rows by matching only the entity's id. The other 30 fields are never read, so two
  // AppEvents with the same id delete the same row.
  private final EntityDeletionOrUpdateAdapter<AppEvent> deletionAdapter;

  // Rewrites every column of the row whose id equals the entity's id. Unlike the insert, the id is
  // bound as given, with no nullif, so an id of 0 targets a row with id 0.
  private final EntityDeletionOrUpdateAdapter<AppEvent> updateAdapter;

  // Takes no parameters and empties the whole table in one statement.
  private final SharedSQLiteStatement clearEventsStatement;

  // Updates utmCampaign. The SQL has no WHERE clause, so each run changes the column on every row
  // in the table, and countByName is the caller.
  private final SharedSQLiteStatement updateCampaignStatement;

  // Updates utmMedium on every row, with no WHERE clause. It is driven by findByType.
  private final SharedSQLiteStatement updateMediumStatement;

  // Updates utmSource on every row, with no WHERE clause. It is driven by countByType.
  private final SharedSQLiteStatement updateSourceStatement;

  // Updates conversionId on every row, with no WHERE clause. It is driven by deleteByType.
  private final SharedSQLiteStatement updateConversionStatement;

  // Updates serverKey on every row, with no WHERE clause. It is driven by deleteByName.
  private final SharedSQLiteStatement updateServerKeyStatement;

  // Only builds helper objects here, and nothing touches the database yet. Each helper's
  // createQuery supplies the SQL text it compiles when a statement is first needed, and that
  // statement is then reused.
  public EventDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AppEvent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a caller can pass 0 for a new event and let
        // the table assign the key. For example, id 0 is stored as NULL and id 42 is stored as 42.
        // The 31 placeholders must stay in the same order as the bind positions below.
        return "INSERT OR ABORT INTO `events` (`id`,`userId`,`eventTimestamp`,`eventName`,`eventPreviousTimestamp`,`firstTouchTimestamp`,`eventParams`,`conversionId`,`serverKey`,`utmMedium`,`utmSource`,`utmCampaign`,`usrParams`,`deviceMobileBrandName`,`deviceMobileModelName`,`deviceMobileMarketingName`,`deviceMobileOsHardwareModel`,`deviceOperatingSystemVersion`,`deviceAdvertisingId`,`deviceLanguage`,`deviceIsLimitedAdsTracking`,`deviceTimeZoneOffsetSeconds`,`geoRegion`,`geoCountry`,`geoCity`,`appId`,`appVersion`,`revenueValue`,`revenueCurrency`,`revenueAdUnit`,`revenueProvider`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AppEvent value) {
        // The id is a primitive long, so it is bound without a null check. Positions 1 to 31
        // follow the column list in createQuery one for one, so adding a column means changing
        // both the SQL and this sequence.
        stmt.bindLong(1, value.getId());
        // Each nullable field below follows the same rule: a Java null binds SQL NULL, and any
        // other value binds as a string or long. A missing field is therefore stored as NULL,
        // never as an empty string or 0.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getEventTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEventTimestamp());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
        if (value.getEventPreviousTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEventPreviousTimestamp());
        }
        if (value.getFirstTouchTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFirstTouchTimestamp());
        }
        if (value.getEventParams() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventParams());
        }
        if (value.getConversionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConversionId());
        }
        if (value.getServerKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServerKey());
        }
        if (value.getUtmMedium() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUtmMedium());
        }
        if (value.getUtmSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUtmSource());
        }
        if (value.getUtmCampaign() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUtmCampaign());
        }
        if (value.getUsrParams() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUsrParams());
        }
        if (value.getDeviceMobileBrandName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceMobileBrandName());
        }
        if (value.getDeviceMobileModelName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceMobileModelName());
        }
        if (value.getDeviceMobileMarketingName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceMobileMarketingName());
        }
        if (value.getDeviceMobileOsHardwareModel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceMobileOsHardwareModel());
        }
        if (value.getDeviceOperatingSystemVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeviceOperatingSystemVersion());
        }
        if (value.getDeviceAdvertisingId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeviceAdvertisingId());
        }
        if (value.getDeviceLanguage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeviceLanguage());
        }
        // The boolean column is stored as 0/1.
        final Integer _tmp;
        // The Boolean has three states, and all three survive. For example, true binds 1, false
        // binds 0, and null binds NULL, so "unknown" stays distinct from "false".
        if (value.getDeviceIsLimitedAdsTracking() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDeviceIsLimitedAdsTracking() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        if (value.getDeviceTimeZoneOffsetSeconds() == null) {
          stmt.bindNull(22);
        } else {
          // The offset is an Integer widened to long for binding. A value such as -18000 is stored
          // unchanged and read back with getInt in getAll.
          stmt.bindLong(22, value.getDeviceTimeZoneOffsetSeconds());
        }
        if (value.getGeoRegion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGeoRegion());
        }
        if (value.getGeoCountry() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGeoCountry());
        }
        if (value.getGeoCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGeoCity());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAppId());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAppVersion());
        }
        if (value.getRevenueValue() == null) {
          stmt.bindNull(28);
        } else {
          // The revenue value is bound as text, so the exact string given, for example "0.99", is
          // what getAll returns. No numeric parsing happens here.
          stmt.bindString(28, value.getRevenueValue());
        }
        if (value.getRevenueCurrency() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRevenueCurrency());
        }
        if (value.getRevenueAdUnit() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRevenueAdUnit());
        }
        if (value.getRevenueProvider() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRevenueProvider());
        }
      }
    };
    // The delete statement has one placeholder, the id, which bind fills from the entity. All
    // other fields of the entity are irrelevant to which row goes.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<AppEvent>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AppEvent value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<AppEvent>(__db) {
      @Override
      public String createQuery() {
        // The statement has 32 placeholders: 31 SET values in insert order, plus the WHERE id. OR
        // ABORT makes a constraint conflict raise an exception instead of being skipped.
        return "UPDATE OR ABORT `events` SET `id` = ?,`userId` = ?,`eventTimestamp` = ?,`eventName` = ?,`eventPreviousTimestamp` = ?,`firstTouchTimestamp` = ?,`eventParams` = ?,`conversionId` = ?,`serverKey` = ?,`utmMedium` = ?,`utmSource` = ?,`utmCampaign` = ?,`usrParams` = ?,`deviceMobileBrandName` = ?,`deviceMobileModelName` = ?,`deviceMobileMarketingName` = ?,`deviceMobileOsHardwareModel` = ?,`deviceOperatingSystemVersion` = ?,`deviceAdvertisingId` = ?,`deviceLanguage` = ?,`deviceIsLimitedAdsTracking` = ?,`deviceTimeZoneOffsetSeconds` = ?,`geoRegion` = ?,`geoCountry` = ?,`geoCity` = ?,`appId` = ?,`appVersion` = ?,`revenueValue` = ?,`revenueCurrency` = ?,`revenueAdUnit` = ?,`revenueProvider` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final AppEvent value) {
        // Positions 1 to 31 reuse the insert's order exactly. Position 1 sets the id column, and
        // here it is bound as is, not passed through nullif.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getEventTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEventTimestamp());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
        if (value.getEventPreviousTimestamp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEventPreviousTimestamp());
        }
        if (value.getFirstTouchTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getFirstTouchTimestamp());
        }
        if (value.getEventParams() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventParams());
        }
        if (value.getConversionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getConversionId());
        }
        if (value.getServerKey() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServerKey());
        }
        if (value.getUtmMedium() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUtmMedium());
        }
        if (value.getUtmSource() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUtmSource());
        }
        if (value.getUtmCampaign() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUtmCampaign());
        }
        if (value.getUsrParams() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUsrParams());
        }
        if (value.getDeviceMobileBrandName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDeviceMobileBrandName());
        }
        if (value.getDeviceMobileModelName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDeviceMobileModelName());
        }
        if (value.getDeviceMobileMarketingName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeviceMobileMarketingName());
        }
        if (value.getDeviceMobileOsHardwareModel() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDeviceMobileOsHardwareModel());
        }
        if (value.getDeviceOperatingSystemVersion() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeviceOperatingSystemVersion());
        }
        if (value.getDeviceAdvertisingId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDeviceAdvertisingId());
        }
        if (value.getDeviceLanguage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDeviceLanguage());
        }
        // The boolean column is stored as 0/1.
        final Integer _tmp;
        if (value.getDeviceIsLimitedAdsTracking() == null) {
          _tmp = null;
        } else {
          // Same three-state mapping as in the insert: true becomes 1, false becomes 0, and null
          // becomes NULL.
          _tmp = value.getDeviceIsLimitedAdsTracking() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp);
        }
        if (value.getDeviceTimeZoneOffsetSeconds() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getDeviceTimeZoneOffsetSeconds());
        }
        if (value.getGeoRegion() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGeoRegion());
        }
        if (value.getGeoCountry() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGeoCountry());
        }
        if (value.getGeoCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGeoCity());
        }
        if (value.getAppId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAppId());
        }
        if (value.getAppVersion() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getAppVersion());
        }
        if (value.getRevenueValue() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRevenueValue());
        }
        if (value.getRevenueCurrency() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRevenueCurrency());
        }
        if (value.getRevenueAdUnit() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRevenueAdUnit());
        }
        if (value.getRevenueProvider() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRevenueProvider());
        }
        // Position 32 is the WHERE id. Since position 1 binds the same value, the id column is
        // rewritten to itself and only the other 30 columns can change.
        stmt.bindLong(32, value.getId());
      }
    };
    this.clearEventsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The delete has no WHERE clause and no arguments, so each run removes all rows.
        final String _query = "DELETE FROM events";
        return _query;
      }
    };
    this.updateCampaignStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, binding "spring" here sets utmCampaign to "spring" on every stored
        // event.
        final String _query = "UPDATE events SET utmCampaign=?";
        return _query;
      }
    };
    this.updateMediumStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE events SET utmMedium=?";
        return _query;
      }
    };
    this.updateSourceStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE events SET utmSource=?";
        return _query;
      }
    };
    this.updateConversionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE events SET conversionId=?";
        return _query;
      }
    };
    this.updateServerKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE events SET serverKey=?";
        return _query;
      }
    };
  }

  // Returns an empty list. The only non-trivial mapping here, the Boolean column, is converted
  // inline in the bind and read code, so no converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes source into the utmSource column of every row and returns Unit. The Object return and
  // Continuation parameter follow Kotlin's suspend convention, and the true flag asks
  // CoroutinesRoom to run the callable as a transaction-scoped write.
  @Override
  public Object countByType(final String source, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally. A failing
        // update therefore still returns the shared statement for later calls.
        final SupportSQLiteStatement _stmt = updateSourceStatement.acquire();
        int _argIndex = 1;
        // A null source binds NULL and clears utmSource on all rows. Binding "newsletter" instead
        // gives every row utmSource = "newsletter".
        if (source == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, source);
        }
        // setTransactionSuccessful runs only after the update returns. If executeUpdateDelete
        // throws, endTransaction rolls back and the exception reaches the suspended caller.
        database.beginTransaction();
        try {
          // The affected-row count this returns is discarded, and callers only learn that the
          // update finished.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateSourceStatement.release(_stmt);
        }
      }
    }, arg1);
  }

  // Inserts one event in its own transaction. A conflict under OR ABORT throws before the
  // transaction is marked successful, so nothing is committed and the exception propagates to the
  // coroutine.
  @Override
  public Object insert(final AppEvent event, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // The adapter binds the event with the 31-column order defined in the constructor and
          // executes the insert once.
          insertionAdapter.insert(event);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  // Writes campaign into utmCampaign of every row and returns Unit.
  @Override
  public Object countByName(final String campaign, Continuation<? super Unit> arg1) {
    // Same pattern as countByType: bind one value, update all rows, release the statement in
    // finally.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from updateCampaignStatement, and the finally block returns it to
        // that same helper.
        final SupportSQLiteStatement _stmt = updateCampaignStatement.acquire();
        int _argIndex = 1;
        if (campaign == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, campaign);
        }
        database.beginTransaction();
        try {
          // The update has no WHERE clause, so the row count it changes equals the size of the
          // table.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateCampaignStatement.release(_stmt);
        }
      }
    }, arg1);
  }

  // Writes conversionId into the conversionId column of every row and returns Unit. No row is
  // removed.
  @Override
  public Object deleteByType(final String conversionId, Continuation<? super Unit> arg1) {
    // Same pattern as countByType. A null conversionId clears the column on every row.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateConversionStatement.acquire();
        int _argIndex = 1;
        if (conversionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, conversionId);
        }
        database.beginTransaction();
        try {
          // Runs the single-column update under the transaction opened just above. A failure
          // leaves every row's conversionId as it was.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateConversionStatement.release(_stmt);
        }
      }
    }, arg1);
  }

  // Writes medium into the utmMedium column of every row and returns Unit. Nothing is read back to
  // the caller.
  @Override
  public Object findByType(final String medium, Continuation<? super Unit> arg1) {
    // Same pattern as countByType. A null medium clears the column on every row.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = updateMediumStatement.acquire();
        int _argIndex = 1;
        if (medium == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, medium);
        }
        database.beginTransaction();
        try {
          // Runs the update under the transaction just opened. It commits only if the update
          // returns without throwing.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateMediumStatement.release(_stmt);
        }
      }
    }, arg1);
  }

  // Reads every row into a new list of AppEvent. The false flag marks this as a read outside a
  // transaction, and the cancellation signal lets cancelling the calling coroutine interrupt the
  // query.
  @Override
  public Object getAll(Continuation<? super List<AppEvent>> arg0) {
    final String _sql = "SELECT * FROM events";
    // The query takes zero bind arguments. The pooled statement is released in the finally block
    // below after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<AppEvent>>() {
      @Override
      public List<AppEvent> call() throws Exception {
        // The cursor and the pooled query are released in finally, so a missing column or a
        // failing read does not leak either one.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // All 31 column indexes are resolved once before the loop. A column missing from the
          // result set throws here, before any row is mapped.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfEventTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimestamp");
          final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
          final int _cursorIndexOfEventPreviousTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPreviousTimestamp");
          final int _cursorIndexOfFirstTouchTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "firstTouchTimestamp");
          final int _cursorIndexOfEventParams = CursorUtil.getColumnIndexOrThrow(_cursor, "eventParams");
          final int _cursorIndexOfConversionId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversionId");
          final int _cursorIndexOfServerKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverKey");
          final int _cursorIndexOfUtmMedium = CursorUtil.getColumnIndexOrThrow(_cursor, "utmMedium");
          final int _cursorIndexOfUtmSource = CursorUtil.getColumnIndexOrThrow(_cursor, "utmSource");
          final int _cursorIndexOfUtmCampaign = CursorUtil.getColumnIndexOrThrow(_cursor, "utmCampaign");
          final int _cursorIndexOfUsrParams = CursorUtil.getColumnIndexOrThrow(_cursor, "usrParams");
          final int _cursorIndexOfDeviceMobileBrandName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMobileBrandName");
          final int _cursorIndexOfDeviceMobileModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMobileModelName");
          final int _cursorIndexOfDeviceMobileMarketingName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMobileMarketingName");
          final int _cursorIndexOfDeviceMobileOsHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMobileOsHardwareModel");
          final int _cursorIndexOfDeviceOperatingSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceOperatingSystemVersion");
          final int _cursorIndexOfDeviceAdvertisingId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAdvertisingId");
          final int _cursorIndexOfDeviceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceLanguage");
          final int _cursorIndexOfDeviceIsLimitedAdsTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIsLimitedAdsTracking");
          final int _cursorIndexOfDeviceTimeZoneOffsetSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTimeZoneOffsetSeconds");
          final int _cursorIndexOfGeoRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "geoRegion");
          final int _cursorIndexOfGeoCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "geoCountry");
          final int _cursorIndexOfGeoCity = CursorUtil.getColumnIndexOrThrow(_cursor, "geoCity");
          final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
          final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
          final int _cursorIndexOfRevenueValue = CursorUtil.getColumnIndexOrThrow(_cursor, "revenueValue");
          final int _cursorIndexOfRevenueCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "revenueCurrency");
          final int _cursorIndexOfRevenueAdUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "revenueAdUnit");
          final int _cursorIndexOfRevenueProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "revenueProvider");
          // The list is sized to the row count. An empty table yields an empty list, not null.
          final List<AppEvent> _result = new ArrayList<AppEvent>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppEvent _item;
            final long _tmpId;
            // The id is read straight into a primitive long with no NULL check, matching the
            // primitive type used when binding.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            // isNull is checked before each read, so an SQL NULL becomes a Java null instead of a
            // default value such as 0.
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final Long _tmpEventTimestamp;
            if (_cursor.isNull(_cursorIndexOfEventTimestamp)) {
              _tmpEventTimestamp = null;
            } else {
              _tmpEventTimestamp = _cursor.getLong(_cursorIndexOfEventTimestamp);
            }
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final Long _tmpEventPreviousTimestamp;
            if (_cursor.isNull(_cursorIndexOfEventPreviousTimestamp)) {
              _tmpEventPreviousTimestamp = null;
            } else {
              _tmpEventPreviousTimestamp = _cursor.getLong(_cursorIndexOfEventPreviousTimestamp);
            }
            final Long _tmpFirstTouchTimestamp;
            if (_cursor.isNull(_cursorIndexOfFirstTouchTimestamp)) {
              _tmpFirstTouchTimestamp = null;
            } else {
              _tmpFirstTouchTimestamp = _cursor.getLong(_cursorIndexOfFirstTouchTimestamp);
            }
            final String _tmpEventParams;
            if (_cursor.isNull(_cursorIndexOfEventParams)) {
              _tmpEventParams = null;
            } else {
              _tmpEventParams = _cursor.getString(_cursorIndexOfEventParams);
            }
            final String _tmpConversionId;
            if (_cursor.isNull(_cursorIndexOfConversionId)) {
              _tmpConversionId = null;
            } else {
              _tmpConversionId = _cursor.getString(_cursorIndexOfConversionId);
            }
            final String _tmpServerKey;
            if (_cursor.isNull(_cursorIndexOfServerKey)) {
              _tmpServerKey = null;
            } else {
              _tmpServerKey = _cursor.getString(_cursorIndexOfServerKey);
            }
            final String _tmpUtmMedium;
            if (_cursor.isNull(_cursorIndexOfUtmMedium)) {
              _tmpUtmMedium = null;
            } else {
              _tmpUtmMedium = _cursor.getString(_cursorIndexOfUtmMedium);
            }
            final String _tmpUtmSource;
            if (_cursor.isNull(_cursorIndexOfUtmSource)) {
              _tmpUtmSource = null;
            } else {
              _tmpUtmSource = _cursor.getString(_cursorIndexOfUtmSource);
            }
            final String _tmpUtmCampaign;
            if (_cursor.isNull(_cursorIndexOfUtmCampaign)) {
              _tmpUtmCampaign = null;
            } else {
              _tmpUtmCampaign = _cursor.getString(_cursorIndexOfUtmCampaign);
            }
            final String _tmpUsrParams;
            if (_cursor.isNull(_cursorIndexOfUsrParams)) {
              _tmpUsrParams = null;
            } else {
              _tmpUsrParams = _cursor.getString(_cursorIndexOfUsrParams);
            }
            final String _tmpDeviceMobileBrandName;
            if (_cursor.isNull(_cursorIndexOfDeviceMobileBrandName)) {
              _tmpDeviceMobileBrandName = null;
            } else {
              _tmpDeviceMobileBrandName = _cursor.getString(_cursorIndexOfDeviceMobileBrandName);
            }
            final String _tmpDeviceMobileModelName;
            if (_cursor.isNull(_cursorIndexOfDeviceMobileModelName)) {
              _tmpDeviceMobileModelName = null;
            } else {
              _tmpDeviceMobileModelName = _cursor.getString(_cursorIndexOfDeviceMobileModelName);
            }
            final String _tmpDeviceMobileMarketingName;
            if (_cursor.isNull(_cursorIndexOfDeviceMobileMarketingName)) {
              _tmpDeviceMobileMarketingName = null;
            } else {
              _tmpDeviceMobileMarketingName = _cursor.getString(_cursorIndexOfDeviceMobileMarketingName);
            }
            final String _tmpDeviceMobileOsHardwareModel;
            if (_cursor.isNull(_cursorIndexOfDeviceMobileOsHardwareModel)) {
              _tmpDeviceMobileOsHardwareModel = null;
            } else {
              _tmpDeviceMobileOsHardwareModel = _cursor.getString(_cursorIndexOfDeviceMobileOsHardwareModel);
            }
            final String _tmpDeviceOperatingSystemVersion;
            if (_cursor.isNull(_cursorIndexOfDeviceOperatingSystemVersion)) {
              _tmpDeviceOperatingSystemVersion = null;
            } else {
              _tmpDeviceOperatingSystemVersion = _cursor.getString(_cursorIndexOfDeviceOperatingSystemVersion);
            }
            final String _tmpDeviceAdvertisingId;
            if (_cursor.isNull(_cursorIndexOfDeviceAdvertisingId)) {
              _tmpDeviceAdvertisingId = null;
            } else {
              _tmpDeviceAdvertisingId = _cursor.getString(_cursorIndexOfDeviceAdvertisingId);
            }
            final String _tmpDeviceLanguage;
            if (_cursor.isNull(_cursorIndexOfDeviceLanguage)) {
              _tmpDeviceLanguage = null;
            } else {
              _tmpDeviceLanguage = _cursor.getString(_cursorIndexOfDeviceLanguage);
            }
            // The boolean column is read back from 0/1.
            final Boolean _tmpDeviceIsLimitedAdsTracking;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfDeviceIsLimitedAdsTracking)) {
              _tmp = null;
            } else {
              // The raw 0/1 value is read as an Integer first, so NULL can be kept separate from
              // 0.
              _tmp = _cursor.getInt(_cursorIndexOfDeviceIsLimitedAdsTracking);
            }
            if (_tmp == null) {
              _tmpDeviceIsLimitedAdsTracking = null;
            } else {
              // Any nonzero value counts as true. For example, 1 gives true, 0 gives false, 2 also
              // gives true, and NULL gives null.
              _tmpDeviceIsLimitedAdsTracking = _tmp != 0;
            }
            final Integer _tmpDeviceTimeZoneOffsetSeconds;
            if (_cursor.isNull(_cursorIndexOfDeviceTimeZoneOffsetSeconds)) {
              _tmpDeviceTimeZoneOffsetSeconds = null;
            } else {
              // The offset is read with getInt, the same width as the Integer field the insert
              // bound from.
              _tmpDeviceTimeZoneOffsetSeconds = _cursor.getInt(_cursorIndexOfDeviceTimeZoneOffsetSeconds);
            }
            final String _tmpGeoRegion;
            if (_cursor.isNull(_cursorIndexOfGeoRegion)) {
              _tmpGeoRegion = null;
            } else {
              _tmpGeoRegion = _cursor.getString(_cursorIndexOfGeoRegion);
            }
            final String _tmpGeoCountry;
            if (_cursor.isNull(_cursorIndexOfGeoCountry)) {
              _tmpGeoCountry = null;
            } else {
              _tmpGeoCountry = _cursor.getString(_cursorIndexOfGeoCountry);
            }
            final String _tmpGeoCity;
            if (_cursor.isNull(_cursorIndexOfGeoCity)) {
              _tmpGeoCity = null;
            } else {
              _tmpGeoCity = _cursor.getString(_cursorIndexOfGeoCity);
            }
            final String _tmpAppId;
            if (_cursor.isNull(_cursorIndexOfAppId)) {
              _tmpAppId = null;
            } else {
              _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
            }
            final String _tmpAppVersion;
            if (_cursor.isNull(_cursorIndexOfAppVersion)) {
              _tmpAppVersion = null;
            } else {
              _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
            }
            final String _tmpRevenueValue;
            if (_cursor.isNull(_cursorIndexOfRevenueValue)) {
              _tmpRevenueValue = null;
            } else {
              _tmpRevenueValue = _cursor.getString(_cursorIndexOfRevenueValue);
            }
            final String _tmpRevenueCurrency;
            if (_cursor.isNull(_cursorIndexOfRevenueCurrency)) {
              _tmpRevenueCurrency = null;
            } else {
              _tmpRevenueCurrency = _cursor.getString(_cursorIndexOfRevenueCurrency);
            }
            final String _tmpRevenueAdUnit;
            if (_cursor.isNull(_cursorIndexOfRevenueAdUnit)) {
              _tmpRevenueAdUnit = null;
            } else {
              _tmpRevenueAdUnit = _cursor.getString(_cursorIndexOfRevenueAdUnit);
            }
            final String _tmpRevenueProvider;
            if (_cursor.isNull(_cursorIndexOfRevenueProvider)) {
              _tmpRevenueProvider = null;
            } else {
              _tmpRevenueProvider = _cursor.getString(_cursorIndexOfRevenueProvider);
            }
            // The 31 arguments must follow AppEvent's constructor order, which here matches the
            // table's column order. Swapping two String columns would compile but silently mix up
            // their values.
            _item = new AppEvent(_tmpId,_tmpUserId,_tmpEventTimestamp,_tmpEventName,_tmpEventPreviousTimestamp,_tmpFirstTouchTimestamp,_tmpEventParams,_tmpConversionId,_tmpServerKey,_tmpUtmMedium,_tmpUtmSource,_tmpUtmCampaign,_tmpUsrParams,_tmpDeviceMobileBrandName,_tmpDeviceMobileModelName,_tmpDeviceMobileMarketingName,_tmpDeviceMobileOsHardwareModel,_tmpDeviceOperatingSystemVersion,_tmpDeviceAdvertisingId,_tmpDeviceLanguage,_tmpDeviceIsLimitedAdsTracking,_tmpDeviceTimeZoneOffsetSeconds,_tmpGeoRegion,_tmpGeoCountry,_tmpGeoCity,_tmpAppId,_tmpAppVersion,_tmpRevenueValue,_tmpRevenueCurrency,_tmpRevenueAdUnit,_tmpRevenueProvider);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, so the statement is not returned
          // while a cursor still uses it.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Passes the whole list to the delete adapter inside one transaction, so each element's row is
  // removed by id and either all deletes commit or none do.
  @Override
  public Object insertAll(final List<AppEvent> event, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handleMultiple runs the delete once per element. An id with no matching row deletes
          // nothing and raises no error, and an empty list commits an empty transaction.
          deletionAdapter.handleMultiple(event);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  // Writes key into the serverKey column of every row and returns Unit.
  @Override
  public Object deleteByName(final String key, Continuation<? super Unit> arg1) {
    // Same pattern as countByType. The key is written to every row, and null clears it on all of
    // them.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired from updateServerKeyStatement, bound to key, and returned to
        // it in finally.
        final SupportSQLiteStatement _stmt = updateServerKeyStatement.acquire();
        int _argIndex = 1;
        if (key == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, key);
        }
        database.beginTransaction();
        try {
          // The update has no WHERE clause, so afterwards every stored event carries the same
          // serverKey.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          updateServerKeyStatement.release(_stmt);
        }
      }
    }, arg1);
  }
}
