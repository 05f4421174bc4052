// Stand-in for the AppLovin SDK's AppLovinFullscreenActivity: the plain screen a MAX interstitial shows; the user closes it.
package com.applovin.adview;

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

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

import java.util.HashMap;
import java.util.Map;

public class AppLovinFullscreenActivity extends Activity {
    private static final String EXTRA_SHOW = "stand_in_show_id";
    // Shows waiting for or on screen, by id; touched on the main thread only.
    private static final Map<Integer, Show> shows = new HashMap<>();
    private static int lastId;

    private int showId;

    private static final class Show {
        final MaxAd ad;
        @Nullable final MaxAdListener listener;
        @Nullable final MaxAdRevenueListener revenueListener;

        Show(MaxAd ad, @Nullable MaxAdListener listener, @Nullable MaxAdRevenueListener revenueListener) {
            this.ad = ad;
            this.listener = listener;
            this.revenueListener = revenueListener;
        }
    }

    /** Stand-in plumbing: shows one interstitial over host. */
    public static void start(Activity host, MaxAd ad, @Nullable MaxAdListener listener, @Nullable MaxAdRevenueListener revenueListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            int id = ++lastId;
            shows.put(id, new Show(ad, listener, revenueListener));
            host.startActivity(new Intent(host, AppLovinFullscreenActivity.class).putExtra(EXTRA_SHOW, id));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showId = getIntent().getIntExtra(EXTRA_SHOW, 0);

        // The screen is only a text placeholder with a close button and no click handling, so
        // onAdClicked is never fired, while the SDK's activity renders the ad itself and reports
        // taps.
        FrameLayout root = new FrameLayout(this);
        TextView placeholder = new TextView(this);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        root.addView(placeholder);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        Show show = shows.get(showId);
        if (savedInstanceState == null && show != null) {
            if (show.listener != null) {
                show.listener.onAdDisplayed(show.ad);
            }
            if (show.revenueListener != null) {
                show.revenueListener.onAdRevenuePaid(show.ad);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Show show = isFinishing() ? shows.remove(showId) : null;
        if (show != null && show.listener != null) {
            show.listener.onAdHidden(show.ad);
        }
    }
}
