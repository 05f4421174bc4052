package app.animation.core;

import android.view.View;

/**
 * The view a rotation animation turns.
 */
public final class AnimatedItem {

    /**
     * Stored as passed; null is not rejected here.
     */
    private final View view;

    public AnimatedItem(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
