package app.consent;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tells which process of the app the code runs in.
 */
public final class ProcessHelper {
    private ProcessHelper() {
    }

    /**
     * True in the main process, the one named after the package.
     */
    public static boolean isMainProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getPackageName().equals(currentProcessName(context));
    }

    /**
     * The name of the current process; it stays the same for a process across launches. Falls
     * back to the package name when the system does not report it.
     */
    public static String currentProcessName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
