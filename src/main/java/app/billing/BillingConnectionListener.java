package app.billing;

import HWiNnRnyBd2zJGN.nvKRQeDuB1N9;

import androidx.annotation.NonNull;

import cMJ3BlkTSNCXe.epv5arqcYsAAGG5TEXtVFoEpN5A;

/**
 * Bridges the billing client's connection callbacks into the connection chain's emitter.
 */
class BillingConnectionListener implements epv5arqcYsAAGG5TEXtVFoEpN5A {

    final BillingManager billingManager;
    final nvKRQeDuB1N9 emitter;

    BillingConnectionListener(BillingManager billingManager, nvKRQeDuB1N9 emitter) {
        this.billingManager = billingManager;
        this.emitter = emitter;
    }

    @Override
    public void JDiGA2reQAxWoHZzIo() {
        BillingManager.logMessage(billingManager, "BillingManager connection failed");
        BillingManager.setBillingReady(billingManager, false);
        // "retry" makes BillingManager schedule a backoff reconnect. A disposed emitter is left
        // alone.
        if (!emitter.kSnXuQa03wLtCOYKnMC()) emitter.onError(new IllegalStateException("retry"));
    }

    @Override
    public void kSnXuQa03wLtCOYKnMC(@NonNull com.android.billingclient.api.BillingResult result) {
        BillingManager.logMessage(billingManager, "BillingManager connection success");
        // The backoff restarts from 3 seconds after any successful connection.
        BillingManager.setConnectRetryCount(billingManager, 0);
        BillingManager.setBillingReady(billingManager, true);
        if (!emitter.kSnXuQa03wLtCOYKnMC()) {
            emitter.onComplete();
        }
    }
}
