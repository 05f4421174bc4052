/*
 * Defines a key carrying one ProcessData value. FACTORY builds the concrete subclass from that
 * value, and createFragment hands the same value to a new WifiStepperFragment.
 */
package app.care.master.acc_navigation.white_flow;

import app.stepper.ui.WifiStepperFragment;

import app.care.master.acc_fragments.white_flow.stepper.AccWhiteStepperWork;
import app.care.master.acc_navigation.AccBaseKey;

import fragments.BaseKeyFragment;

public abstract class AccWiFiSecurityResultKey extends AccBaseKey {

    public static final AccWiFiSecurityResultKeyFactory FACTORY = new AccWiFiSecurityResultKeyFactory();

    public static final class AccWiFiSecurityResultKeyFactory {
        private AccWiFiSecurityResultKeyFactory() {
        }

        /**
         * A null argument makes the superclass constructor throw NullPointerException, so every
         * key holds data.
         */
        public final AccWiFiSecurityResultKey create(AccWhiteStepperWork.ProcessData data) {
            return new AutoValue_AccWiFiSecurityResultKey(data);
        }
    }

    public abstract AccWhiteStepperWork.ProcessData getData();

    @Override
    protected BaseKeyFragment createFragment() {
        WifiStepperFragment fragment = new WifiStepperFragment();
        // The fragment is built with its no-argument constructor, so the key's data must be set
        // before it is returned.
        fragment.setData(getData());
        return fragment;
    }
}
