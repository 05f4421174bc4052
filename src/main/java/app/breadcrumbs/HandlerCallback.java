/*
 * Single-method contract that receives a possibly null MessageListener; BreadcrumbRegistrar
 * implements it.
 */
package app.breadcrumbs;

import androidx.annotation.Nullable;

public interface HandlerCallback {
    void onRegister(@Nullable MessageListener listener);
}
