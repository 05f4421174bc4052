/*
 * Error callback for the new-app subscription. Its single shared instance drops every error it
 * gets, so a failure in that stream is neither logged nor rethrown.
 */
package app.care.master.acc_app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler instance;

    @Override
    public Object invoke(final Object o) {
        this.ignoreError((Throwable)o);
        return Unit.INSTANCE;
    }

    public final void ignoreError(final Throwable ex) {
    }

    static {
        instance = new IgnoreErrorHandler();
    }

    IgnoreErrorHandler() {
        super(1);
    }
}
