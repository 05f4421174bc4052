/*
 * Room database that exposes one accessor for the event DAO, implemented by
 * AnalyticsDatabase_Impl.
 */
package com.lanbelix.analytics.room;

import androidx.room.RoomDatabase;

import app.analytics.room.AnalyticsDao;

public abstract class AnalyticsDatabase extends RoomDatabase {
    public abstract AnalyticsDao getEventDao();
}
