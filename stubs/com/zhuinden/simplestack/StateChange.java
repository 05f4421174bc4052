// Stand-in for simple-stack's StateChange (com.github.Zhuinden:simple-stack, JitPack only): one move from one key history to the next.
package com.zhuinden.simplestack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A history is a list of keys with its top, the current screen, last. */
public class StateChange {
    public static final int REPLACE = 0;
    public static final int BACKWARD = -1;
    public static final int FORWARD = 1;

    private final List<Object> previousKeys;
    private final List<Object> newKeys;
    private final int direction;

    /**
     * This constructor is public and takes no Backstack; in simple-stack the library creates each
     * change, and the change also gives its Backstack.
     */
    public StateChange(List<?> previousKeys, List<?> newKeys, int direction) {
        if (direction != REPLACE && direction != BACKWARD && direction != FORWARD) {
            throw new IllegalArgumentException("Unknown direction " + direction);
        }
        if (newKeys == null || newKeys.isEmpty()) {
            throw new IllegalArgumentException("The new history must hold at least one key");
        }
        this.previousKeys = Collections.unmodifiableList(new ArrayList<>(previousKeys == null ? Collections.emptyList() : previousKeys));
        this.newKeys = Collections.unmodifiableList(new ArrayList<>(newKeys));
        this.direction = direction;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getPreviousKeys() {
        return (List<T>) previousKeys;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getNewKeys() {
        return (List<T>) newKeys;
    }

    public int getDirection() {
        return direction;
    }

    @SuppressWarnings("unchecked")
    public <T> T topNewKey() {
        return (T) newKeys.get(newKeys.size() - 1);
    }
}
