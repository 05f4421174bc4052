package app.cooling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;

import app.care.master.PhoneApps;
import app.guard.AdsProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The permission-risk scan's rules, on the scanner the app's service hub holds. */
@RunWith(RobolectricTestRunner.class)
public class AppScannerTest {
    private static final String CAMERA = "android.permission.CAMERA";
    private static final String CALL = "android.permission.CALL_PHONE";
    private static final String BLUETOOTH = "android.permission.BLUETOOTH";
    private static final String CONTACTS = "android.permission.READ_CONTACTS";
    private static final String SEND_SMS = "android.permission.SEND_SMS";
    private static final String READ_SMS = "android.permission.READ_SMS";
    private static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";

    @Test
    public void countsGrantedRiskyGroupsOfUserAppsAndRanksThem() {
        PhoneApps.install("com.example.two", "Two", CAMERA, LOCATION);
        // Five granted groups rank HIGH, three rank MEDIUM, and two or none rank LOW; the results
        // come out ordered by group count, most first.
        PhoneApps.install("com.example.five", "Five", CAMERA, CALL, BLUETOOTH, CONTACTS, SEND_SMS);
        // Both SMS permissions are one group; a permission only asked for is not held.
        PhoneApps.install("com.example.three", "Three", 0, new String[]{SEND_SMS, READ_SMS, CAMERA, CALL},
                new String[]{LOCATION, CONTACTS});
        PhoneApps.install("com.example.none", "None", 0, new String[0], new String[]{CAMERA});
        // A system app is left out of both the results and the counts.
        PhoneApps.install("com.android.system", "System", ApplicationInfo.FLAG_SYSTEM, new String[]{CAMERA, CALL}, new String[0]);
        AppScanner scanner = scanner();

        List<ScanAppInfo> apps = scanner.scanAppsAsync().blockingGet();

        List<String> order = new ArrayList<>();
        for (ScanAppInfo app : apps) {
            order.add(app.getName() + " " + app.getLevel() + " " + app.getThreats());
        }
        assertEquals(List.of(
                "Five HIGH [CAMERA, CALL, BLUETOOTH, CONTACTS, SMS]",
                "Three MEDIUM [CAMERA, CALL, SMS]",
                "Two LOW [CAMERA, LOCATION]",
                "None LOW []"), order);
        // The permission list keeps every granted permission in install order, both SMS entries
        // included; permissions that were only requested are absent.
        assertEquals(List.of(SEND_SMS, READ_SMS, CAMERA, CALL), apps.get(1).getPermissions());
        assertEquals(4, scanner.getScannedAppsCount());
        // This counts apps with at least one risky group: Five, Three and Two, but not None.
        assertEquals(3, scanner.getScannedThreadsCount());
    }

    @Test
    public void trustedAppsLeaveTheScanAndTheThreatCount() {
        PhoneApps.install("com.example.camera", "Camera", CAMERA, LOCATION);
        PhoneApps.install("com.example.maps", "Maps", LOCATION, CONTACTS);
        AppScanner scanner = scanner();
        List<Boolean> needed = new ArrayList<>();
        scanner.setListener(needed::add);
        scanner.scanAppsAsync().blockingGet();
        // The listener hears the stored flag at once, and the finished scan clears it.
        assertEquals(List.of(true, false), needed);
        assertEquals(2, scanner.getScannedThreadsCount());

        scanner.addTrustedApp("com.example.camera");
        // Adding the same app twice lowers the count only once.
        scanner.addTrustedApp("com.example.camera");
        assertEquals(1, scanner.getScannedThreadsCount());
        assertEquals(1, scanner.scanInstalledApps().size());
        scanner.addTrustedApp("com.example.maps");
        // With every app trusted, no results are left.
        assertFalse(scanner.hasScanResults());
        assertTrue(scanner.scanInstalledApps().isEmpty());

        // The wake-up worker's request brings the flag back.
        scanner.requestScan();
        // requestScan only raises the flag; nothing here runs a scan, so no false follows.
        assertEquals(List.of(true, false, true), needed);
    }

    /**
     * The hub's scanner, once the scan the app's start runs in the background (AccApp calls
     * preload) has ended, so that it cannot overwrite the test's scan or tell its listener.
     */
    private static AppScanner scanner() {
        AppScanner scanner = AdsProvider.getInstance().getStartupTasks().getAppScanner();
        long end = System.currentTimeMillis() + 5000;
        // Busy-waits up to 5 s for the start's scan to store its results.
        while (!scanner.hasScanResults() && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        // The counts are stored just before that scan's success callback runs.
        try {
            // The 200 ms pause lets that scan's success callback finish before the test sets its
            // own listener.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return scanner;
    }
}
