/*
 * Turns any error from the advertising-id fetch or check into false after recording it with
 * Crashlytics, so gaidCheck ends with a value rather than an error.
 */
package ads.referrer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PaidTrafficCheck$ErrorLogHandler extends Lambda<Boolean>
        implements Function1<Throwable, Boolean> {

    public static final PaidTrafficCheck$ErrorLogHandler instance = new PaidTrafficCheck$ErrorLogHandler();

    PaidTrafficCheck$ErrorLogHandler() {
        super(1);
    }

    @Override
    public final Boolean invoke(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        return Boolean.FALSE;
    }
}
