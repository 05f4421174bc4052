/*
 * Holds back subscription to a Single until a Completable gate finishes. Subscribing hands the
 * gate an observer, and only that observer's onComplete subscribes the real source. One
 * AtomicReference holds whichever Disposable is current, first the gate's and then the source's,
 * so a single dispose from downstream cancels whichever stage is running. An error from the gate
 * goes straight to downstream, and the source is never subscribed.
 */
package app.schedule;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.observers.ResumeSingleObserver;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Single that subscribes to source only after scheduler signals completion through the observer
 * handed to scheduler.subscribe.
 */
public final class CompletableSubscribeOn<T> extends Single<T> {

    final SingleSource<T> source;

    final CompletableSource scheduler;

    public CompletableSubscribeOn(SingleSource<T> source, CompletableSource scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Downstream learns of the subscription later, through the gate's call to onSubscribe, not
        // here.
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer, source);
        scheduler.subscribe(parent);
    }

    static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable {

        private static final long serialVersionUID = -8565274649390031272L;

        final SingleObserver<? super T> downstream;
        final SingleSource<T> source;

        SubscribeOnObserver(SingleObserver<? super T> downstream, SingleSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce keeps only the first Disposable. Downstream receives this wrapper, so later
            // swaps of the inner Disposable stay hidden from it.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Disposes whatever the reference holds at that moment, whether the gate or the
            // source.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            // Source is subscribed only once completion arrives; the ResumeSingleObserver receives both
            // this and downstream.
            source.subscribe(new ResumeSingleObserver<>(this, downstream));
        }

        @Override
        public void onError(Throwable e) {
            // The gate failed, so the source is skipped and the error is passed on unchanged.
            downstream.onError(e);
        }
    }
}
