package fragments;

import java.util.ArrayList;
import java.util.List;

import app.care.master.acc_navigation.AccBaseKey;

import com.zhuinden.simplestack.StateChange;

/**
 * The key history of the main screen: the first key is the home screen, the last one is shown.
 * Every change goes to the FragmentStateChanger as one StateChange.
 */
public final class Navigator {

    private final FragmentStateChanger stateChanger;
    private final ArrayList<AccBaseKey> history = new ArrayList<>();

    public Navigator(FragmentStateChanger stateChanger) {
        this.stateChanger = stateChanger;
    }

    public final ArrayList<AccBaseKey> getHistory() {
        // This is a copy, so callers cannot change the history without a StateChange.
        return new ArrayList<>(history);
    }

    public final AccBaseKey getTopKey() {
        return history.isEmpty() ? null : history.get(history.size() - 1);
    }

    /**
     * Replaces the whole history, e.g. with the home key at start or the saved history after the
     * activity is recreated.
     */
    public final void setHistory(List<AccBaseKey> keys, int direction) {
        // The old list is copied before the clear, because the StateChange needs both the old and
        // the new history.
        List<AccBaseKey> previous = new ArrayList<>(history);
        history.clear();
        history.addAll(keys);
        stateChanger.applyStateChange(new StateChange(previous, history, direction));
    }

    public final void navigate(AccBaseKey key) {
        navigate(key, null);
    }

    /**
     * Shows key. A key already in the history is gone back to (the keys above it are dropped),
     * any other key is added on top; with direction StateChange.REPLACE it takes the top key's
     * place instead (one step of a run follows another). direction (StateChange.FORWARD/BACKWARD/
     * REPLACE) picks the animation; null takes the one that fits the move.
     */
    public final void navigate(AccBaseKey key, Integer direction) {
        // Going to the key already shown does nothing and sends no StateChange. key must not be
        // null.
        if (key.equals(getTopKey())) {
            return;
        }
        ArrayList<AccBaseKey> keys = new ArrayList<>(history);
        int index = keys.indexOf(key);
        int move;
        if (index >= 0) {
            // Example: history [home, A, B, C] and key A give [home, A], BACKWARD unless a
            // direction is given.
            keys.subList(index + 1, keys.size()).clear();
            move = StateChange.BACKWARD;
        } else {
            if (direction != null && direction == StateChange.REPLACE) {
                // Example: history [home, A], key B and REPLACE give [home, B].
                keys.remove(keys.size() - 1);
            }
            keys.add(key);
            move = StateChange.FORWARD;
        }
        setHistory(keys, direction != null ? direction : move);
    }

    /**
     * Drops the top key; false when only the home screen is left.
     */
    public final boolean goBack() {
        // Going back never drops the home key.
        if (history.size() <= 1) {
            return false;
        }
        setHistory(new ArrayList<>(history.subList(0, history.size() - 1)), StateChange.BACKWARD);
        return true;
    }

    /**
     * Ends the current flow: back to the home screen.
     */
    public final void finishFlow() {
        if (history.size() > 1) {
            // Only the first key is kept. With one key or none, nothing changes and no StateChange
            // is sent.
            setHistory(new ArrayList<>(history.subList(0, 1)), StateChange.BACKWARD);
        }
    }
}
