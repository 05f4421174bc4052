package app.care.master.acc_navigation;

import android.os.Parcelable;

import fragments.BaseKeyFragment;

/**
 * A screen in the navigator's history. Subclasses are AutoValue-style value classes, so two keys
 * with equal data are the same screen; they are Parcelable so the history survives a restart.
 */
public abstract class AccBaseKey implements Parcelable {

    /**
     * Builds the screen for this key. The keys here return a new fragment on every call.
     */
    protected abstract BaseKeyFragment createFragment();

    /**
     * Fragment tag of this key's screen; keys that are equal share one tag.
     */
    public String describeKey() {
        return toString();
    }

    /**
     * Final, so every caller goes through createFragment.
     */
    public final BaseKeyFragment toFragment() {
        return createFragment();
    }
}
