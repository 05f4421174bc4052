// Stand-in for the AppLovin SDK's AppLovinSdk (applovin-sdk, not served here): no ad server, loads answer locally.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxError;

import java.util.function.Consumer;

public final class AppLovinSdk {
    private static AppLovinSdk instance;
    private static volatile boolean noFill;

    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private String mediationProvider;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    /** Answers on the main thread, as the SDK does; there is nothing to set up. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onSdkInitialized(new AppLovinSdkConfiguration() {
                });
            }
        });
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        return "AppLovinSdk{mediationProvider=" + mediationProvider + ", " + settings + "}";
    }

    /** Stand-in only, for tests: while set, every ad load fails with no fill (204). Default: loads succeed. */
    public static void setStubNoFill(boolean value) {
        noFill = value;
    }

    /** Stand-in plumbing: answers one load on the main thread with an ad or no fill. */
    public static void answerLoad(Runnable loaded, Consumer<MaxError> failed) {
        boolean fail = noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                failed.accept(new MaxErrorImpl(204, "No Fill"));
            } else {
                loaded.run();
            }
        });
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
