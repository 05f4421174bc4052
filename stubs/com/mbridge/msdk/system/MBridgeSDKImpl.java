// Stand-in for Mintegral's MBridgeSDKImpl: keeps the consent and do-not-track flags the app sets.
package com.mbridge.msdk.system;

import android.content.Context;

public final class MBridgeSDKImpl {
    private volatile int consentStatus = -1;
    private volatile boolean doNotTrack;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public void setDoNotTrackStatus(boolean status) {
        doNotTrack = status;
    }

    /** Stand-in only: the last consent status set (1 given, 0 refused), -1 before any. */
    public int getStubConsentStatus() {
        return consentStatus;
    }

    /** Stand-in only: the last do-not-track flag set. */
    public boolean getStubDoNotTrackStatus() {
        return doNotTrack;
    }
}
