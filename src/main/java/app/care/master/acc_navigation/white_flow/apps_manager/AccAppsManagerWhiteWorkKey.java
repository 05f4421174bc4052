/*
 * Key with no arguments whose createFragment returns a new WhiteFlowAppsFragment on every call.
 * FACTORY.create yields the concrete parcelable subclass, and the base makes all such keys equal,
 * so any created key can stand in for another.
 */
package app.care.master.acc_navigation.white_flow.apps_manager;

import app.care.master.acc_fragments.white_flow.apps_manager.WhiteFlowAppsFragment;
import app.care.master.acc_navigation.AccBaseKey;
import fragments.BaseKeyFragment;

public abstract class AccAppsManagerWhiteWorkKey extends AccBaseKey {

    @Override
    protected BaseKeyFragment createFragment() {
        return new WhiteFlowAppsFragment();
    }

    public static final WhiteWorkKeyFactory FACTORY = new WhiteWorkKeyFactory();
    public static final class WhiteWorkKeyFactory {

        public final AccAppsManagerWhiteWorkKey create() {
            return new AutoValue_AccAppsManagerWhiteWorkKey();
        }

        private WhiteWorkKeyFactory() {}

    }
}
