package app.guard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    /** Copies the elements into an unmodifiable list, rejecting null elements. */
    public static List listOf(Object[] elements) {
        // A copy, so later changes to the array do not show; a null array throws.
        ArrayList list = new ArrayList<>(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }
}
