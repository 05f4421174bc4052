package events;

import app.network.AppHealthInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * The new-app stream: the app health check publishes the app the back end offers, and AccApp
 * opens the new-app screen for each one. Items published before a subscription are not kept.
 */
public final class ReferrerHandler {
    private final PublishSubject<AppHealthInfo> newApps = PublishSubject.create();

    public void publish(AppHealthInfo info) {
        // Delivered synchronously, on the publishing thread, to the current subscribers.
        newApps.onNext(info);
    }

    public Disposable subscribe(Consumer<? super AppHealthInfo> onNext, Consumer<? super Throwable> onError) {
        // Dispose the returned Disposable to stop receiving. onError ends the subscription.
        return newApps.subscribe(onNext, onError);
    }
}
