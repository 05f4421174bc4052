/*
 * Navigation key for a screen built from ProcessData. Creation goes through FACTORY, which returns
 * the parcelable concrete subclass.
 */
package app.care.master.acc_navigation.white_flow.notify;

import entry.EntryScreenFragment;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;
import app.care.master.acc_navigation.AccBaseKey;

import fragments.BaseKeyFragment;

/**
 * Key whose screen is an EntryScreenFragment carrying this key's ProcessData.
 */
public abstract class AccWhiteCheckerKey extends AccBaseKey {

    public abstract ProcessData getData();

    public static final Factory FACTORY = new Factory();

    @Override
    protected BaseKeyFragment createFragment() {
        // Each call yields a separate fragment, so repeated creation shares no screen state
        // through the key.
        EntryScreenFragment fragment = new EntryScreenFragment();
        fragment.setData(getData());
        return fragment;
    }

    public static final class Factory {
        /**
         * Private, so FACTORY stays the only instance.
         */
        private Factory() {
        }

        public final AccWhiteCheckerKey create(ProcessData data) {
            return new AutoValue_AccWhiteCheckerKey(data);
        }
    }
}
