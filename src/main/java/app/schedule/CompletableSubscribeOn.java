package app.schedule;

import reactive.CompletableObserver;
import reactive.FeatureType;
import reactive.RewardedAdHelper;
import reactive.Single;
import reactive.SingleObserver;

import disposables.AdConfig;

import disposal.DisposableHelper;

import observers.AppsBackDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Single that subscribes to source only after scheduler signals completion through the observer
 * handed to scheduler.scheduleDirect.
 */
public final class CompletableSubscribeOn<T> extends Single<T> {

    final RewardedAdHelper<T> source;

    final FeatureType scheduler;

    public CompletableSubscribeOn(RewardedAdHelper<T> source, FeatureType scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, source);
        // Nothing reaches the observer here; it gets onSubscribe only when parent's onSubscribe is
        // called.
        scheduler.scheduleDirect(parent);
    }

    static final class SubscribeOnObserver<T>
            extends AtomicReference<AdConfig>
            implements CompletableObserver, AdConfig {

        private static final long serialVersionUID = -8565274649390031272L;

        final SingleObserver<? super T> downstream;
        final RewardedAdHelper<T> source;

        SubscribeOnObserver(SingleObserver<? super T> downstream, RewardedAdHelper<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void onSubscribe(AdConfig d) {
            // setOnce keeps the first upstream handle only, so downstream sees onSubscribe at most
            // once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            // Source is subscribed only once completion arrives; the AppsBackDialog receives both
            // this and downstream.
            source.subscribe(new AppsBackDialog<>(this, downstream));
        }

        @Override
        public void onError(Throwable e) {
            // On error, source is never subscribed.
            downstream.onError(e);
        }
    }
}
