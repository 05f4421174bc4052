// Stand-in for Google Mobile Ads' MobileAds (play-services-ads, not served here): no ad server, loads answer locally.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class MobileAds {
    private static final String DOMAIN = "com.google.android.gms.ads";
    private static volatile boolean noFill;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Nothing to start: the stand-in has no adapters or network.
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Nothing to apply: with no ad server, test device ids change nothing.
    }

    /** Stand-in only, for tests: while set, every ad load fails with ERROR_CODE_NO_FILL. Default: loads succeed. */
    public static void setStubNoFill(boolean value) {
        noFill = value;
    }

    /** Stand-in plumbing: answers one load on the main thread, as the SDK does, with an ad or no fill. */
    public static void answerLoad(Runnable loaded, Consumer<LoadAdError> failed) {
        // Read on the calling thread, so a load started before setStubNoFill changes keeps its
        // answer.
        boolean fail = noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                failed.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null, null));
            } else {
                loaded.run();
            }
        });
    }
}
