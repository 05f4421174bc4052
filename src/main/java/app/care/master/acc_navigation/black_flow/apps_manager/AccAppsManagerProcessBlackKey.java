/*
 * Navigation key of the black-flow action screen, carrying one ProcessData. FACTORY.create checks
 * the data and builds the parcelable AutoValue subclass. createFragment passes that same data to a
 * new AccAppsManagerProcessBlackFragment through setData.
 */
package app.care.master.acc_navigation.black_flow.apps_manager;

import kotlin.jvm.internal.Intrinsics;

import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerWorkBlack;
import app.care.master.acc_navigation.AccBaseKey;
import app.care.master.acc_fragments.black_flow.apps_manager.AccAppsManagerProcessBlackFragment;
import fragments.BaseKeyFragment;

/**
 * Navigation key that opens AccAppsManagerProcessBlackFragment; two keys with equal data are the same key.
 */
public abstract class AccAppsManagerProcessBlackKey extends AccBaseKey {

    public static final Factory FACTORY = new Factory();

    @Override
    protected BaseKeyFragment createFragment() {
        AccAppsManagerProcessBlackFragment fragment = new AccAppsManagerProcessBlackFragment();
        // The data is set before the fragment is returned, so it is present before the navigator
        // adds the fragment.
        fragment.setData(getData());
        return fragment;
    }

    /**
     * Implemented by the AutoValue parent, which returns the value given to its constructor.
     */
    public abstract AccAppsManagerWorkBlack.ProcessData getData();

    public static final class Factory {
        private Factory() {
        }

        public final AccAppsManagerProcessBlackKey create(AccAppsManagerWorkBlack.ProcessData data) {
            // Rejects null with a Kotlin-style message before the AutoValue constructor's own null
            // check.
            Intrinsics.checkNotNullParameter(data, "data");
            return new AutoValue_AccAppsManagerProcessBlackKey(data);
        }
    }
}
