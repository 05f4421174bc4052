package app.care.master.acc_navigation.white_flow.solvalor;

import app.solvalor.SolvalorEmailFragment;
import app.care.master.acc_navigation.AccBaseKey;
import fragments.BaseKeyFragment;

/**
 * Navigation key that opens SolvalorEmailFragment. It takes no arguments, so all instances are
 * interchangeable and equal.
 */
public abstract class AccSolvalorCheckEmailKey extends AccBaseKey {



    @Override
    protected BaseKeyFragment createFragment() {
        return new SolvalorEmailFragment();
    }

    public static final CheckEmailKeyFactory FACTORY = new CheckEmailKeyFactory();
    public static final class CheckEmailKeyFactory {

        public final AccSolvalorCheckEmailKey create() {
            return new AutoValue_AccSolvalorCheckEmailKey();
        }

        /**
         * A private constructor leaves FACTORY as the only factory instance.
         */
        private CheckEmailKeyFactory() {}

    }
}
