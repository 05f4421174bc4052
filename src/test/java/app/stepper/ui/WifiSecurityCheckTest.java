/*
 * Drives the Wi-Fi security check through the app's screens using Robolectric's Wi-Fi shadow.
 * Before each test it enables Wi-Fi, sets three scanned networks and a DHCP gateway; each test
 * then picks the connected network, or turns Wi-Fi off, before starting the app. The check starts
 * from the home tab's card or from an entry screen opened with "WiFiSecurity", asks for location,
 * lists the networks with their encryption rating, and ends on a verdict coloured by the connected
 * network's encryption. Screens change asynchronously, so waitFor and UserSteps.wait run between
 * taps, and layOut gives a RecyclerView a size so its rows exist to read.
 */
package app.stepper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.care.master.AppRun;
import app.care.master.R;
import app.care.master.UserSteps;
import app.care.master.acc_activities.AccMainActivity;
import app.care.master.acc_fragments.white_flow.stepper.ResultStepper;
import app.ui.binding.IconButtonBinding;
import app.ui.binding.ImageTextCardBinding;
import app.ui.binding.ItemIconBinding;
import app.ui.binding.ListSectionBinding;
import app.ui.binding.RecyclerCardBinding;
import app.ui.binding.RecyclerSectionBinding;
import app.ui.binding.TwoTextBinding;
import app.ui.stepper.MainTabsFragment;

