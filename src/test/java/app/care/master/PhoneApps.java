package app.care.master;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Test setup for the apps manager: fills Robolectric's package manager with apps as a phone has
 * them, and finds a screen among the main activity's fragments.
 */
public final class PhoneApps {
    private PhoneApps() {
    }

    /** Installs a user app whose permissions are all requested and granted. */
    public static void install(String packageName, String label, String... granted) {
        // Flags 0 means no FLAG_SYSTEM, so the package counts as a user app.
        install(packageName, label, 0, granted, new String[0]);
    }

    /** Installs an app with ApplicationInfo flags, granted and only-requested permissions. */
    public static void install(String packageName, String label, int flags, String[] granted, String[] requestedOnly) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Granted permissions come first, then the only-requested ones. With granted {A, B} and
        // requestedOnly {C}, the permissions are [A, B, C] and the flags are [GRANTED, GRANTED,
        // 0].
        info.requestedPermissions = new String[granted.length + requestedOnly.length];
        info.requestedPermissionsFlags = new int[info.requestedPermissions.length];
        for (int i = 0; i < granted.length; i++) {
            info.requestedPermissions[i] = granted[i];
            info.requestedPermissionsFlags[i] = PackageInfo.REQUESTED_PERMISSION_GRANTED;
        }
        // Their flags stay 0: requested but not granted.
        for (int i = 0; i < requestedOnly.length; i++) {
            info.requestedPermissions[granted.length + i] = requestedOnly[i];
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The first added fragment of the type, searched through the child fragment managers too. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // The type is matched before the added check, so a matching fragment is returned even
            // if it is not added.
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Only added fragments are searched into, because a fragment that is not attached has
            // no usable child manager.
            if (fragment.isAdded()) {
                T found = find(fragment.getChildFragmentManager(), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no fragment of the type is found at any depth.
        return null;
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Gone and invisible views hide their whole subtree, so texts only lists what the user can
        // see.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
