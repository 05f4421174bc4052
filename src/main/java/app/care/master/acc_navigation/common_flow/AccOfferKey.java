/*
 * Defines a key with no data whose createFragment returns a new AccOfferKeyBuilder on each call.
 * The concrete subclass is package-private, so other packages obtain keys through the single
 * FACTORY.
 */
package app.care.master.acc_navigation.common_flow;

import commonflow.AccOfferKeyBuilder;

import app.care.master.acc_navigation.AccBaseKey;

import fragments.BaseKeyFragment;

public abstract class AccOfferKey extends AccBaseKey {

    public static final AccOfferKeyFactory FACTORY = new AccOfferKeyFactory();

    public static final class AccOfferKeyFactory {
        private AccOfferKeyFactory() {
        }

        public final AccOfferKey create() {
            return new AutoValue_AccOfferKey();
        }
    }

    @Override
    protected BaseKeyFragment createFragment() {
        return new AccOfferKeyBuilder();
    }
}
