// Stand-in for Google Mobile Ads' AdMobAdapter: only its class names the AdMob extras in a request.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
