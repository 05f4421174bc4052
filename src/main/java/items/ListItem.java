package items;

/**
 * Base of every row a TerraRecyclerView shows. The id tells rows apart when a new list is
 * diffed against the old one; equals tells whether a row's content changed.
 */
public abstract class ListItem {

    /**
     * Must be unique within one list and stay the same for a row across updates.
     */
    public abstract String getId();
}
