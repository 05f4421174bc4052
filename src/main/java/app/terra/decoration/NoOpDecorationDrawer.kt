package app.terra.decoration

/**
 * Drawer for decorations nothing knows how to draw: no offsets, no drawing.
 */
object NoOpDecorationDrawer : DecorationDrawer<Decoration>()
