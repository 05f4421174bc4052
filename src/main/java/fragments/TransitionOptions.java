/*
 * Holds how a screen transition runs: whether it is animated, reversed and hides the old screen,
 * plus a priority and an optional action for the end. None of these can change after construction.
 */
package fragments;

public final class TransitionOptions {

    private boolean animated;
    private boolean reverse;
    private boolean hideOld;
    private int priority;
    private Runnable endAction;

    /**
     * This constructor leaves priority at 0 and endAction at null.
     */
    public TransitionOptions(boolean animated, boolean reverse, boolean hideOld) {
        this.animated = animated;
        this.reverse = reverse;
        this.hideOld = hideOld;
    }

    public final boolean isReverse() {
        return this.reverse;
    }

    public final boolean isHideOld() {
        return this.hideOld;
    }

    /**
     * Null unless the five-argument constructor set it.
     */
    public final Runnable getEndAction() {
        return this.endAction;
    }

    public TransitionOptions(boolean animated, boolean reverse, boolean hideOld, int priority, Runnable endAction) {
        this(animated, reverse, hideOld);
        this.priority = priority;
        this.endAction = endAction;
    }

    public final boolean isAnimated() {
        return this.animated;
    }

    public final int getPriority() {
        return this.priority;
    }

}
