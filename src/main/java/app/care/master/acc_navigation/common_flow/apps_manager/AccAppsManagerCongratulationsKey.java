/*
 * Defines a key with no data whose createFragment returns a new FinishFragment on each call. The
 * concrete subclass is package-private, so other packages obtain keys through the single FACTORY.
 */
package app.care.master.acc_navigation.common_flow.apps_manager;

import app.care.master.acc_navigation.AccBaseKey;

import zenbeRel.FinishFragment;

import fragments.BaseKeyFragment;

public abstract class AccAppsManagerCongratulationsKey extends AccBaseKey {

    public static final AccAppsManagerCongratulationsKeyFactory FACTORY = new AccAppsManagerCongratulationsKeyFactory();

    public static final class AccAppsManagerCongratulationsKeyFactory {
        /**
         * The private constructor keeps FACTORY the only instance of this factory.
         */
        private AccAppsManagerCongratulationsKeyFactory() {
        }

        public final AccAppsManagerCongratulationsKey create() {
            return new AutoValue_AccAppsManagerCongratulationsKey();
        }
    }

    @Override
    protected BaseKeyFragment createFragment() {
        return new FinishFragment();
    }
}