import entry.EntryScreenFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.care.master.acc_fragments.white_flow.stepper.WhiteStepperResultFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/** The Wi-Fi security check on the device's Wi-Fi manager, filled with three networks. */
@RunWith(RobolectricTestRunner.class)
public class WifiSecurityCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private WifiManager wifi;

    @Before
    public void nearbyNetworks() {
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        // Open, WEP and WPA2 capability strings. The expected list order, HomeNet, CafeFree,
        // OldRouter, matches the signal levels -45, -60, -70.
        shadowOf(wifi).setScanResults(Arrays.asList(
                network("CafeFree", "00:11:22:33:44:01", "[ESS]", -60),
                network("OldRouter", "00:11:22:33:44:02", "[WEP][ESS]", -70),
                network("HomeNet", "00:11:22:33:44:03", "[WPA2-PSK-CCMP][ESS]", -45)));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100A8C0;
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    @Test
    public void checkFromHomeTabAsksForLocationListsNetworksAndRatesAnOpenOne() throws Exception {
        // Connecting to the open network before start makes the expected verdict "dangerous".
        connectTo("CafeFree", "00:11:22:33:44:01");
        AccMainActivity main = AppRun.start(false, null);
        main.findViewById(com.bytedance.frameworks.encryptor.R.id.nav_records).performClick();
        UserSteps.wait(main, 1);
        // The check's card lives in the tab fragment tagged "f4" inside the current fragment's
        // child manager.
        Fragment tab = main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("f4");
        ImageTextCardBinding.bind(tab.requireView()).actionButton.performClick();

        ResultStepper steps = (ResultStepper) waitFor(main, ResultStepper.class);
        RecyclerCardBinding stepList = RecyclerCardBinding.bind(steps.requireView());
        stepList.actionButton.performClick();
        UserSteps.wait(main, 1);
        // With the request denied, the step shows the denied message and the screen stays on
        // ResultStepper.
        UserSteps.answerPermissionRequest(main, false);
        assertEquals(steps.getString(R.string.wifi_permission_denied), stepList.subtitle.getText().toString());
        assertTrue(main.getCurrentFragment() instanceof ResultStepper);

        // A second tap asks again. This time it is granted, and the returned list of asked
        // permissions must include fine location.
        stepList.actionButton.performClick();
        UserSteps.wait(main, 1);
        List<String> asked = Arrays.asList(UserSteps.answerPermissionRequest(main, true));
        assertTrue(asked.contains(Manifest.permission.ACCESS_FINE_LOCATION));

        WifiStepperFragment list = (WifiStepperFragment) waitFor(main, WifiStepperFragment.class);
        // The network list is step 2, and the verdict is step 3.
        assertEquals(2, list.getData().getStep());
        // Without a measure and layout pass the RecyclerView has no child rows to read.
        RecyclerView networks = layOut(ListSectionBinding.bind(list.requireView()).itemList);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < networks.getChildCount(); i++) {
            ItemIconBinding row = ItemIconBinding.bind(networks.getChildAt(i));
            // In each row the subtitle holds the SSID and the title holds the encryption rating.
            shown.add(row.subtitleView.getText() + ": " + row.titleView.getText());
        }
        assertEquals(Arrays.asList(
                "HomeNet: " + list.getString(R.string.wifi_encryption_safe),
                "CafeFree: " + list.getString(R.string.wifi_encryption_dangerous),
                "OldRouter: " + list.getString(R.string.wifi_encryption_risky)), shown);

        assertVerdict(main, list, R.string.dangeriously, 0xFFEB5757);
        // The check is done: the wake-up that brings the Wi-Fi card back is scheduled.
        List<WorkInfo> wakeUp = WorkManager.getInstance(main).getWorkInfosForUniqueWork("wifi_widget_worker").get();
        assertEquals(WorkInfo.State.ENQUEUED, wakeUp.get(0).getState());

        // Finish on the verdict leaves the check for the home.
        ListSectionBinding.bind(main.getCurrentFragment().requireView()).actionButton.performClick();
        assertHome(main);
    }

    @Test
    public void notificationActionRatesAWepConnection() {
        // Granting these up front means this path shows no permission dialog, and none is answered
        // below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        connectTo("OldRouter", "00:11:22:33:44:02");
        // Started with "WiFiSecurity", the app opens on the check's entry screen.
        AccMainActivity main = AppRun.start(false, "WiFiSecurity");
        EntryScreenFragment entry = (EntryScreenFragment) main.getCurrentFragment();
        IconButtonBinding.bind(entry.requireView()).actionButton.performClick();
        UserSteps.wait(main, 1);
        WhiteStepperResultFragment intro = (WhiteStepperResultFragment) main.getCurrentFragment();
        RecyclerSectionBinding.bind(intro.requireView()).startButton.performClick();

        ResultStepper steps = (ResultStepper) waitFor(main, ResultStepper.class);
        RecyclerCardBinding.bind(steps.requireView()).actionButton.performClick();
        WifiStepperFragment list = (WifiStepperFragment) waitFor(main, WifiStepperFragment.class);
        // A WEP connection gives the "risky" verdict in its own colour.
        assertVerdict(main, list, R.string.riskily, 0xFFFF9549);

        // Back from the verdict of a check that a notification started: the home.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertHome(main);
    }

    private static void assertHome(AccMainActivity main) {
        UserSteps.wait(main, 1);
        // A history of one entry means only the home remains.
        assertEquals(1, main.getNavigator().getHistory().size());
        assertTrue(main.getCurrentFragment() instanceof MainTabsFragment);
    }

    @Test
    public void withoutAConnectionTheCheckOnlyOffersFinish() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        // With Wi-Fi off there is no connection, so the list stays empty and only Finish and the
        // footer text are offered.
        wifi.setWifiEnabled(false);
        AccMainActivity main = AppRun.start(false, "WiFiSecurity");
        IconButtonBinding.bind(main.getCurrentFragment().requireView()).actionButton.performClick();
        UserSteps.wait(main, 1);
        RecyclerSectionBinding.bind(main.getCurrentFragment().requireView()).startButton.performClick();
        ResultStepper steps = (ResultStepper) waitFor(main, ResultStepper.class);
        RecyclerCardBinding.bind(steps.requireView()).actionButton.performClick();

        WifiStepperFragment list = (WifiStepperFragment) waitFor(main, WifiStepperFragment.class);
        ListSectionBinding screen = ListSectionBinding.bind(list.requireView());
        assertEquals(list.getString(R.string.button_finish), screen.actionButton.getText().toString());
        assertEquals(View.VISIBLE, screen.footerText.getVisibility());
        assertEquals(0, screen.itemList.getAdapter().getItemCount());
    }

    /** Next on the network list, then the connected network's verdict in its colour. */
    private static void assertVerdict(AccMainActivity main, WifiStepperFragment list, int verdict, int colour) {
        ListSectionBinding.bind(list.requireView()).actionButton.performClick();
        UserSteps.wait(main, 1);
        WifiStepperFragment result = (WifiStepperFragment) waitFor(main, WifiStepperFragment.class);
        assertEquals(3, result.getData().getStep());
        ListSectionBinding screen = ListSectionBinding.bind(result.requireView());
        // The detail text is the scan message followed directly by the verdict string.
        assertEquals(result.getString(R.string.scan_message) + result.getString(verdict), screen.detailText.getText().toString());
        assertEquals(colour, screen.detailText.getCurrentTextColor());
        RecyclerView details = layOut(screen.itemList);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < details.getChildCount(); i++) {
            values.add(TwoTextBinding.bind(details.getChildAt(i)).primaryText.getText().toString());
        }
        // The details must include the gateway address and the 72 Mbps link speed that connectTo
        // sets.
        assertTrue(values.toString(), values.contains("192.168.0.1") && values.contains("72 Mbps"));
    }

    private void connectTo(String ssid, String bssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setNetworkId(7);
        // Read back as "72 Mbps" in the verdict's details.
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifi).setConnectionInfo(info);
    }

    private static ScanResult network(String ssid, String bssid, String capabilities, int level) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        return result;
    }

    /**
     * Tries twelve rounds of UserSteps.wait(main, 5) and returns the current fragment as soon as
     * it has the wanted type. Otherwise it fails and names the screen that was showing.
     */
    private static Fragment waitFor(AccMainActivity main, Class<? extends Fragment> screen) {
        for (int i = 0; i < 12; i++) {
            UserSteps.wait(main, 5);
            if (screen.isInstance(main.getCurrentFragment())) {
                return main.getCurrentFragment();
            }
        }
        throw new AssertionError("no " + screen.getSimpleName() + ", at " + main.getCurrentFragment());
    }

    /**
     * An exact 480 by 4000 size is tall enough for every row to be laid out, so getChildCount
     * covers the whole list.
     */
    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }
}
