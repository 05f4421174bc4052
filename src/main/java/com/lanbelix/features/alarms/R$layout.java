/*
 * Resource id of the alarm layout, kept as a constant; no instances can be created.
 */
package com.lanbelix.features.alarms;

public final class R$layout {
    public static final int alarmLayout = 0x7f0d00ed;

    private R$layout() {
    }
}
