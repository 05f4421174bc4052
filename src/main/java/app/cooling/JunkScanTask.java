package app.cooling;

import kotlin.jvm.internal.Intrinsics;

import android.content.pm.ApplicationInfo;

import app.cooling.JunkScanner.ScanListener;
import scheduler.AlarmScheduler;

import com.lanbelix.sdk.alarms.JunkAlarm;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class JunkScanTask extends TimerTask {
    final List<ApplicationInfo> apps;
    private int currentIndex;
    final ScanListener listener;
    final JunkScanner scanner;
    final Timer timer;

    JunkScanTask(List<? extends ApplicationInfo> apps, ScanListener listener, JunkScanner scanner, Timer timer) {
        super();
        this.apps = (List<ApplicationInfo>) apps;
        this.listener = listener;
        this.scanner = scanner;
        this.timer = timer;
    }

    @Override
    public void run() {
        if(this.currentIndex < this.apps.size() - 1) {
            ScanListener scanListener = this.listener;
            int progress = (int)(((((float)(this.currentIndex + 1))) / (((float)this.apps.size())) * 100f));
            String sourceDir = this.apps.get(this.currentIndex).sourceDir;
            Intrinsics.checkNotNullExpressionValue(sourceDir, "sourceDir");
            scanListener.onProgress(progress, sourceDir);
            ++this.currentIndex;
            return;
        }

        ScanListener scanListener = this.listener;
        int progress = (int)(((((float)(this.currentIndex + 1))) / (((float)this.apps.size())) * 100f));
        String sourceDir = this.apps.get(this.currentIndex).sourceDir;
        Intrinsics.checkNotNullExpressionValue(sourceDir, "sourceDir");
        scanListener.onProgress(progress, sourceDir);
        AlarmScheduler.scheduleAlarm(JunkScanner.access$getContext$p(this.scanner), JunkAlarm.class, 0x5A6F, TimeUnit.MINUTES.toMillis(20));
        this.listener.onFinish();
        this.timer.purge();
        this.timer.cancel();
        this.scanner.markPending();
    }
}
