/*
 * Key with no arguments that builds a new LeaksFragment on each createFragment call.
 * FACTORY.create returns the concrete parcelable subclass, and all such keys compare equal.
 */
package app.care.master.acc_navigation.white_flow.solvalor;

import app.solvalor.LeaksFragment;
import app.care.master.acc_navigation.AccBaseKey;
import fragments.BaseKeyFragment;

public abstract class AccSolvalorListKey extends AccBaseKey {


    @Override
    protected BaseKeyFragment createFragment() {
        return new LeaksFragment();
    }

    public static final ListKeyFactory FACTORY = new ListKeyFactory();
    public static final class ListKeyFactory {

        public final AccSolvalorListKey create() {
            return new AutoValue_AccSolvalorListKey();
        }

        private ListKeyFactory() {}

    }
}
