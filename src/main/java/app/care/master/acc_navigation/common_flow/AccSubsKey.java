/*
 * Defines a key with no data whose createFragment returns a new SubscriptionFragment on each call.
 * The concrete subclass is package-private, so other packages obtain keys through the single
 * FACTORY.
 */
package app.care.master.acc_navigation.common_flow;

import commonflow.SubscriptionFragment;

import app.care.master.acc_navigation.AccBaseKey;

import fragments.BaseKeyFragment;

public abstract class AccSubsKey extends AccBaseKey {

    public static final AccSubsKeyFactory FACTORY = new AccSubsKeyFactory();

    public static final class AccSubsKeyFactory {
        private AccSubsKeyFactory() {
        }

        public final AccSubsKey create() {
            return new AutoValue_AccSubsKey();
        }
    }

    @Override
    protected BaseKeyFragment createFragment() {
        return new SubscriptionFragment();
    }
}
