/*
 * Builds an AdMob request builder that always attaches an extras bundle for the AdMob adapter. The
 * bundle carries npa set to 1 only when PrivacyHelper reports no consent, and is otherwise empty.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {

    public static AdRequest.Builder createAdRequest(Context context) {
        Bundle extras = new Bundle();

        // Ask for non-personalized ads when personalization is not allowed
        if (!PrivacyHelper.isConsentGiven(context)) {
            extras.putString("npa", "1");
        }

        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }
}
