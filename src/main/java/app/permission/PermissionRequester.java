/*
 * Asks the user for one or more runtime permissions and reports the outcome through two callbacks,
 * logging each step through the analytics dispatcher. A host fragment or activity first registers
 * two result launchers: one for the system permission prompt and one for the app details settings
 * screen. requestPermissionsIfNeeded then checks which permissions are missing and, using a
 * preferences flag that marks each permission as already asked, either launches the prompt or
 * shows a dialog pointing to the settings screen. The result handlers re-check the grants and call
 * onGranted or onDenied.
 */
package app.permission;

import analytics.EventDispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lanbelix.sdk.R;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PermissionRequester {

    private final Context context;
    private final EventDispatcher analytics;
    /**
     * Every entry must be granted for onGranted to fire; the whole array is also what the result
     * handlers log as permission_0, permission_1 and so on.
     */
    private final String[] permissions;
    private final Function0 onGranted;
    private final Function0 onDenied;
    private final int requestCode;
    /**
     * Holds one boolean per permission name, set to true once that permission has been asked for;
     * it outlives this object and drives the permanent-denial check.
     */
    private final SharedPreferences preferences;
    /**
     * Both launchers stay null until a registerFor method runs, and become null again after
     * unregister; while null, requestPermissionsIfNeeded launches nothing and no callback fires
     * from that path.
     */
    private ActivityResultLauncher<Intent> settingsLauncher;
    private ActivityResultLauncher<String[]> multiplePermissionLauncher;

    public PermissionRequester(Context context, EventDispatcher analytics, String androidPermission, Function0 onGranted, Function0 onDenied, int requestCode) {
        this(context, analytics, new String[]{androidPermission}, onGranted, onDenied, requestCode);
    }

    public PermissionRequester(Context context, EventDispatcher analytics, String[] androidPermission, Function0 onGranted, Function0 onDenied, int requestCode) {
        this.context = context;
        this.analytics = analytics;
        this.permissions = androidPermission;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.requestCode = requestCode;
        // Mode 0 is private mode, so the flags are visible only to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("permissions_prefs", 0);
        this.preferences = sharedPreferences;
    }

    /**
     * RequestMultiplePermissions hands back a map from permission name to Boolean; one false value
     * is enough for denial, for example {CAMERA=true, RECORD_AUDIO=false} calls onDenied, while an
     * empty map counts as granted.
     */
    private static final void onFragmentPermissionsResult(PermissionRequester requester, Map result) {
        Bundle bundle = new Bundle();
        int i = 0;
        for (String it : requester.permissions) {
            bundle.putString("permission_" + i, it);
            i++;
        }
        if (result.containsValue(false)) {
            requester.analytics.logBundleEvent("permission_was_denied", bundle);
            requester.onDenied.invoke();
        } else {
            requester.analytics.logBundleEvent("permission_was_granted", bundle);
            requester.onGranted.invoke();
        }
    }

    // Called when the user comes back from the system settings screen
    private static final void onFragmentSettingsResult(PermissionRequester requester, ActivityResult result) {
        // Grants are re-read here rather than taken from the result, because the settings screen
        // returns no permission data; the first permission still missing calls onDenied and stops
        // the loop.
        for (String permission : requester.permissions) {
            if (ContextCompat.checkSelfPermission(requester.context, permission) != 0) {
                requester.onDenied.invoke();
                return;
            }
        }
        requester.onGranted.invoke();
    }

    /**
     * Must be called before the fragment reaches the started state, as the Activity Result API
     * requires, and before requestPermissionsIfNeeded.
     */
    public final void registerForFragment(Fragment fragment) {
        this.multiplePermissionLauncher = fragment.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onFragmentPermissionsResult(this, result));
        this.settingsLauncher = fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFragmentSettingsResult(this, result));
    }

    private static final void onRationaleDeclined(PermissionRequester requester, DialogInterface dialog, int which) {
        requester.onDenied.invoke();
    }

    /**
     * Does nothing when no settings launcher is registered; otherwise the settings screen's result
     * arrives in the matching settings-result handler.
     */
    private static final void openApplicationSettings(PermissionRequester requester, ArrayList<String> unGrantedPermissions, Activity activity, DialogInterface dialog, int which) {
        ActivityResultLauncher<Intent> launcher = requester.settingsLauncher;
        if (launcher != null) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("permissions", unGrantedPermissions);
            requester.analytics.logBundleEvent("go_to_system_application_settings", bundle);
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI makes the settings screen open on this app's own details page.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            launcher.launch(intent);
        }
    }

    /**
     * When every permission is already granted, onGranted runs at once with no prompt and no
     * analytics event.
     */
    public final void requestPermissionsIfNeeded(final Activity activity) {
        ArrayList<String> unGrantedPermissions = new ArrayList<>();
        String[] strArr = this.permissions;
        boolean allGranted = true;
        for (String str : strArr) {
            if (ContextCompat.checkSelfPermission(this.context, str) != 0) {
                allGranted = false;
                unGrantedPermissions.add(str);
            }
        }
        if (allGranted) {
            this.onGranted.invoke();
            return;
        }
        boolean shouldShowRequestPermissionRationale = false;
        boolean permanentlyDenied = false;
        Iterator it = unGrantedPermissions.iterator();
        while (it.hasNext()) {
            String permission = (String) it.next();
            // False means this permission has never been marked as asked on this install.
            boolean wasNotFirstTime = this.preferences.getBoolean(permission, false);
            boolean permissionRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            // A permission asked before for which the system no longer wants a rationale is
            // treated as permanently denied; for example, A never asked gives false, then B asked
            // before with rationale false makes this true for the rest of the loop.
            permanentlyDenied = permanentlyDenied || (wasNotFirstTime && !permissionRationale);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || permissionRationale;
            // The rationale flag is cumulative, so once one permission needs a rationale, every
            // later one in the loop is also marked as asked and logged.
            if (!wasNotFirstTime || shouldShowRequestPermissionRationale) {
                // Remember that this permission has been asked for
                this.preferences.edit().putBoolean(permission, true).apply();
                Bundle bundle = new Bundle();
                bundle.putString("permission", permission);
                this.analytics.logBundleEvent("show_permission_dialog", bundle);
            }
        }
        // Once any un-granted permission was asked before and can no longer be prompted for, no
        // system permission prompt is launched; the only way forward is the settings screen or the
        // decline button, which calls onDenied.
        if (permanentlyDenied) {
            // Explain the request and offer to open the system settings screen
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(this.requestCode);
            // R.string and this.requestCode are passed as resource ids; the message is the string
            // resource whose id is requestCode.
            AlertDialog.Builder builderWithDecline = builder.setNegativeButton(R.string.permission_deny, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    PermissionRequester.onRationaleDeclined(PermissionRequester.this, dialogInterface, i);
                }
            });
            builderWithDecline.setPositiveButton(R.string.permission_open_settings, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    PermissionRequester.openApplicationSettings(PermissionRequester.this, unGrantedPermissions, activity, dialogInterface, i);
                }
            }).show();
            return;
        }
        // The prompt only covers the permissions still missing, not the full configured list.
        ActivityResultLauncher<String[]> launcher = this.multiplePermissionLauncher;
        if (launcher != null) {
            launcher.launch(unGrantedPermissions.toArray(new String[0]));
        }
    }

    /**
     * Same logic as the fragment handler, so analytics and callbacks match whichever host
     * registered.
     */
    private static final void onActivityPermissionsResult(PermissionRequester requester, Map result) {
        Bundle bundle = new Bundle();
        int i = 0;
        for (String it : requester.permissions) {
            bundle.putString("permission_" + i, it);
            i++;
        }
        if (result.containsValue(false)) {
            requester.analytics.logBundleEvent("permission_was_denied", bundle);
            requester.onDenied.invoke();
        } else {
            requester.analytics.logBundleEvent("permission_was_granted", bundle);
            requester.onGranted.invoke();
        }
    }

    // Called when the user comes back from the system settings screen
    private static final void onActivitySettingsResult(PermissionRequester requester, ActivityResult result) {
        for (String permission : requester.permissions) {
            if (ContextCompat.checkSelfPermission(requester.context, permission) != 0) {
                requester.onDenied.invoke();
                return;
            }
        }
        requester.onGranted.invoke();
    }

    /**
     * Like registerForFragment, this must run before the activity is started; calling it replaces
     * any launchers registered earlier.
     */
    public final void registerForActivity(ComponentActivity activity) {
        this.multiplePermissionLauncher = activity.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onActivityPermissionsResult(this, result));
        this.settingsLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onActivitySettingsResult(this, result));
    }

    /**
     * Only drops the references; after this, requestPermissionsIfNeeded still calls onGranted when
     * everything is granted, but it cannot launch the prompt or the settings screen.
     */
    public final void unregister() {
        this.multiplePermissionLauncher = null;
        this.settingsLauncher = null;
    }
}
