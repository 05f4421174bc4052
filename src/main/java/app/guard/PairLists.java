/*
 * Builds an unmodifiable two-element list through ImmutableLists.listOf, rejecting null elements.
 */
package app.guard;

import java.util.List;

public final class PairLists {
    public static List of(Object first, Object second) {
        return ImmutableLists.listOf(new Object[]{first, second});
    }
}
