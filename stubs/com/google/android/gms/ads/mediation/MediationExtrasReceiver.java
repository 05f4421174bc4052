// Stand-in for Google Mobile Ads' MediationExtrasReceiver: marks a class that takes network extras.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
