/*
 * Receives consent-flow callbacks from PrivacyHelper, writes each outcome into one shared session
 * Bundle, logs it as an activity event, and then continues the caller's flow through doNext. The
 * Bundle is changed in place, so keys from earlier callbacks stay in it and go out with later
 * events. Only onFormShowing runs showConsent, and it does not call doNext.
 */
package offer.timer;

import analytics.ActivityEventTracker;

import android.os.Bundle;

import app.ads.PrivacyHelper;

import com.lanbelix.sdk.ads.ConsentFormException;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConsentHelper implements PrivacyHelper.ReferrerListener {
    private final Bundle session;
    private final Function0 showConsent;
    private final Function0 doNext;

    public ConsentHelper(Bundle session, Function0 showConsent, Function0 doNext) {
        Intrinsics.checkNotNullParameter(session, "session");
        Intrinsics.checkNotNullParameter(showConsent, "showConsent");
        Intrinsics.checkNotNullParameter(doNext, "doNext");
        this.session = session;
        this.showConsent = showConsent;
        this.doNext = doNext;
    }

    private final void storeError(ConsentFormException error) {
        // The form error code is shifted by 300 before storing, e.g. code 2 is stored as 302.
        this.session.putInt("error_code", error.code + 300);
        this.session.putString("error_message", error.message);
        ActivityEventTracker.logActivityEvent("consent_was_failure", this.session);
    }

    private final void storeConsent(boolean consent) {
        this.session.putBoolean("consent_given", consent);
        ActivityEventTracker.logActivityEvent("consent_was_given", this.session);
    }

    @Override // app.ads.PrivacyHelper.ReferrerListener
    public void onFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Other throwables are not logged, but the flow still continues.
        if (throwable instanceof ConsentFormException) {
            storeError((ConsentFormException) throwable);
        }
        this.doNext.invoke();
    }

    @Override // app.ads.PrivacyHelper.ReferrerListener
    public void onConsentNotRequired() {
        storeConsent(false);
        this.doNext.invoke();
    }

    @Override // app.ads.PrivacyHelper.ReferrerListener
    public void onConsentFinished(boolean consent) {
        // A refused consent logs nothing, and consent_given keeps whatever an earlier call left in
        // the Bundle.
        if (consent) {
            storeConsent(true);
        }
        this.doNext.invoke();
    }

    @Override // app.ads.PrivacyHelper.ReferrerListener
    public void onFormShowing() {
        ActivityEventTracker.logActivityEvent("consent_form_showing", this.session);
        this.showConsent.invoke();
    }
}
