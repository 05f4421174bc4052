/*
 * Navigation key of the black-flow home. FACTORY makes a new AutoValue instance on each call, but
 * all instances are equal, so the navigator treats them as one screen, shown by a
 * CleanMainFragment.
 */
package app.care.master.acc_navigation.black_flow;

import app.care.master.acc_navigation.AccBaseKey;

import app.clean.ui.CleanMainFragment;

import fragments.BaseKeyFragment;

/**
 * Home of the paid flow: the cleaner tabs. The white counterpart is AccMainWhiteKey.
 */
public abstract class AccMainBlackKey extends AccBaseKey {

    /**
     * The factory's constructor is private, so keys come only from FACTORY.create().
     */
    public static final AccMainBlackKeyFactory FACTORY = new AccMainBlackKeyFactory();

    public static final class AccMainBlackKeyFactory {
        private AccMainBlackKeyFactory() {
        }

        public final AccMainBlackKey create() {
            return new AutoValue_AccMainBlackKey();
        }
    }

    @Override
    protected BaseKeyFragment createFragment() {
        // Builds a new fragment on every call; the key itself holds no fragment.
        return new CleanMainFragment();
    }
}
