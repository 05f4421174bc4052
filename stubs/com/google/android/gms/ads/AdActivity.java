// Stand-in for Google Mobile Ads' AdActivity: the plain screen a full-screen ad shows; the user closes it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class AdActivity extends Activity {
    private static final String EXTRA_SHOW = "stand_in_show_id";
    // Shows waiting for or on screen, by id; touched on the main thread only.
    private static final Map<Integer, FullScreenContentCallback> shows = new HashMap<>();
    private static final Map<Integer, OnPaidEventListener> paidListeners = new HashMap<>();
    private static int lastId;

    private int showId;

    /**
     * Stand-in plumbing: shows one full-screen ad over host. A second show of the same ad fails
     * through the callback, as with the SDK.
     */
    public static void start(Activity host, @Nullable FullScreenContentCallback callback,
                             @Nullable OnPaidEventListener paidListener, boolean alreadyShown) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
                return;
            }
            int id = ++lastId;
            shows.put(id, callback);
            paidListeners.put(id, paidListener);
            host.startActivity(new Intent(host, AdActivity.class).putExtra(EXTRA_SHOW, id));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showId = getIntent().getIntExtra(EXTRA_SHOW, 0);

        // Unlike the SDK's AdActivity, which renders the ad itself, this screen holds only an "Ad"
        // label and a Close button.
        FrameLayout root = new FrameLayout(this);
        TextView placeholder = new TextView(this);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        root.addView(placeholder);
        Button close = new Button(this);
        close.setText("Close");
        // Closing is the only interaction here, so nothing calls onAdClicked, which the SDK fires
        // when the user taps the ad.
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        if (savedInstanceState == null) {
            FullScreenContentCallback callback = shows.get(showId);
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            OnPaidEventListener paidListener = paidListeners.get(showId);
            if (paidListener != null) {
                // The placeholder earns nothing; precision 0 is "unknown".
                paidListener.onPaidEvent(new AdValue(0, "USD", 0L));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            paidListeners.remove(showId);
            FullScreenContentCallback callback = shows.remove(showId);
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
