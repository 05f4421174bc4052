/*
 * Holds a Context and the package name read from it when the object is built; a static logger uses
 * the tag SplitInstallInfoProvider.
 */
package install;

import android.content.Context;

import logging.AppLog;

public final class InstallInfoProvider {
    private static final AppLog logger = AppLog.tag("SplitInstallInfoProvider");
    private final Context context;
    private final String packageName;

    InstallInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
