package app.breadcrumbs;

import logging.Logger;

import androidx.annotation.Nullable;

/**
 * Registration that never stores the listener; every call only logs a failure message.
 */
public class BreadcrumbRegistrar implements HandlerCallback {

    @Override
    public void onRegister(@Nullable MessageListener listener) {
        Logger crashLogger = Logger.getInstance();
        crashLogger.log("Could not register handler for breadcrumbs events.");
    }
}
