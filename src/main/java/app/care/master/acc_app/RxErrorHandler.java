/*
 * Global RxJava error handler that logs every error first. It then only logs interruptions and
 * passes any other error to the current thread's uncaught-exception handler. By default on Android
 * that handler ends the process.
 */
package app.care.master.acc_app;

import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.AppLog;

final class RxErrorHandler extends Lambda implements Function1 {
    public static final RxErrorHandler instance;

    @Override
    public Object invoke(final Object o) {
        this.handleError((Throwable)o);
        return Unit.INSTANCE;
    }

    public final void handleError(final Throwable ex) {
        Intrinsics.checkNotNullParameter(ex, "e");
        AppLog.tag("scanning").error("error " + ex.getMessage());
        // RxJava wraps failures it could not deliver in UndeliverableException, so the wrapped
        // cause decides the branch; checkNotNull throws if the wrapper has no cause. For example,
        // an UndeliverableException around an InterruptedException is only logged.
        Throwable cause = ex;
        if (ex instanceof UndeliverableException) {
            final Throwable cause2 = ex.getCause();
            Intrinsics.checkNotNull(cause2);
            cause = cause2;
        }
        if (cause instanceof InterruptedException) {
            AppLog.tag("scanning").log("error " + cause.getMessage());
        }
        else {
            final Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
            Objects.requireNonNull(uncaughtExceptionHandler);
            // Passes on the original exception, not the unwrapped cause; requireNonNull throws if
            // the thread has no handler.
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), ex);
        }
    }

    static {
        instance = new RxErrorHandler();
    }

    RxErrorHandler() {
        super(1);
    }
}
