/*
 * Defines a key with no data whose createFragment returns a new MainTabsFragment on each call. The
 * concrete subclass is package-private, so other packages obtain keys through the single FACTORY.
 */
package app.care.master.acc_navigation.white_flow;

import app.care.master.acc_navigation.AccBaseKey;

import app.ui.stepper.MainTabsFragment;

import fragments.BaseKeyFragment;

public abstract class AccMainWhiteKey extends AccBaseKey {

    public static final AccMainWhiteKeyFactory FACTORY = new AccMainWhiteKeyFactory();

    public static final class AccMainWhiteKeyFactory {
        /**
         * The private constructor keeps FACTORY the only factory instance.
         */
        private AccMainWhiteKeyFactory() {
        }

        public final AccMainWhiteKey create() {
            return new AutoValue_AccMainWhiteKey();
        }
    }

    @Override
    protected BaseKeyFragment createFragment() {
        return new MainTabsFragment();
    }
}
