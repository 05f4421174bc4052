// Stand-in for the AppLovin SDK's AppLovinSdkSettings: verbose logging and test devices.
package com.applovin.sdk;

import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkSettings {
    private boolean verboseLogging;
    private List<String> testDeviceAdvertisingIds = new ArrayList<>();

    AppLovinSdkSettings() {
    }

    /**
     * Kept only for toString here; the SDK turns on its verbose logging.
     */
    public void setVerboseLogging(boolean enabled) {
        verboseLogging = enabled;
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
        testDeviceAdvertisingIds = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    @Override
    public String toString() {
        return "AppLovinSdkSettings{verboseLogging=" + verboseLogging + ", testDeviceAdvertisingIds=" + testDeviceAdvertisingIds + "}";
    }
}
