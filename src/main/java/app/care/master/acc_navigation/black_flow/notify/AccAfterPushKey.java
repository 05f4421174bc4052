/*
 * Instances come from FACTORY.create, which rejects null data and returns the parcelable
 * AutoValue_AccAfterPushKey subclass. createFragment then hands that data to a new Step2Fragment.
 */
package app.care.master.acc_navigation.black_flow.notify;

import kotlin.jvm.internal.Intrinsics;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_navigation.AccBaseKey;
import stepper.Step2Fragment;
import fragments.BaseKeyFragment;

/**
 * Navigation key that opens Step2Fragment; two keys with equal data are the same key.
 */
public abstract class AccAfterPushKey extends AccBaseKey {

    public static final Factory FACTORY = new Factory();

    @Override
    protected BaseKeyFragment createFragment() {
        // Each call builds a new fragment and passes it the same ProcessData the key holds.
        Step2Fragment fragment = new Step2Fragment();
        fragment.setData(getData());
        return fragment;
    }

    public abstract AccBlackStepperWork.ProcessData getData();

    public static final class Factory {
        private Factory() {
        }

        public final AccAfterPushKey create(AccBlackStepperWork.ProcessData data) {
            // Fails fast on null with the parameter name "data" before the subclass is built.
            Intrinsics.checkNotNullParameter(data, "data");
            return new AutoValue_AccAfterPushKey(data);
        }
    }
}
