/*
 * Process-wide holder of one observable timestamp, reached through the INSTANCE singleton as a
 * MutableStateFlow of Time. The flow starts at Time(0), which isRecent treats as stale, and
 * storing a new Time opens a 20-second window.
 */
package com.lanbelix.sdk.foreground;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WidgetTimeGate {
    public static final WidgetTimeGate INSTANCE;
    private static final MutableStateFlow<Time> cachedTimestamp;

    public static final class Time {
        private final long time;

        public Time(long time) {
            this.time = time;
        }

        public final boolean isRecent() {
            // A time is recent when it is under 20000 ms old. For example, a value set 5000 ms ago
            // returns true, and a future time gives a negative difference, which also returns
            // true.
            return System.currentTimeMillis() - time < 20000L;
        }

        @Override
        public String toString() {
            return "Time(time=" + time + ")";
        }

        @Override
        public int hashCode() {
            return Long.hashCode(time);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Time)) {
                return false;
            }
            Time time = (Time) obj;
            return this.time == time.time;
        }
    }

    static {
        WidgetTimeGate widgetTimeGate = new WidgetTimeGate();
        INSTANCE = widgetTimeGate;
        cachedTimestamp = StateFlowKt.MutableStateFlow(new Time(0));
    }

    public final MutableStateFlow<Time> getCachedTimestamp() {
        return cachedTimestamp;
    }

    private WidgetTimeGate() {
    }
}
