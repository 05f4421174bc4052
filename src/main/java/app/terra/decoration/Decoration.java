package app.terra.decoration;

/**
 * Marks a value that asks for extra space or drawing around a list row. A DecorationDrawer picked
 * by the value's class does the work.
 */
public interface Decoration {
}
