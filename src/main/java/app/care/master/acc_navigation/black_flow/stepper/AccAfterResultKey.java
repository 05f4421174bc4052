/*
 * Navigation key for the after-result screen. Its ProcessData is the whole state, and
 * createFragment passes it into a new AfterResultStep; keys are built through FACTORY.create.
 */
package app.care.master.acc_navigation.black_flow.stepper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.care.master.acc_fragments.black_flow.stepper.AccBlackStepperWork;
import app.care.master.acc_fragments.black_flow.stepper.AfterResultStep;
import app.care.master.acc_navigation.AccBaseKey;
import fragments.BaseKeyFragment;

public abstract class AccAfterResultKey extends AccBaseKey {

    public static final Factory FACTORY = new Factory(null);

    @Override
    protected BaseKeyFragment createFragment() {
        AfterResultStep fragment = new AfterResultStep();
        // Data is attached right after construction, so the returned fragment already holds the
        // key's ProcessData.
        fragment.setData(getData());
        return fragment;
    }

    public abstract AccBlackStepperWork.ProcessData getData();

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final AccAfterResultKey create(AccBlackStepperWork.ProcessData data) {
            // Throws at once on null, naming the "data" parameter, before the subclass constructor
            // runs.
            Intrinsics.checkNotNullParameter(data, "data");
            return new AutoValue_AccAfterResultKey(data);
        }

        private Factory() {
        }
    }
}
