/*
 * Key carrying one ProcessData that builds an AccAppsManagerProcessWhiteFragment and passes it
 * that data. The shared FACTORY makes instances by wrapping the data in the concrete parcelable
 * subclass.
 */
package app.care.master.acc_navigation.white_flow.apps_manager;

import app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerProcessWhiteFragment;
import app.care.master.acc_fragments.white_flow.apps_manager.AccAppsManagerWorkWhite;
import app.care.master.acc_navigation.AccBaseKey;
import fragments.BaseKeyFragment;

public abstract class AccAppsManagerProcessWhiteKey extends AccBaseKey {

    public abstract AccAppsManagerWorkWhite.ProcessData getProcessData();

    @Override
    protected BaseKeyFragment createFragment() {
        final AccAppsManagerProcessWhiteFragment f = new AccAppsManagerProcessWhiteFragment();
        // Each call builds a new fragment and gives it this key's data, so equal keys yield
        // distinct fragments fed the same data.
        f.setData(getProcessData());
        return f;
    }

    public static final ProcessWhiteKeyFactory FACTORY = new ProcessWhiteKeyFactory();

    public static final class ProcessWhiteKeyFactory {

        /**
         * A null argument throws NullPointerException from the superclass constructor.
         */
        public final AccAppsManagerProcessWhiteKey create(AccAppsManagerWorkWhite.ProcessData data) {
            return new AutoValue_AccAppsManagerProcessWhiteKey(data);
        }

        private ProcessWhiteKeyFactory() {}

    }
}
