/*
 * Links the referrer service connection result to the Rx emitter of one fetch. On success it
 * passes the handler and emitter back so the referrer is read.
 */
package analytics;

import app.guard.AdsProvider;

import io.reactivex.CompletableEmitter;

class InstallReferrerCallback implements InstallReferrerHandler.ReferrerResultCallback {

    final InstallReferrerHandler handler;
    final CompletableEmitter emitter;

    InstallReferrerCallback(InstallReferrerHandler handler, CompletableEmitter emitter) {
        this.handler = handler;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess() {
        InstallReferrerHandler.handleReferrer(handler, emitter);
    }

    @Override
    public void onError() {
        AdsProvider.getInstance().getDispatcher().logEventName("rf_on_error");
        // The guard skips signalling a subscription that was already disposed.
        if (!emitter.isDisposed()) {
            emitter.onError(new IllegalStateException("parsing was failed"));
        }
    }
}
