package app.cooling;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.work.WorkManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public final class JunkScanner {
    public static final Companion companion;
    private final Context context;
    private final Map<String, JunkInfoListener> listeners;
    private JunkInfo junkInfo;
    private final SharedPreferences prefs;
    private final WorkManager workManager;

    public interface ScanListener {
        void onFinish();

        void onProgress(int progress, String currentFile);
    }

    public interface JunkInfoListener {
        void onJunkInfo(JunkInfo junkInfo);
    }

    static {
        companion = new Companion(null);
    }

    public JunkScanner(Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences("jm_p", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.prefs = sharedPreferences;
        this.listeners = new LinkedHashMap<>();
        WorkManager instance = WorkManager.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.workManager = instance;
    }

    private final void refreshJunkInfo() {
        JunkInfo info;
        // Sizes are random while the flag is unset and all zero once it is set
        if(!this.isPending()) {
            int cacheSize = new Random().nextInt(20) + 5;
            int tempSize = new Random().nextInt(15) + 10;
            info = new JunkInfo(cacheSize, tempSize, new Random().nextInt(30) + 15, new Random().nextInt(25) + 10);
        }
        else {
            info = new JunkInfo(0, 0, 0, 0);
        }

        this.junkInfo = info;
        Iterator<JunkInfoListener> iterator = this.listeners.values().iterator();
        while(iterator.hasNext()) {
            iterator.next().onJunkInfo(info);
        }
    }

    public static final Context access$getContext$p(JunkScanner scanner) {
        return scanner.context;
    }

    public final void addListener(String tag, JunkInfoListener listener) {
        Unit result;
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.put(tag, listener);
        JunkInfo info = this.junkInfo;
        if(info == null) {
            result = null;
        }
        else {
            listener.onJunkInfo(info);
            result = Unit.INSTANCE;
        }

        if(result == null) {
            this.refreshJunkInfo();
        }

    }

    public final boolean hasJunk() {
        boolean result = false;
        JunkInfo info = this.junkInfo;
        if(info != null) {
            Intrinsics.checkNotNull(info);
            if(info.getTotalSize() > 0) {
                result = true;
            }

            return result;
        }

        return false;
    }

    public final boolean isPending() {
        return this.prefs.getBoolean("fko", false);
    }

    public final void markPending() {
        this.savePendingFlag(true);
        this.refreshJunkInfo();
    }

    public final void removeListener(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.listeners.remove(tag);
    }

    public final void resetPending() {
        this.savePendingFlag(false);
        this.refreshJunkInfo();
    }

    public final void savePendingFlag(boolean pending) {
        this.prefs.edit().putBoolean("fko", pending).apply();
    }

    public final void startScan(ScanListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        List<ApplicationInfo> installedApps = this.context.getPackageManager().getInstalledApplications(0);
        Intrinsics.checkNotNullExpressionValue(installedApps, "getInstalledApplications(...)");
        List<ApplicationInfo> apps = installedApps.subList(0, Math.min(installedApps.size(), 20));
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new JunkScanTask(apps, listener, this, timer), 80, 80);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class JunkInfo {
        private final int cacheSize;
        private final int junkSize;
        private final int systemSize;
        private final int tempSize;
        private final int totalSize;

        public JunkInfo(int cacheSize, int tempSize, int junkSize, int systemSize) {
            super();
            this.cacheSize = cacheSize;
            this.tempSize = tempSize;
            this.junkSize = junkSize;
            this.systemSize = systemSize;
            this.totalSize = cacheSize + tempSize + junkSize + systemSize;
        }

        public final int getCacheSize() {
            return this.cacheSize;
        }

        public final int getJunkSize() {
            return this.junkSize;
        }

        public final int getSystemSize() {
            return this.systemSize;
        }

        public final int getTempSize() {
            return this.tempSize;
        }

        public final int getTotalSize() {
            return this.totalSize;
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }

            if(!(other instanceof JunkInfo)) {
                return false;
            }

            JunkInfo info = (JunkInfo)other;
            if(this.cacheSize != info.cacheSize) {
                return false;
            }

            if(this.tempSize != info.tempSize) {
                return false;
            }

            if(this.junkSize != info.junkSize) {
                return false;
            }

            return this.systemSize == info.systemSize;
        }

        @Override
        public int hashCode() {
            return (((Integer.hashCode(this.cacheSize) * 0x1F + Integer.hashCode(this.tempSize)) * 0x1F + Integer.hashCode(this.junkSize)) * 0x1F) + Integer.hashCode(this.systemSize);
        }

        @Override
        public String toString() {
            return "JunkInfo(cache=" + this.cacheSize + ", temp=" + this.tempSize + ", junk=" + this.junkSize + ", system=" + this.systemSize + ")";
        }
    }

}
