/*
 * Decides whether the device runs MIUI or is made by Xiaomi by trying several signals in turn and
 * returning true at the first hit. It checks the manufacturer name, then whether a MIUI
 * permission-editor activity resolves, then Build.ID, brand and model text. The static isMiui
 * reaches the private resolver through the singleton instance.
 */
package app.device;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.List;
import java.util.Locale;

public final class MiuiChecker {

    public static final MiuiChecker instance = new MiuiChecker();

    public static boolean isMiui(final Context context) {
        if (StringsKt.equals("xiaomi", Build.MANUFACTURER, true)) {
            return true;
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.android.settings",
                "com.miui.securitycenter.permission.AppPermissionsEditor");
        if (instance.canResolveIntent(context, intent)) {
            return true;
        }
        // A match here is held in result rather than returned, so the model checks below still run
        // before the answer is given.
        boolean result = StringsKt.equals("miui", Build.ID, true)
                || StringsKt.equals("xiaomi", Build.BRAND, true);
        if (Build.MODEL != null) {
            // Lowercasing first lets the case-sensitive contains calls below match the model name
            // in any casing.
            final String buildModel = Build.MODEL.toLowerCase(Locale.getDefault());
            result = result || StringsKt.contains(buildModel, "xiaomi", false);
            if (StringsKt.contains(buildModel, "miui", false)) {
                return true;
            }
        }
        return result;
    }

    private boolean canResolveIntent(final Context context, final Intent intent) {
        List<ResolveInfo> list = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Any activity found with MATCH_DEFAULT_ONLY counts as a match, and an empty list makes
        // the check false.
        return list.size() > 0;
    }

    private MiuiChecker() {}
}
