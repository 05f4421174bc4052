/*
 * Turns the Play Billing connection callbacks into the outcome of an RxJava Completable for
 * BillingManager. When setup finishes, it marks the manager ready, resets its connection retry
 * counter and completes the emitter. When the service disconnects, it marks the manager not ready
 * and fails the emitter so that the manager's retry chain reconnects.
 */
package app.billing;

import io.reactivex.CompletableEmitter;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;

class BillingConnectionListener implements BillingClientStateListener {

    final BillingManager billingManager;
    final CompletableEmitter emitter;

    BillingConnectionListener(BillingManager billingManager, CompletableEmitter emitter) {
        this.billingManager = billingManager;
        this.emitter = emitter;
    }

    @Override
    public void onBillingServiceDisconnected() {
        BillingManager.logMessage(billingManager, "BillingManager connection failed");
        BillingManager.setBillingReady(billingManager, false);
        // The message must be exactly "retry": only that message makes handleConnectError schedule
        // a delayed resubscribe instead of ending the chain.
        if (!emitter.isDisposed()) emitter.onError(new IllegalStateException("retry"));
    }

    @Override
    public void onBillingSetupFinished(@NonNull com.android.billingclient.api.BillingResult result) {
        BillingManager.logMessage(billingManager, "BillingManager connection success");
        BillingManager.setConnectRetryCount(billingManager, 0);
        BillingManager.setBillingReady(billingManager, true);
        if (!emitter.isDisposed()) {
            emitter.onComplete();
        }
    }
}
