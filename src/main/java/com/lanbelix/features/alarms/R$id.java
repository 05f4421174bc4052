/*
 * Integer resource ids for the alarm feature's views, kept as constants in a class that cannot be
 * instantiated.
 */
package com.lanbelix.features.alarms;

public final class R$id {
    public static final int alarmViewId1 = 0x7f0a038d;
    public static final int alarmViewId2 = 0x7f0a01ab;
    public static final int alarmViewId3 = 0x7f0a0122;

    private R$id() {
    }
}
