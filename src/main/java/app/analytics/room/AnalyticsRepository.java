/*
 * Wraps a Room-built AnalyticsDatabase and forwards each call to its event DAO in the same
 * continuation-passing form. Each method reads the database field, fetches the DAO, calls the
 * matching DAO method with the caller's continuation, and returns the suspended marker unchanged
 * so the caller suspends too. If the call completes at once, or the database or DAO is null, the
 * Unit-typed methods return Unit.INSTANCE. getAll instead returns the list itself, or null.
 */
package app.analytics.room;

import androidx.room.Room;

import android.content.Context;

import com.lanbelix.analytics.room.AnalyticsDatabase;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

public final class AnalyticsRepository {

    /**
     * Assigned only in the constructor. Each method still checks it for null and skips the DAO
     * call if it is null.
     */
    private AnalyticsDatabase database;

    public AnalyticsRepository(Context context) {
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the stored
        // schema version has no migration path. Stored events are then lost, and opening the
        // database does not fail.
        database = Room.databaseBuilder(context, AnalyticsDatabase.class, "terra_analytics_room_database")
                .fallbackToDestructiveMigration().build();
    }

    public final Object deleteByName(final String name, Continuation<? super Unit> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                // The caller's continuation is passed straight through. If the DAO suspends, its
                // completion resumes the caller directly, not this method.
                Object next = dao.deleteByName(name, $continuation);
                // COROUTINE_SUSPENDED must be returned as is. Replacing it with Unit would make
                // the caller treat the delete as finished before it has run.
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final Object insert(final AppEvent appEvent, Continuation<? super Unit> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                Object next = dao.insert(appEvent, $continuation);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final Object insertAll(final List<AppEvent> appEventList,
                                  Continuation<? super Unit> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                Object next = dao.insertAll(appEventList, $continuation);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final Object deleteByType(String type, Continuation<? super Unit> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                Object next = dao.deleteByType(type, $continuation);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final Object findByType(String type, Continuation<? super Unit> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                Object next = dao.findByType(type, $continuation);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
            }
        }
        return Unit.INSTANCE;
    }

    public final Object countByName(String name, Continuation<? super Unit> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                Object next = dao.countByName(name, $continuation);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
            }
        }
        // A count that the DAO returns without suspending is not passed on; the caller receives
        // Unit.INSTANCE instead.
        return Unit.INSTANCE;
    }

    /**
     * Unlike the other methods, this completes with the DAO's list rather than Unit. It returns
     * null when the database or DAO is missing, so callers must handle null.
     */
    public final Object getAll(Continuation<? super List<AppEvent>> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                Object next = dao.getAll($continuation);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
                // Reached only when the DAO returned without suspending. The unchecked cast relies
                // on the List type of getAll's continuation.
                return (List<AppEvent>)next;
            }
        }
        return null;
    }

    public final Object countByType(String type, Continuation<? super Unit> $continuation) {
        AnalyticsDatabase db = database;
        if (db != null) {
            AnalyticsDao dao = db.getEventDao();
            if (dao != null) {
                Object next = dao.countByType(type, $continuation);
                if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return next;
                }
            }
        }
        return Unit.INSTANCE;
    }

}
