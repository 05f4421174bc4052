/*
 * Navigation key that carries ProcessData and, when asked for its screen, builds a
 * DeadPixelsFragment given that same data. Instances come from FACTORY, which returns the
 * parcelable concrete subclass.
 */
package app.care.master.acc_navigation.white_flow.dead_pixels;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork.ProcessData;
import app.care.master.acc_navigation.AccBaseKey;

import app.display.check.DeadPixelsFragment;

import fragments.BaseKeyFragment;

public abstract class AccDeadPixelsActionKey extends AccBaseKey {

    public abstract ProcessData getData();

    public static final Factory FACTORY = new Factory();

    @Override
    protected BaseKeyFragment createFragment() {
        DeadPixelsFragment fragment = new DeadPixelsFragment();
        fragment.setData(getData());
        return fragment;
    }

    public static final class Factory {
        /**
         * A private constructor leaves FACTORY as the only instance.
         */
        private Factory() {
        }

        public final AccDeadPixelsActionKey create(ProcessData data) {
            return new AutoValue_AccDeadPixelsActionKey(data);
        }
    }
}
