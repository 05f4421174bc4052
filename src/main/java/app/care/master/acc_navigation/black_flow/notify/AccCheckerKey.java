/*
 * Navigation key for StepperFragment. FACTORY.create rejects null data and returns
 * AutoValue_AccCheckerKey, whose base class makes keys with equal ProcessData equal, and
 * createFragment passes that data to a new StepperFragment.
 */
package app.care.master.acc_navigation.black_flow.notify;

import kotlin.jvm.internal.Intrinsics;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_navigation.AccBaseKey;
import stepper.StepperFragment;
import fragments.BaseKeyFragment;

public abstract class AccCheckerKey extends AccBaseKey {

    public static final Factory FACTORY = new Factory();

    @Override
    protected BaseKeyFragment createFragment() {
        // Each call makes a new fragment; the key itself keeps only the data.
        StepperFragment fragment = new StepperFragment();
        fragment.setData(getData());
        return fragment;
    }

    public abstract AccBlackStepperWork.ProcessData getData();

    public static final class Factory {
        private Factory() {
        }

        public final AccCheckerKey create(AccBlackStepperWork.ProcessData data) {
            Intrinsics.checkNotNullParameter(data, "data");
            return new AutoValue_AccCheckerKey(data);
        }
    }
}
