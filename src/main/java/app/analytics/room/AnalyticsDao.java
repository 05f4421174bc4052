/*
 * Declares suspend-style operations on stored AppEvent records: insert one or many, delete, find
 * and count by type or name, and list all. Every method takes a Continuation and returns Object,
 * which is either a result or the coroutine-suspended marker.
 */
package app.analytics.room;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AnalyticsDao {

    Object insert(AppEvent appEvent, Continuation<? super Unit> continuation);

    Object insertAll(List<AppEvent> appEvents, Continuation<? super Unit> continuation);

    Object deleteByType(String type, Continuation<? super Unit> continuation);

    Object findByType(String type, Continuation<? super Unit> continuation);

    Object countByName(String name, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<AppEvent>> continuation);

    Object countByType(String type, Continuation<? super Unit> continuation);

    Object deleteByName(String name, Continuation<? super Unit> continuation);
}
