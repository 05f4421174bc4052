package app.care.master;

import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric makes a new Application for every test but keeps the JVM's statics. Each test is to
 * start the app as a new process does, so before each Application is made this clears what the
 * previous test's process left: WorkManager, Firebase and the app's own singletons.
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // With no delegate, the next WorkManager lookup builds a new instance on the new
        // Application.
        WorkManagerImpl.setDelegate(null);
        FirebaseApp.clearInstancesForTest();
        // A renamed class or field makes clear throw, so the run stops instead of carrying one
        // test's state into the next.
        clear("app.guard.AdsProvider", "instance");
        clear("app.support.TrackingConsent", "instance");
        clear("provider.AntiHackProvider", "api");
    }

    private static void clear(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            // The null receiver works only for static fields.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
