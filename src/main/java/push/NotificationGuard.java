package push;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import analytics.EventDispatcher;
import app.install.InstallTracker;
import display.DisplayMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import notification.Allowance;
import notification.DailyNotificationLimiter;
import notification.NotificationLimiter;

/**
 * Tracks whether a screen of the app is in the foreground and decides by it when pushes are
 * posted and when the foreground service may start. Pushes also pass the daily limiter; the
 * big card (full-screen intent) is attached only when the limiter and the flag supplier allow it.
 */
public final class NotificationGuard implements Application.ActivityLifecycleCallbacks {
    private final Function0<Boolean> bigCardAllowed;
    private final NotificationLimiter limiter;
    private final List<Function0<?>> pendingStarts = new ArrayList<>();
    /**
     * The number of activities between onStart and onStop. Lifecycle callbacks arrive on the main
     * thread.
     */
    private int startedActivities;

    public NotificationGuard(Application application, EventDispatcher analytics, Function0<Boolean> bigCardAllowed) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(bigCardAllowed, "bigCardAllowed");
        this.bigCardAllowed = bigCardAllowed;
        // Big pushes count their 5-hour gap from the install time as well.
        this.limiter = new DailyNotificationLimiter(
                application.getSharedPreferences("notification_guard", 0),
                InstallTracker.INSTANCE.getInstallTime(application),
                analytics);
        // Activities already started before this registration are not counted until they start
        // again.
        application.registerActivityLifecycleCallbacks(this);
    }

    public final boolean isAppInForeground() {
        return this.startedActivities > 0;
    }

    /**
     * From API 31 a foreground service may not be started from the background, so there the
     * action waits until a screen of the app is shown.
     */
    public final void startGuarded(Function0<?> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Below API 31 the action runs at once, whatever the foreground state.
        if (Build.VERSION.SDK_INT < 31 || isAppInForeground()) {
            action.invoke();
        } else {
            // Queued actions run in order at the next first activity start, every one of them,
            // duplicates included.
            this.pendingStarts.add(action);
        }
    }

    /**
     * Runs show when the push may be displayed; an Idle push is dropped while the app is in the
     * foreground, and any push is dropped when the limiter refuses it.
     */
    public final void postWithGuard(PushNotification notification, Function0<?> show, PendingIntent bigIntent) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        Intrinsics.checkNotNullParameter(show, "show");
        // This check comes before the limiter, so the limiter never sees an Idle push dropped
        // here.
        if (notification.getDisplayMode() == DisplayMode.Idle && isAppInForeground()) {
            return;
        }
        Allowance allowance = this.limiter.allow(notification);
        if (!allowance.getAllowedToDisplayNotification()) {
            return;
        }
        // The full-screen intent needs an intent, the limiter's big allowance and the flag.
        // Without any of them the push is shown normally.
        if (bigIntent != null && allowance.getAllowedToDisplayBigNotification()
                && Boolean.TRUE.equals(this.bigCardAllowed.invoke())) {
            notification.getBuilder().setFullScreenIntent(bigIntent, true);
        }
        show.invoke();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedActivities++;
        // Only the step from no started activity to one flushes the queue.
        if (this.startedActivities == 1 && !this.pendingStarts.isEmpty()) {
            // The queue is copied and cleared first. An action that calls startGuarded then runs
            // at once instead of changing the list during the loop.
            List<Function0<?>> actions = new ArrayList<>(this.pendingStarts);
            this.pendingStarts.clear();
            for (Function0<?> action : actions) {
                action.invoke();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going negative when an activity that started before registration
        // stops.
        if (this.startedActivities > 0) {
            this.startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
