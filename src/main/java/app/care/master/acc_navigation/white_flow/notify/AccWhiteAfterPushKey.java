/*
 * Key carrying ProcessData whose screen is a new WhiteStepperResultFragment given that data.
 * FACTORY builds the parcelable concrete subclass, so callers never name it.
 */
package app.care.master.acc_navigation.white_flow.notify;

import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperResultFragment;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;
import app.care.master.acc_navigation.AccBaseKey;

import fragments.BaseKeyFragment;

public abstract class AccWhiteAfterPushKey extends AccBaseKey {

    public abstract ProcessData getData();

    public static final Factory FACTORY = new Factory();

    @Override
    protected BaseKeyFragment createFragment() {
        // Each call builds a new fragment, and the key keeps no reference to it.
        WhiteStepperResultFragment fragment = new WhiteStepperResultFragment();
        fragment.setData(getData());
        return fragment;
    }

    public static final class Factory {
        private Factory() {
        }

        public final AccWhiteAfterPushKey create(ProcessData data) {
            return new AutoValue_AccWhiteAfterPushKey(data);
        }
    }
}
