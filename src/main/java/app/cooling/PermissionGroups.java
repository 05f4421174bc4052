/*
 * Maps granted Android permission names to threat types and turns the number of threat types into
 * a risk level. permissionsByType links each ThreatPermission to the permission names that trigger
 * it, and allPermissions fixes the order in which types are checked and reported. permissionsOf
 * reports a type once if any of its names is granted, and riskLevelFor buckets the resulting
 * count.
 */
package app.cooling;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PermissionGroups {

    private static final List<String> smsPermissions = Arrays.asList(
            "android.permission.SEND_SMS",
            "android.permission.READ_SMS",
            "android.permission.RECEIVE_SMS"
    );
    private static final List<String> callPermissions = Collections.singletonList(
            "android.permission.CALL_PHONE"
    );
    private static final List<String> bluetoothPermissions = Arrays.asList(
            "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN"
    );
    private static final List<String> contactsPermissions = Arrays.asList(
            "android.permission.WRITE_CONTACTS",
            "android.permission.READ_CONTACTS"
    );
    private static final List<String> settingsPermissions = Arrays.asList(
            "android.permission.WRITE_SETTINGS",
            "android.permission.ADD_SYSTEM_SERVICE",
            "android.permission.WRITE_SECURE_SETTINGS"
    );
    private static final List<String> cameraPermissions = Collections.singletonList(
            "android.permission.CAMERA"
    );
    private static final List<String> locationPermissions = Arrays.asList(
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"
    );
    private static final List<String> audioPermissions = Collections.singletonList(
            "android.permission.RECORD_AUDIO"
    );


    /**
     * Filled by the static block below; every type listed in allPermissions has an entry here, so
     * anyMatch's null branch is not reached for them.
     */
    private static final Map<ScanAppInfo.ThreatPermission, List<String>> permissionsByType = new HashMap<>();

    static {
        permissionsByType.put(ScanAppInfo.ThreatPermission.SMS,          smsPermissions);
        permissionsByType.put(ScanAppInfo.ThreatPermission.CALL,         callPermissions);
        permissionsByType.put(ScanAppInfo.ThreatPermission.BLUETOOTH,    bluetoothPermissions);
        permissionsByType.put(ScanAppInfo.ThreatPermission.CONTACTS,     contactsPermissions);
        permissionsByType.put(ScanAppInfo.ThreatPermission.CAMERA,       cameraPermissions);
        permissionsByType.put(ScanAppInfo.ThreatPermission.SETTINGS,     settingsPermissions);
        permissionsByType.put(ScanAppInfo.ThreatPermission.LOCATION,     locationPermissions);
        permissionsByType.put(ScanAppInfo.ThreatPermission.RECORD_AUDIO, audioPermissions);
    }

    /**
     * Sets the order of permissionsOf results, since HashMap iteration order is not defined.
     */
    private static final List<ScanAppInfo.ThreatPermission> allPermissions = Arrays.asList(
            ScanAppInfo.ThreatPermission.CAMERA,
            ScanAppInfo.ThreatPermission.CALL,
            ScanAppInfo.ThreatPermission.BLUETOOTH,
            ScanAppInfo.ThreatPermission.CONTACTS,
            ScanAppInfo.ThreatPermission.SMS,
            ScanAppInfo.ThreatPermission.SETTINGS,
            ScanAppInfo.ThreatPermission.LOCATION,
            ScanAppInfo.ThreatPermission.RECORD_AUDIO
    );

    /**
     * Returns true at the first granted name; a type with no map entry counts as not granted.
     */
    private static boolean anyMatch(List<String> threatList, List<String> grantedList) {
        if (threatList == null) return false;
        for (String threat : threatList) {
            if (grantedList.contains(threat)) return true;
        }
        return false;
    }

    /**
     * Each type is added at most once, however many of its permissions are granted; for example,
     * granted READ_SMS, SEND_SMS and CAMERA give [CAMERA, SMS], in allPermissions order.
     */
    static List<ScanAppInfo.ThreatPermission> permissionsOf(List<String> grantedPermissions) {
        List<ScanAppInfo.ThreatPermission> result = new ArrayList<>();
        for (ScanAppInfo.ThreatPermission pt : allPermissions) {
            List<String> threatPermissions = permissionsByType.get(pt);
            if (anyMatch(threatPermissions, grantedPermissions)) {
                result.add(pt);
            }
        }
        return result;
    }

    /**
     * Takes a count of threat types: 0 to 2 is LOW, 3 or 4 is MEDIUM, and 5 or more is HIGH; for
     * example, CAMERA, SMS and LOCATION give 3, so MEDIUM.
     */
    static ScanAppInfo.RiskLevel riskLevelFor(int permissionCount) {
        if (permissionCount <= 2) return ScanAppInfo.RiskLevel.LOW;
        if (permissionCount <= 4) return ScanAppInfo.RiskLevel.MEDIUM;
        return ScanAppInfo.RiskLevel.HIGH;
    }
}
