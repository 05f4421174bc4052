package app.terra.decoration;

import java.util.List;

/**
 * A list row that carries decorations; RecyclerDecorationDelegate applies them in list order.
 */
public interface HasDecorations {

    List<Decoration> getDecorations();
}
