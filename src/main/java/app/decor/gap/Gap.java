package app.decor.gap;

import decoration.SecurityLevel;

/**
 * Shared base of TopGap and BottomGap, and it declares no members itself.
 */
public abstract class Gap implements SecurityLevel {
}
