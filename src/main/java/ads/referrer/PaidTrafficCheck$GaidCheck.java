/*
 * Turns an advertising id into a Maybe of a boolean. A non-empty id is sent to the ads provider's
 * GAID provider, and the boolean that provider passes to its callback is emitted. An empty id is
 * logged and yields false at once. gaidCheck uses the shared stateless instance.
 */
package ads.referrer;

import app.guard.AdsProvider;

import io.reactivex.Maybe;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PaidTrafficCheck$GaidCheck extends Lambda<MaybeSource<? extends Boolean>>
        implements Function1<String, MaybeSource<? extends Boolean>> {

    public static final PaidTrafficCheck$GaidCheck instance = new PaidTrafficCheck$GaidCheck();

    PaidTrafficCheck$GaidCheck() {
        super(1);
    }

    private static final void emitGaidResult(MaybeEmitter maybeEmitter, boolean z) {
        maybeEmitter.onSuccess(z);
        // On a Maybe, onSuccess already ends the stream, so this onComplete has no further effect.
        maybeEmitter.onComplete();
    }

    private static final void subscribeGaidCheck(String adId, MaybeEmitter maybeEmitter) {
        AdsProvider.getInstance()
                .getGaidProvider()
                .fetchNetwork(adId, z -> emitGaidResult(maybeEmitter, z));
    }

    @Override
    public final MaybeSource<? extends Boolean> invoke(String adId) {
        Maybe maybe;
        // Maybe.create defers the network call until subscription. An empty id cannot be looked
        // up, so it short-circuits to false.
        if (adId.length() > 0) {
            maybe = Maybe.create(emitter -> subscribeGaidCheck(adId, emitter));
        } else {
            AdsProvider.getInstance()
                    .getLogger()
                    .logEventName("gaid_check_not_found");
            maybe = Maybe.just(Boolean.FALSE);
        }
        return maybe;
    }
}
