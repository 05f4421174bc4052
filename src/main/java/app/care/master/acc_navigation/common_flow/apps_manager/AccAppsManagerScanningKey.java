/*
 * Defines a key with no data whose createFragment returns a new ScanningFragment on each call. The
 * concrete subclass is package-private, so other packages get keys through the single FACTORY.
 */
package app.care.master.acc_navigation.common_flow.apps_manager;

import app.care.master.acc_navigation.AccBaseKey;

import zenbeRel.ScanningFragment;

import fragments.BaseKeyFragment;

public abstract class AccAppsManagerScanningKey extends AccBaseKey {

    public static final AccAppsManagerScanningKeyFactory FACTORY = new AccAppsManagerScanningKeyFactory();

    public static final class AccAppsManagerScanningKeyFactory {
        /**
         * The private constructor keeps FACTORY the only instance of this factory.
         */
        private AccAppsManagerScanningKeyFactory() {
        }

        public final AccAppsManagerScanningKey create() {
            return new AutoValue_AccAppsManagerScanningKey();
        }
    }

    @Override
    protected BaseKeyFragment createFragment() {
        return new ScanningFragment();
    }
}
