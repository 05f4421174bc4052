/*
 * Turns an error raised while settling the advertising-id branch into a failed Completable after
 * recording it with Crashlytics. The error is reported and still reaches whoever subscribed to the
 * paid-traffic check.
 */
package ads.referrer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PaidTrafficCheck$CnvEmptyHandler$ErrorCompletableMapper extends Lambda<CompletableSource>
        implements Function1<Throwable, CompletableSource> {

    public static final PaidTrafficCheck$CnvEmptyHandler$ErrorCompletableMapper instance =
            new PaidTrafficCheck$CnvEmptyHandler$ErrorCompletableMapper();

    PaidTrafficCheck$CnvEmptyHandler$ErrorCompletableMapper() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        // The same throwable is passed on, so the check fails instead of completing quietly.
        return Completable.error(throwable);
    }
}
