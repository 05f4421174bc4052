package app.actions;

/**
 * The feature an action card or trigger push opens. The constant name travels as the
 * "notification_action" extra, so renaming a constant changes which screen an action opens.
 */
public enum ActionType {
    /**
     * The constant name is the stored value, so keep each spelling as it stands.
     */
    Energy,
    AppsManager,
    Memory,
    Junk,
    WiFiSecurity,
    Cpu,
    SolvaLor,
    DeadPixels,
    Random
}
