// Stand-in for Yandex AppMetrica's YandexMetrica (mobmetricalib 5.x, not served here): keeps reports in memory.
package com.yandex.metrica;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
    private static final List<String> events = new ArrayList<>();
    private static final List<AdRevenue> adRevenues = new ArrayList<>();

    private YandexMetrica() {
    }

    /** Nothing is sent anywhere, so activation, the profile id and environment values change nothing. */
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void setUserProfileID(String profileId) {
    }

    public static void putAppEnvironmentValue(String key, String value) {
    }

    public static void reportEvent(String eventName) {
        synchronized (events) {
            events.add(eventName);
        }
    }

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        // The attributes are dropped and only the name is kept; AppMetrica reports both.
        reportEvent(eventName);
    }

    public static void reportAdRevenue(AdRevenue adRevenue) {
        synchronized (adRevenues) {
            adRevenues.add(adRevenue);
        }
    }

    /** Stand-in only: the event names reported so far, oldest first. */
    public static List<String> getReportedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Stand-in only: the ad revenues reported so far, oldest first. */
    public static List<AdRevenue> getReportedAdRevenues() {
        synchronized (adRevenues) {
            return new ArrayList<>(adRevenues);
        }
    }

    /** Stand-in only: forgets every report (the lists are kept per process, so tests start with this). */
    public static void clearReports() {
        synchronized (events) {
            events.clear();
        }
        synchronized (adRevenues) {
            adRevenues.clear();
        }
    }
}
