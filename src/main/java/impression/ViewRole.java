/*
 * Per-view roles: the tracker skips UNDERLYING_VIEW and may record OBSTRUCTION_VIEW views as
 * obstructions.
 */
package impression;

public enum ViewRole {
    PARENT_VIEW,
    OBSTRUCTION_VIEW,
    UNDERLYING_VIEW
}
