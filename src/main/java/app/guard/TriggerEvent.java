/*
 * Names the nine trigger event kinds as enum constants.
 */
package app.guard;

public enum TriggerEvent {
    UNLOCK,
    CHARGE,
    INSTALL,
    UNINSTALL,
    BATTERY_20,
    BATTERY_30,
    PNC,
    SERVER,
    WIFI_SECURITY;
}
