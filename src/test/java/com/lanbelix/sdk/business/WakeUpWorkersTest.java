/*
 * Runs each wake-up worker class once and checks that it sets the "needs use" state of its
 * matching manager from the ServiceContainer. It also checks which unique works are already
 * enqueued. The managers come from the startup tasks that AdsProvider holds after AppRun.start, so
 * the app is started before anything is read. For the managers driven by a listener, the test
 * first disables them and confirms the listener still reads false, so the later true can only come
 * from the worker. The second test follows the same state into the UI, as a badge on a bottom
 * navigation tab.
 */
package com.lanbelix.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.WorkRun;
import app.care.master.acc_activities.AccMainActivity;
import app.cooling.ServiceContainer;
import app.guard.AdsProvider;
import app.ui.stepper.MainTabsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The daily wake-up workers: each marks its feature as worth using again. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpWorkersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void eachWakeUpLandsInItsFeatureManager() throws Exception {
        AppRun.start(false, null);
        ServiceContainer features = AdsProvider.getInstance().getStartupTasks();
        WorkManager workManager = WorkManager.getInstance(app);
        // Junk and antivirus are scheduled at the app's start; the others when their feature is used.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("junk_worker").get().get(0).getState());
        // get() blocks on the future, and get(0) takes the first WorkInfo under the unique name;
        // it throws if no such work was enqueued.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("antivirus_worker").get().get(0).getState());

        // An AtomicBoolean gives the method-reference listener a mutable holder that starts false.
        AtomicBoolean deadPixels = new AtomicBoolean();
        features.getDeadPixelsManager().setListener(deadPixels::set);
        features.getDeadPixelsManager().disable();
        assertFalse(deadPixels.get());
        // By this point the dead pixels unique work is enqueued as well, alongside the two
        // scheduled at start.
        assertEquals(WorkInfo.State.ENQUEUED, workManager.getWorkInfosForUniqueWork("dead_pixels_worker").get().get(0).getState());
        run(DeadPixelsWakeUpWorker.class);
        assertTrue(deadPixels.get());

        run(EnergyWakeUpWorker.class);
        assertTrue(features.getBatterySaverManager().isNeedToUse());
        run(AntivirusWakeUpWorker.class);
        assertTrue(features.getAntivirusManager().isNeedToUse());
        run(AppsManagerWakeUpWorker.class);
        assertTrue(features.getAppScanner().isScanNeeded());
        run(SolvaLorWakeUpWorker.class);
        assertTrue(features.getSolvaLorScheduler().isNeedToUse());

        // markPending must leave hasJunk false, so hasJunk turning true afterwards shows the
        // worker set it.
        features.getJunkController().markPending();
        assertFalse(features.getJunkController().hasJunk());
        run(JunkWakeUpWorker.class);
        assertTrue(features.getJunkController().hasJunk());

        AtomicBoolean wifi = new AtomicBoolean();
        features.getWifiWidgetPrefs().setListener(wifi::set);
        // Same pattern as dead pixels: disable, confirm false, then expect the worker to set the
        // listener to true.
        features.getWifiWidgetPrefs().disable();
        assertFalse(wifi.get());
        run(WiFiWidgetUpWorker.class);
        assertTrue(wifi.get());
    }

    @Test
    public void aDataBreachWakeUpMarksItsTabOnTheOrganicHome() throws Exception {
        AccMainActivity main = AppRun.start(false, null);
        BottomNavigationView tabs = ((MainTabsFragment) main.getCurrentFragment()).getBinding().bottomNavigation;
        // The check's list screen clears the flag when the check ends.
        AdsProvider.getInstance().getStartupTasks().getSolvaLorScheduler().deactivate();
        // Idling lets main-thread observers apply the cleared flag, so the badge starts hidden.
        ShadowLooper.idleMainLooper();
        assertFalse(tabs.getBadge(R.id.nav_minigame).isVisible());
        run(SolvaLorWakeUpWorker.class);
        // Idling again lets the flag the worker set reach the badge before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(tabs.getBadge(R.id.nav_minigame).isVisible());
    }

    /**
     * Each worker must end with Result.success; any other result fails the calling test at that
     * point.
     */
    private void run(Class<? extends ListenableWorker> workerClass) throws Exception {
        assertEquals(ListenableWorker.Result.success(), WorkRun.worker(app, workerClass));
    }
}
