/*
 * Navigation key without data whose screen is a new DisplayCheckFragment on each call. FACTORY is
 * the way to get instances, each built as the parcelable concrete subclass, and all of them are
 * equal.
 */
package app.care.master.acc_navigation.white_flow.dead_pixels;

import app.care.master.acc_navigation.AccBaseKey;

import displaycheck.DisplayCheckFragment;

import fragments.BaseKeyFragment;

public abstract class AccDeadPixelsCongratulationsKey extends AccBaseKey {

    public static final Factory FACTORY = new Factory();

    @Override
    protected BaseKeyFragment createFragment() {
        return new DisplayCheckFragment();
    }

    public static final class Factory {
        private Factory() {
        }

        public final AccDeadPixelsCongratulationsKey create() {
            return new AutoValue_AccDeadPixelsCongratulationsKey();
        }
    }
}
