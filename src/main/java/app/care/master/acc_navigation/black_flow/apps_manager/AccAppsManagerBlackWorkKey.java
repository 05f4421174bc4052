/*
 * Navigation key of the black-flow apps list. It has no data, so every key from FACTORY.create()
 * is equal and maps to one fragment tag. createFragment builds a fresh
 * AccAppsManagerBlackWorkFragment each time.
 */
package app.care.master.acc_navigation.black_flow.apps_manager;

import app.care.master.acc_navigation.AccBaseKey;

import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerBlackWorkFragment;

import fragments.BaseKeyFragment;

/**
 * Key of the paid-flow apps list (cleaner apps to fix, skip or trust).
 */
public abstract class AccAppsManagerBlackWorkKey extends AccBaseKey {

    /**
     * The factory's constructor is private, so this is the only way to obtain keys.
     */
    public static final AccAppsManagerBlackWorkKeyFactory FACTORY = new AccAppsManagerBlackWorkKeyFactory();

    public static final class AccAppsManagerBlackWorkKeyFactory {
        private AccAppsManagerBlackWorkKeyFactory() {
        }

        public final AccAppsManagerBlackWorkKey create() {
            return new AutoValue_AccAppsManagerBlackWorkKey();
        }
    }

    @Override
    protected BaseKeyFragment createFragment() {
        // The fragment gets no arguments from the key; each call returns a new instance.
        return new AccAppsManagerBlackWorkFragment();
    }
}
