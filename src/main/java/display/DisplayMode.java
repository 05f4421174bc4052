package display;

/**
 * When a push may be shown: AlwaysDisplayable also while a screen of the app is in the
 * foreground, Idle only while none is.
 */
public enum DisplayMode {
    AlwaysDisplayable,
    /**
     * NotificationGuard drops an Idle push while a screen of the app is started.
     */
    Idle
}
