/*
 * Handles a registration call by writing a fixed log line under its tag; the listener passed in is
 * never stored or called.
 */
package app.breadcrumbs;

import logging.AppLog;

import androidx.annotation.Nullable;

public class BreadcrumbRegistrar implements HandlerCallback {

    @Override
    public void onRegister(@Nullable MessageListener listener) {
        AppLog crashLogger = AppLog.tag("BreadcrumbRegistrar");
        crashLogger.log("Could not register handler for breadcrumbs events.");
    }
}
