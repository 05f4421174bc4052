/*
 * Shared supertype letting TopGap and BottomGap act as Decoration values.
 */
package app.decor.gap;

import app.terra.decoration.Decoration;

public abstract class Gap implements Decoration {
}
